/*
 * Fetches the current user's answer statistics and keeps three lists for display: answers, right
 * rates and category shares. The request runs on an IO thread and the result is handled on the
 * main thread. The outcome is reported through StaticsFirstLoadEvent, whose first argument is true
 * when there is no usable data. isFirstLoaded limits the success event and the network-error event
 * to loads before the first success. Nothing happens when there is no user id.
 */
package com.syvavel.ttzlzq.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.StaticsFirstLoadEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.StaticsResp
import com.syvavel.ttzlzq.http.service.AnalyseService
import com.syvavel.ttzlzq.model.Analyse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class StaticsViewModel(var context: Application) : AndroidViewModel(context) {

    class ViewModelFactory(var context: Application) :
        ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return StaticsViewModel(context) as T
        }
    }

    /**
     * Once set, a later success posts no event and a later network error posts nothing, but a
     * too-short answer_statics still posts the no-data event.
     */
    var isFirstLoaded = false

    var myAnswers = arrayListOf<Analyse>()
    var myRightRate = arrayListOf<Analyse>()
    var myCategories = mutableListOf<Analyse>()
    /**
     * Holds the category count before trimming, so it keeps the full count after myCategories is
     * cut to six.
     */
    var categoryTotal = 0

    /**
     * 获取统计数据
     */
    fun fetchStatics() {
        // If DbManager.INSTANCE or its userId is null, no request is made and no event is posted.
        val user_id = DbManager.INSTANCE?.userId
        user_id?.let {
            val service = RetrofitManager.instance.create(AnalyseService::class.java)
            service.selectStatics(user_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { t: String ->
                    val staticsResp = JSONObject.parseObject(t, StaticsResp::class.java)
                    LogUtils.d("datasize == " + JSONObject.toJSONString(staticsResp))
                    // Needs at least two answer entries; zero or one counts as no data and posts
                    // the event with true.
                    if (staticsResp.answer_statics != null && staticsResp.answer_statics.size > 1) {
                        staticsResp.answer_statics?.let {
                            myAnswers.clear()
                            myAnswers.addAll(it)
                        }
                        staticsResp.rate_statics?.let {
                            myRightRate.clear()
                            myRightRate.addAll(it)
                        }
                        staticsResp.category_statics?.let {
                            myCategories.clear()
                            categoryTotal = it.size
                            myCategories.addAll(it)
                            myCategories?.let {
                                if (it.size > 1) {
                                    // Sorts ascending by percent, so the largest shares end up at
                                    // the tail.
                                    it.sortBy { analyse -> analyse.percent }
                                    if (it.size >= 6) {
                                        // Keeps the six highest shares. With 8 sorted entries,
                                        // indices 2 to 7 are kept and index 2 is relabelled.
                                        myCategories = it.subList(it.size - 6, it.size)
                                        // The relabelled entry keeps its own percent; the shares
                                        // of the dropped entries are not added to it.
                                        myCategories[0].category_name = "其他"
                                    }
                                }
                            }
                        }
                        LogUtils.d("fetchStatics ok => " + myCategories.size)
                        if (!isFirstLoaded) {
                            isFirstLoaded = true
                            // Passes the server's status through unchanged.
                            EventBus.getDefault().post(StaticsFirstLoadEvent(false, staticsResp.status))
                        }
                    } else {
                        EventBus.getDefault().post(StaticsFirstLoadEvent(true, staticsResp.status))
                    }
                }, Consumer { throwable ->
                    LogUtils.d("fetchStatics error => ${throwable.message} ${throwable.message}")
                    if(!isFirstLoaded){
                        // After the first load an error is silent, and the lists keep their
                        // previous contents.
                        EventBus.getDefault().post(StaticsFirstLoadEvent(true, Config.RESP.ERROR))
                    }
                })
        }
    }
}
