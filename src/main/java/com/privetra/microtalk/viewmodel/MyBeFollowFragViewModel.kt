/*
 * Fetches the be-follow list for UserRepo.userId() one page at a time into an observable list and
 * reports progress over EventBus. Each fetchBeFollows call requests followPage. An OK status
 * appends the items and advances the page, while NO_MORE leaves both alone. Both statuses post a
 * FollowPullEvent and, only the first time, a first-load event.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.eventbus.BeFollowFirstLoadEvent
import com.privetra.microtalk.eventbus.FollowPullEvent
import com.privetra.microtalk.eventbus.RefreshFollowEvent
import com.privetra.microtalk.model.Follow
import com.privetra.microtalk.model.User
import com.privetra.microtalk.repository.FollowRepo
import com.privetra.microtalk.repository.UserRepo
import org.greenrobot.eventbus.EventBus

class MyBeFollowFragViewModel: AndroidViewModel {

    public var context : Application
    public var userId: String
    public var follows = ObservableArrayList<Follow>()
    public var followPage = 1

    public var fisrtLoaded = false

    public var user : User? = null

    constructor(context: Application, userId: String) : super(context) {

        this.context = context
        this.userId = userId
    }

    fun fetchBeFollows() {
        FollowRepo.beFollowListByUserId(UserRepo.userId(),
                followPage, Config.PAGE.PAGESIZE) { status: Int, list: ArrayList<Follow>? ->

            if (status == Config.RESP.OK) {

                followPage += 1
                EventBus.getDefault().post(FollowPullEvent(0))

                if (!fisrtLoaded) {
                    fisrtLoaded = true
                    EventBus.getDefault().post(BeFollowFirstLoadEvent(Config.RESP.OK))
                }

                // RefreshFollowEvent is posted before this page is added to follows. A subscriber
                // delivered on the posting thread therefore sees the list without the new items.
                EventBus.getDefault().post(RefreshFollowEvent())
                follows.addAll(list!!)
            }
            else if (status == Config.RESP.NO_MORE) {

                EventBus.getDefault().post(FollowPullEvent(0))

                if (!fisrtLoaded) {
                    fisrtLoaded = true
                    EventBus.getDefault().post(BeFollowFirstLoadEvent(Config.RESP.NO_MORE))
                }
            }
        }
    }

    class ViewModelFactory(var context: Application, var userId: String) : ViewModelProvider.NewInstanceFactory()
    {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T
        {
            return MyBeFollowFragViewModel(context, userId) as T
        }
    }
}
