/*
 * Fetches the main topic feed and adds or cancels likes on topics through TopicService, delivering
 * every result on the Android main thread. The feed reports through MainTopicListRepoCallback,
 * which also carries a message, while the like calls use a lambda taking a status and a Topic. All
 * three follow the same path: the request on the io scheduler, then the parse and the callback on
 * the main thread, with Config.RESP.ERROR and null data on any failure.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.AddTopicLikeResp
import com.privetra.microtalk.http.resp.CancelTopicLikeResp
import com.privetra.microtalk.http.resp.GetMainTopicResp
import com.privetra.microtalk.http.service.TopicService
import com.privetra.microtalk.model.Topic
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object MainTopicListRepo {

    fun findTopicList(
        user_id: String,
        page: Int,
        callback: MainTopicListRepoCallback
    ) {
        // The page size is fixed at Config.PAGE.PAGESIZE, so callers choose only the page, and the
        // app id is read from UserRepo when each request is built.
        RetrofitManager.instance.create(TopicService::class.java)
            .findMainTopicList(
                user_id,
                page,
                Config.PAGE.PAGESIZE,
                UserRepo.appId()
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val mainTopicsResp =
                    JSONObject.parseObject(it, GetMainTopicResp::class.java)
                callback.onResult(mainTopicsResp.status, mainTopicsResp.msg, mainTopicsResp.data)
            }, {
                // On failure the throwable's toString fills msg, so the caller still sees the
                // exception class and its message.
                callback.onResult(Config.RESP.ERROR, it.toString(), null)
            })
    }

    fun addTopicLike(
        user_id: String,
        topicId: String,
        callback: (status: Int, topic: Topic?) -> Unit
    ) {
        RetrofitManager.instance.create(TopicService::class.java)
            .addTopicLike(user_id, topicId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The callback receives the Topic taken from the reply, not the object the caller
                // passed in.
                val topicLikeResp = JSONObject.parseObject(it, AddTopicLikeResp::class.java)
                callback.invoke(topicLikeResp.status, topicLikeResp.data)
            }, {
                callback.invoke(Config.RESP.ERROR, null)
            })
    }

    fun cancelTopicLike(
        user_id: String,
        topicId: String,
        callback: (status: Int, topic: Topic?) -> Unit
    ) {
        RetrofitManager.instance.create(TopicService::class.java)
            .cancelTopicLike(user_id, topicId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // This mirrors addTopicLike but parses into CancelTopicLikeResp.
                val cancelResp = JSONObject.parseObject(it, CancelTopicLikeResp::class.java)
                callback.invoke(cancelResp.status, cancelResp.data)
            }, {
                callback.invoke(Config.RESP.ERROR, null)
            })
    }
}
