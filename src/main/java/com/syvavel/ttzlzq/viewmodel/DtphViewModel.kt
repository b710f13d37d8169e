/*
 * Fetches a user ranking from selectStepNumRank and reports the outcome as DtphEvent on the main
 * thread. Each fetchUsers call parses the response string with fastjson and appends any users to
 * the observable users list without clearing it first. firstLoaded limits the guarded OK and
 * NO_MORE posts to the first response that arrives.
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
import com.syvavel.ttzlzq.event.DtphEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.DwphResp
import com.syvavel.ttzlzq.http.service.AnalyseService
import com.syvavel.ttzlzq.model.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

class DtphViewModel(var context: Application) : AndroidViewModel(context) {

    var users = ObservableArrayList<User>()
    var firstLoaded = false

    fun fetchUsers() {
        RetrofitManager.instance.create(AnalyseService::class.java)
            .selectStepNumRank()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, DwphResp::class.java)
                // Users are appended, so two successful calls leave both result sets in the list;
                // OK is posted only on the first load.
                if (null != resp.data && resp.data.size > 0) {
                    users.addAll(resp.data)
                    if (!firstLoaded) {
                        firstLoaded = true
                        EventBus.getDefault().post(DtphEvent(Config.RESP.OK))
                    }
                } else {
                    // NO_MORE is posted on every null or empty response, and on the first response
                    // the guarded branch posts it again.
                    EventBus.getDefault().post(DtphEvent(Config.RESP.NO_MORE))
                    if (!firstLoaded) {
                        firstLoaded = true
                        EventBus.getDefault().post(DtphEvent(Config.RESP.NO_MORE))
                    }
                }
            }, {
                LogUtils.d("requestUserInfo === ${it.stackTrace}")
                // Every failure posts ERROR and leaves firstLoaded unchanged, so a later success
                // still counts as the first load.
                EventBus.getDefault().post(DtphEvent(Config.RESP.ERROR))
            })
    }

    class ViewModelFactory(
        var context: Application
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the cast is unchecked; this factory only yields
            // DtphViewModel.
            return DtphViewModel(context) as T
        }
    }
}
