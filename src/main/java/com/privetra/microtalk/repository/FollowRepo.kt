/*
 * Wraps the follow endpoints of FollowService so screens get plain callbacks instead of RxJava
 * streams. Each method builds its request, runs it on the io scheduler, switches to the Android
 * main thread, parses the reply with fastjson into a response class and hands that class's status
 * and data to the caller's lambda. Any failure in the stream reaches the caller as
 * Config.RESP.ERROR with null data, so callers must accept a null second argument.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.FindUserResp
import com.privetra.microtalk.http.resp.GetFollowsResp
import com.privetra.microtalk.http.service.FollowService
import com.privetra.microtalk.model.Follow
import com.privetra.microtalk.model.User
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state of its own and asks RetrofitManager for a FollowService on every call.
 */
object FollowRepo {

    // 关注
    fun addFollow(
        user_id: String,
        query_user_id: String,
        callback: (status: Int, user: User?) -> Unit
    ) {
        // Only the request itself runs on the io scheduler: observeOn comes before subscribe, so
        // the JSON parse in the success lambda runs on the main thread along with the callback.
        RetrofitManager.instance.create(FollowService::class.java)
            .addFollow(user_id, query_user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // If parsing throws here, RxJava 2 disposes the stream and routes the exception to
                // the error lambda below, so the caller gets the error status rather than a crash.
                val addFollowResp = JSONObject.parseObject(it, FindUserResp::class.java)
                callback.invoke(addFollowResp.status, addFollowResp.data)
            }, {
                LogUtils.d("throwable => ${it.stackTrace}")
                // No server status is available on this path, so the fixed error status is
                // reported with no user.
                callback.invoke(Config.RESP.ERROR, null)
            })
    }

    // 取消关注
    fun cancelFollow(
        user_id: String,
        query_user_id: String,
        callback: (status: Int, user: User?) -> Unit
    ) {
        RetrofitManager.instance.create(FollowService::class.java)
            .cancelFollow(user_id, query_user_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The reply is parsed as the same FindUserResp as in addFollow, so both calls hand
                // back a User.
                val cancelResp = JSONObject.parseObject(it, FindUserResp::class.java)
                callback.invoke(cancelResp.status, cancelResp.data)
            }, {
                LogUtils.d("throwable => ${it.stackTrace}")
                callback.invoke(Config.RESP.ERROR, null)
            })
    }

    /**
     * page and pageSize are passed to the service unchanged, with no default or range check here.
     */
    fun followListByUserId(
        user_id: String,
        page: Int,
        pageSize: Int,
        callback: (status: Int, follows: ArrayList<Follow>?) -> Unit
    ) {
        RetrofitManager.instance.create(FollowService::class.java)
            .followListByUserId(user_id, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, GetFollowsResp::class.java)
                callback.invoke(resp.status, resp.data)
            }, {
                // Unlike the follow and cancel calls, this failure path does not log before
                // reporting the error.
                callback.invoke(Config.RESP.ERROR, null)
            })
    }

    fun beFollowListByUserId(
        user_id: String,
        page: Int,
        pageSize: Int,
        callback: (status: Int, follows: ArrayList<Follow>?) -> Unit
    ) {
        RetrofitManager.instance.create(FollowService::class.java)
            .beFollowListByUserId(user_id, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This is parsed into the same GetFollowsResp as followListByUserId; the two
                // methods differ only in the endpoint they call.
                val beFollowResp = JSONObject.parseObject(it, GetFollowsResp::class.java)
                callback.invoke(beFollowResp.status, beFollowResp.data)
            }, {
                callback.invoke(Config.RESP.ERROR, null)
            })
    }
}
