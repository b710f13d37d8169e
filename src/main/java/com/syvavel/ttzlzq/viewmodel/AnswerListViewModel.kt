/*
 * Pages through the current user's answer list from the server and reports progress over EventBus.
 * selectAnswerList asks for page `page` of Config.PAGE.PAGESIZE items for the stored user ID. It
 * parses the returned string with fastjson on the main thread, appends the items to the observable
 * answers list and moves page forward. clear resets paging for a refresh. Every finished request
 * posts AnswerListPullDoneEvent, and the first request also posts AnswerViewFirstLoadedEvent,
 * guarded by isFirstLoaded.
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
import com.syvavel.ttzlzq.http.resp.SelectAnswersResp
import com.syvavel.ttzlzq.http.service.AnalyseService
import com.syvavel.ttzlzq.model.Analyse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class AnswerListViewModel(var context: Application) : AndroidViewModel(context) {

    var answers = ObservableArrayList<Analyse>()
    /**
     * 1-based and raised only after a non-empty response, so an empty or failed page is requested
     * again on the next call; after pages 1 and 2 load it is 3.
     */
    var page: Int = 1
    var isFirstLoaded = false

    /**
     * isFirstLoaded is left as is, so after clear the first-loaded event is not posted again.
     */
    fun clear() {
        page = 1
        answers.clear()
    }

    fun selectAnswerList() {
        val api: AnalyseService =
            RetrofitManager.instance
                .create(AnalyseService::class.java)

        // The !! on DbManager.INSTANCE and userId throw NullPointerException before any request if
        // no user is stored.
        api.selectStepList(
            DbManager.INSTANCE!!.userId!!, page,
            Config.PAGE.PAGESIZE
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, SelectAnswersResp::class.java)
                // Null or empty data counts as the end of the list: NO_MORE is posted and page
                // stays the same.
                if (resp.data == null || resp.data.size == 0) {
                    EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.NO_MORE))
                    if (!isFirstLoaded) {
                        EventBus.getDefault()
                            .post(AnswerViewFirstLoadedEvent(Config.RESP.ENERGY_EMPTY))
                        isFirstLoaded = true
                    }
                } else {
                    EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.OK))
                    page++
                    answers.addAll(resp.data)
                    if (!isFirstLoaded) {
                        EventBus.getDefault()
                            .post(AnswerViewFirstLoadedEvent(Config.RESP.OK))
                        isFirstLoaded = true
                    }
                }
            }, {
                LogUtils.d("throwable => " + it.stackTrace)
                EventBus.getDefault().post(AnswerListPullDoneEvent(Config.RESP.NO_MORE))
                // isFirstLoaded is not set on failure, so a later call can still post the
                // first-loaded event.
                if (!isFirstLoaded) {
                    EventBus.getDefault()
                        .post(AnswerViewFirstLoadedEvent(Config.RESP.ENERGY_EMPTY))
                }
            })
    }

    class ViewModelFactory(
        var context: Application
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the cast is unchecked, so this factory must only be asked
            // for AnswerListViewModel.
            return AnswerListViewModel(context) as T
        }
    }
}
