/*
 * Fetches notifications page by page into an ObservableArrayList that data binding can watch,
 * posting an EventBus event after every fetch. The page field holds the next page to ask for and
 * advances only when a page comes back with items. isFirstLoaded makes the first-loaded event fire
 * once per ViewModel on success or empty results. clear() restarts paging from page 1 with an
 * empty list.
 */
package com.syvavel.ttzlzq.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.NotificationFirstLoadedEvent
import com.syvavel.ttzlzq.event.NotificationListPullDoneEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.SelectNotificationResp
import com.syvavel.ttzlzq.http.service.NotificationService
import com.syvavel.ttzlzq.model.Notification

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class NotificationListViewModel(var context: Application) : AndroidViewModel(context) {
    var notifications: ObservableArrayList<Notification> = ObservableArrayList()
    var page: Int = 1
    var isFirstLoaded: Boolean = false

    /**
     * isFirstLoaded is left as is, so loading again after clear() does not repeat the first-loaded
     * event.
     */
    fun clear() {
        page = 1
        notifications.clear()
    }


    fun getMessageList() {
        RetrofitManager.instance.create(NotificationService::class.java).getMessageList(DbManager.INSTANCE!!.userId!!, page, Config.PAGE.PAGESIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    val resp = JSONObject.parseObject(it, SelectNotificationResp::class.java)
                    // A null or empty page counts as the end of the list; page is not advanced, so
                    // the next call asks for the same page again.
                    if (resp.data == null || resp.data.size == 0) {
                        EventBus.getDefault().post(NotificationListPullDoneEvent(Config.RESP.NO_MORE))
                        if (!isFirstLoaded) {
                            EventBus.getDefault().post(NotificationFirstLoadedEvent(Config.RESP.NO_MORE))
                            isFirstLoaded = true
                        }
                    } else {
                        EventBus.getDefault().post(NotificationListPullDoneEvent(Config.RESP.OK))
                        // Starting at 1, two non-empty replies leave page at 3, the next page to
                        // request.
                        page++
                        notifications.addAll(resp.data)

                        if (!isFirstLoaded) {
                            EventBus.getDefault().post(NotificationFirstLoadedEvent(Config.RESP.OK))
                            isFirstLoaded = true
                        }
                    }
                },
                {
                    LogUtils.d("throwable => ${it.stackTrace}")

                    // A failure posts NO_MORE to stop the pull, and posts ERROR as the
                    // first-loaded result on every failure without setting isFirstLoaded.
                    EventBus.getDefault().post(NotificationListPullDoneEvent(Config.RESP.NO_MORE))
                    EventBus.getDefault().post(NotificationFirstLoadedEvent(Config.RESP.ERROR))
                }
            )
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NotificationListViewModel(context) as T
        }
    }

}
