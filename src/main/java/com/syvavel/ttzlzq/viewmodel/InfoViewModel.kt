/*
 * Fetches the current user's unread notification count from the server and broadcasts it on the
 * default EventBus, so any subscriber to UnReadNotifiEvent receives the number. The request runs
 * on the RxJava io scheduler. Parsing and posting happen on the main thread. The nested factory
 * lets a ViewModelProvider build the view model with its Application.
 */
package com.syvavel.ttzlzq.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.UnReadNotifiEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.UnReadNotifiResp
import com.syvavel.ttzlzq.http.service.NotificationService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class InfoViewModel(var context: Application) : AndroidViewModel(context) {

    /**
     * Asks for the number of unread notifications and posts it as UnReadNotifiEvent.
     */
    fun getUnReadCount() {
        // The user id is read with !!, so calling this before DbManager holds a user throws a
        // NullPointerException on the calling thread, before any request is made.
        RetrofitManager.instance.create(NotificationService::class.java).getUnReadCount(DbManager.INSTANCE!!.userId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    val resp = JSONObject.parseObject(it, UnReadNotifiResp::class.java)
                    // Only an OK status posts an event, and any other status is dropped silently.
                    // A network error, or a body that parseObject cannot map, reaches the error
                    // callback, which only logs it.
                    if (resp.status == Config.RESP.OK) {
                        EventBus.getDefault().post(UnReadNotifiEvent(resp.count))
                    }
                },
                {
                    LogUtils.d("throwable => ${it.stackTrace}")
                }
            )
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // An InfoViewModel is built whatever modelClass is asked for, so this factory serves
            // that one class only.
            return InfoViewModel(context) as T
        }
    }
}
