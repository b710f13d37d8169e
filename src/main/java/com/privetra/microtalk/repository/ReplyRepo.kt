/*
 * Posts a new reply to the server and hands back the parsed result through a lambda. The request
 * runs on the RxJava io scheduler and the callback runs on the Android main thread, so callers may
 * update views inside it.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.AddReplyResp
import com.privetra.microtalk.http.service.ReplyService
import com.privetra.microtalk.model.Reply
import com.privetra.microtalk.model.Topic
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object ReplyRepo {
    fun addReply(reply : Reply , callback: (Topic? , Int , String?) -> Unit) {
        val call = RetrofitManager.instance.create(ReplyService::class.java)
        call.addReply(reply.user_id , reply.topic_id , reply.reply_user , reply.to_reply_id , reply.parent_reply_id , reply.content)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( Consumer {
                // If JSON parsing throws here, RxJava sends the error to the second consumer, so
                // the callback then gets ERROR with a null topic and message.
                val resp = JSONObject.parseObject( it , AddReplyResp::class.java )
                callback(resp.data , resp.status , resp.msg)
            },Consumer {
                callback(null , Config.RESP.ERROR , null)
            } )
    }
}
