/*
 * Loads one page of a user's notifications through NotificationService and reports the status and
 * list to a lambda on the Android main thread. page and pageSize go to the service unchanged. A
 * failed request or a reply that cannot be parsed gives Config.RESP.ERROR with a null list.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.GetNotificationResp
import com.privetra.microtalk.http.service.NotificationService
import com.privetra.microtalk.model.Notification
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object NotificationRepo {

    fun findNotificationList(
        user_id: String,
        page: Int,
        pageSize: Int,
        callback: (status: Int, list: ArrayList<Notification>?) -> Unit
    ) {
        RetrofitManager.instance.create(NotificationService::class.java)
            .findNotificationList(user_id, page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val resp = JSONObject.parseObject(it, GetNotificationResp::class.java)
                callback.invoke(resp.status, resp.data)
            }, {
                // The throwable is not passed on, so every kind of failure looks the same to the
                // caller.
                callback.invoke(Config.RESP.ERROR, null)
            })
    }
}
