/*
 * Loads the cash-out history one page at a time into records, which a bound list can observe. Each
 * fetchCashRecord asks for the current page at PAGESIZE rows. A page with rows is appended and
 * moves page on; an empty or missing one does not, so the next call asks for the same page again.
 * Each reply posts a pull-done event, and the first successful reply also posts a first-loaded
 * event. The factory lets ViewModelProvider build it with the Application.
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
import com.syvavel.ttzlzq.event.AnswerListPullDoneEvent
import com.syvavel.ttzlzq.event.AnswerViewFirstLoadedEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.GetcashRecordsResp
import com.syvavel.ttzlzq.http.service.GetCashService
import com.syvavel.ttzlzq.model.GetCashRecord

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Pages through the user's cash-out records; the bill screen listens to the list events.
 */
class GetcashRecordViewModel(var context: Application) : AndroidViewModel(context) {
    /**
     * Only appended to here; ObservableArrayList notifies bound lists of each addAll.
     */
    var records = ObservableArrayList<GetCashRecord>()
    /**
     * The next page to fetch, starting at 1; it moves on only after a page with rows.
     */
    var page: Int = 1
    /**
     * Set once a reply, empty or not, has posted the first-load event. An error posts ERROR
     * without setting it, so a later reply can still post the event.
     */
    var isFirstLoaded = false

    fun fetchCashRecord() {
        // userId!! throws on the caller's thread, before any request is made, when there is no
        // cached user id.
        RetrofitManager.instance.create(GetCashService::class.java)
            .cashoutRecord(DbManager.INSTANCE!!.userId!!, page, Config.PAGE.PAGESIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, GetcashRecordsResp::class.java)
                if (resp.data == null || resp.data.size == 0) {
                    EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.NO_MORE))
                    if (!isFirstLoaded) {
                        EventBus.getDefault().post(AnswerViewFirstLoadedEvent(Config.RESP.NO_MORE))
                        isFirstLoaded = true
                    }
                } else {
                    EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.OK))
                    // e.g. page 1 with rows makes the next call ask for page 2.
                    page++
                    records.addAll(resp.data)
                    if (!isFirstLoaded) {
                        EventBus.getDefault().post(AnswerViewFirstLoadedEvent(Config.RESP.OK))
                        isFirstLoaded = true
                    }
                }
            }, {
                LogUtils.d("throwable => ${it.stackTrace}")
                // A failure ends the pull with NO_MORE, and if nothing has loaded yet it reports
                // ERROR as the first load.
                EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.NO_MORE))
                if (!isFirstLoaded) {
                    EventBus.getDefault().post(AnswerViewFirstLoadedEvent(Config.RESP.ERROR))
                }
            })
    }

    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked: the factory builds this class whatever modelClass asks for.
            return GetcashRecordViewModel(context) as T
        }
    }
}
