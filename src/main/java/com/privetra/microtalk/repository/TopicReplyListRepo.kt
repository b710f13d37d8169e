/*
 * Loads one page of replies for a topic, with the page size fixed by Config.PAGE.PAGESIZE. Status,
 * message and list come back through TopicReplyListRepoCallback on the main thread, while the
 * network call runs on the io scheduler.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.GetTopicReplyResp
import com.privetra.microtalk.http.service.ReplyService
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object TopicReplyListRepo {
    fun findReplyList(user_id : String , topic_id : String , page : Int , callback : TopicReplyListRepoCallback) {
        val retrofit = RetrofitManager.instance
        val call = retrofit.create(ReplyService::class.java)
        call.findReplyListByTopicId( user_id , topic_id , page , Config.PAGE.PAGESIZE )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( Consumer {
                val resp = JSONObject.parseObject( it , GetTopicReplyResp::class.java)
                callback.onResult(resp.status , resp.msg , resp.data)
            },Consumer {
                // On failure, the throwable's text becomes the message and the list is null, so
                // callers must check status before reading data.
                callback.onResult( Config.RESP.ERROR , it.toString() , null )
            } )
    }
}
