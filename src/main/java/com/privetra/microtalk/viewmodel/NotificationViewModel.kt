/*
 * Loads the signed-in user's notifications page by page into an observable list and reports
 * progress on the EventBus. An OK reply with a non-null list appends it, posts it in a refresh
 * event, posts PullEvent(0) and moves page forward. A NO_MORE reply posts PullEvent(2) instead and
 * leaves page where it is. The first-load event goes out once, on the first OK page.
 */
package com.privetra.microtalk.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.eventbus.NotificationFirstLoadEvent
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.eventbus.RefreshNotificationvent
import com.privetra.microtalk.model.Notification
import com.privetra.microtalk.model.User
import com.privetra.microtalk.repository.NotificationRepo
import com.privetra.microtalk.repository.UserRepo

import org.greenrobot.eventbus.EventBus

class NotificationViewModel(context: Application) : AndroidViewModel(context) {

    var context: Application = context
    var notifications: ObservableArrayList<Notification> = ObservableArrayList<Notification>()
    var user: User? = null
    /**
     * The first request is for page one; an OK reply with a null list neither moves the page nor
     * posts any event.
     */
    var page: Int = 1
    var firstLoaded: Boolean = false

    fun fetchNotification() {
        NotificationRepo.findNotificationList(
            UserRepo.userId(),
            page,
            Config.PAGE.PAGESIZE
        ) { result, notifyList ->

            if (null != result && result == Config.RESP.OK) {
                if (null != notifyList) {

                    notifications.addAll(notifyList)

                    EventBus.getDefault().post(RefreshNotificationvent(notifyList))

                    EventBus.getDefault().post(PullEvent(0))

                    if (!firstLoaded) {
                        firstLoaded = true
                        EventBus.getDefault().post(NotificationFirstLoadEvent(Config.RESP.OK))
                    }

                    page += 1

                }

            } else if(null != result && result == Config.RESP.NO_MORE){

                EventBus.getDefault().post(PullEvent(2))

                // firstLoaded is not set on this path, so every NO_MORE reply that comes before an
                // OK page posts the first-load event.
                if (!firstLoaded) {
                    EventBus.getDefault().post(NotificationFirstLoadEvent(Config.RESP.NO_MORE))
                }

            }

        }

    }

    /**
     * Gives each created model the same application instance.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel?> create(modelClass: Class<T>): T {

            return NotificationViewModel(context) as T

        }

    }


}
