/*
 * Loads one page of replies requested by parent reply id. It reuses TopicReplyListRepoCallback, so
 * topic-level and nested reply lists share the same result shape. The network call runs on the io
 * scheduler and results arrive on the main thread.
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

object TopicSecondReplyListRepo {
    fun findReplyListByParentReplyId(user_id: String , reply_id: String, page: Int , callback: TopicReplyListRepoCallback ) {
        val retrofit = RetrofitManager.instance
        val call = retrofit.create(ReplyService::class.java)
        call.findReplyListByParentReplyId( user_id , reply_id, page , Config.PAGE.PAGESIZE )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( Consumer {
                val resp = JSONObject.parseObject( it , GetTopicReplyResp::class.java)
                callback.onResult(resp.status , resp.msg , resp.data)
            },Consumer {
                // On failure, the throwable's text becomes the message and the list is null.
                callback.onResult( Config.RESP.ERROR, it.toString(),null );
            } )
    }
}
