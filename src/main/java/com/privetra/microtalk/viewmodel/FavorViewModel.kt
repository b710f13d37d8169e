/*
 * Loads the current user's favorite topics page by page into an observable list and reports the
 * results over EventBus. The constructor requests the user's info at once and posts a UserEvent
 * when that succeeds. Each fetchFavorTopicList call requests page topicPage. Its callback appends
 * the returned items, clearing the list first when reloadFlag is set. It advances the page only on
 * an OK status, posts a first-load event until a load succeeds, and posts a PullEvent after every
 * response.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.eventbus.FavorFirstLoadEvent
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.eventbus.UserEvent
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.model.User
import com.privetra.microtalk.repository.FavorRepo
import com.privetra.microtalk.repository.UserRepo
import org.greenrobot.eventbus.EventBus

class FavorViewModel : AndroidViewModel {

    public var isFirstLoaded = false
    public var reloadFlag = false
    public var user : User? = null
    public var context : Application
    public var topics = ObservableArrayList<Topic>()
    public var topicPage = 1

    constructor(context: Application) : super(context) {

        this.context = context

        initUserInfo { status, info ->
            run {
                if (status == Config.RESP.OK) {
                    user = info
                    EventBus.getDefault().post(UserEvent(info!!))
                }
            }
        }
    }

    fun initUserInfo(callback: (Int, User?) -> Unit) {
        UserRepo.findUserInfo(UserRepo.userId(), UserRepo.userId(), callback)
    }

    fun fetchFavorTopicList() {
        FavorRepo.favorListByUserId(UserRepo.userId(), topicPage, Config.PAGE.PAGESIZE) { list: ArrayList<Topic>?, status: Int, msg: String ->

            list?.let {

                // The flag is cleared only when a non-null list arrives, so a response without a
                // list leaves the pending reload for the next one.
                if (reloadFlag) {
                    reloadFlag = false
                    topics.clear()
                }
                topics.addAll(it.toMutableList())
            }

            if (status == Config.RESP.OK) {

                if (!isFirstLoaded) {
                    EventBus.getDefault().post(FavorFirstLoadEvent(Config.RESP.OK))
                    isFirstLoaded = true
                }

                // The page moves forward only on OK, so a failed page is requested again on the
                // next call.
                topicPage += 1
            }
            else {
                // A failed first load posts its status but leaves isFirstLoaded false, so the next
                // response posts a first-load event again.
                if (!isFirstLoaded) {
                    EventBus.getDefault().post(FavorFirstLoadEvent(status))
                }
            }

            EventBus.getDefault().post(PullEvent(5))
        }
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory()
    {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T
        {
            return FavorViewModel(context) as T
        }
    }
}
