package com.syvavel.ttzlzq.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.LoginEvent
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.service.UserService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Fetches the user when the main screen starts: a fresh install has no user id yet and gets its
 * account from this first request.
 */
class MainActivityViewModel(var context: Application) : AndroidViewModel(context) {

    fun requestUserInfo() {
        // With no DbManager instance, the id sent is null; the request is still made.
        RetrofitManager.instance.create(UserService::class.java).requestUserInfo(DbManager.INSTANCE?.dbUserId()).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe(
            {
                LogUtils.d("requestUserInfo === $it")
                val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                // The user is stored before the events are posted, so their handlers already read
                // the new user from DbManager.
                DbManager.INSTANCE?.insertUser(resp.data)
                EventBus.getDefault().post(RefreshUserEvent())
                // The tabs wait for this before they load what needs the user.
                EventBus.getDefault().post(LoginEvent())
            }, {
                LogUtils.d("requestUserInfo === ${it.stackTrace}")
            }
        )
    }

    /**
     * Builds a MainActivityViewModel whatever class is asked for, so the unchecked cast holds only
     * when that class is requested.
     */
    class ViewModelFactory(var context: Application) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return MainActivityViewModel(context) as T
        }
    }
}
