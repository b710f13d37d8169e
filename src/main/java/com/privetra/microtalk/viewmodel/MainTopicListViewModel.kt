/*
 * Holds the main topic feed as an observable list filled page by page. One callback object is
 * shared by the first-page, next-page and reload requests. fetchMainTopicList asks for the current
 * topicPage. reloadMainTopicList and findSelfInfo reset the page to 1 and set reloadFlag, so the
 * next result replaces the list instead of appending to it. Results and user info go out over
 * EventBus.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application
import android.content.Intent
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.eventbus.MainTopicFirstLoadEvent
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.eventbus.RefreshUserEvent
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.MainTopicListRepo
import com.privetra.microtalk.repository.MainTopicListRepoCallback
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.view.AddTopicActivity
import org.greenrobot.eventbus.EventBus

class MainTopicListViewModel : AndroidViewModel {

    public var topics = ObservableArrayList<Topic>()

    public var reloadFlag = false
    public var isFirstLoaded = false

    public var topicPage = 1

    public var context : Application

    constructor(context: Application) : super(context) {
        this.context = context
    }

    /**
     * Appends data, clearing the list first when reloadFlag is set. It advances topicPage only on
     * OK, so a failed page is fetched again. For example, after two OK pages topicPage is 3, and a
     * reload sets it back to 1 before the request.
     */
    public var loadTopicCallback : MainTopicListRepoCallback = object : MainTopicListRepoCallback {
        override fun onResult(status: Int, msg: String, data: ArrayList<Topic>?) {

            data?.let {

                LogUtils.d("loadTopicCallback " + status + ",reload => " + reloadFlag)

                if (reloadFlag) {
                    reloadFlag = false
                    topics.clear()
                }

                topics.addAll(it.toMutableList())
            }

            if (status == Config.RESP.OK) {

                if (!isFirstLoaded) {
                    EventBus.getDefault().post(MainTopicFirstLoadEvent(Config.RESP.OK))
                    isFirstLoaded = true
                }

                topicPage += 1

            }
            else {
                // Until one load succeeds, each failing response posts its status as a first-load
                // event.
                if (!isFirstLoaded) {
                    EventBus.getDefault().post(MainTopicFirstLoadEvent(status))
                }
            }

            EventBus.getDefault().post(PullEvent(5))
        }
    }

    fun fetchMainTopicList(user_id: String) {
        LogUtils.d("findTopicList fetchMainTopicList " + user_id)
        MainTopicListRepo.findTopicList(user_id, topicPage, loadTopicCallback)
    }

    fun findSelfInfo(user_id: String) {
        // This method requests no topics itself. The reset makes the next fetchMainTopicList call
        // replace the list rather than extend it.
        topicPage = 1
        reloadFlag = true
        UserRepo.findSelfInfo(user_id) { status, user ->
            if (status == Config.RESP.OK) {
                EventBus.getDefault().post(RefreshUserEvent(user!!))
            }
            else {
                // A failed lookup still posts a RefreshUserEvent, carrying UserRepo.defaultUser()
                // in place of the user.
                EventBus.getDefault().post(RefreshUserEvent(UserRepo.defaultUser()))
            }
        }
    }

    fun reloadMainTopicList(user_id: String) {
        LogUtils.d("findTopicList reload")
        topicPage = 1
        reloadFlag = true
        MainTopicListRepo.findTopicList(user_id, topicPage, loadTopicCallback)
    }

    fun addTopic() {

        // A user who is not logged in is sent to login instead of the composer.
        if (!UserRepo.isLogin()) {
            MicroTalk.triggerLogin()
            return
        }

        val intent = Intent(context, AddTopicActivity::class.java)
        // started from the application context, which has no task of its own
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory()
    {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T
        {
            return MainTopicListViewModel(context) as T
        }
    }
}
