/*
 * Fetches a single topic, loads pages of a user's main topic list and deletes topics through
 * TopicService. Every method creates the service proxy on each call, subscribes on the io
 * scheduler and delivers results on the Android main thread. Every error path maps failures to
 * Config.RESP.ERROR. The methods share no state, so they can be called in any order.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.GetMainTopicResp
import com.privetra.microtalk.http.resp.RefreshTopicResp
import com.privetra.microtalk.http.service.TopicService
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object TopicRepo {
    fun findTopicByTopicId(user_id : String , topic_id : String , callback : (Int , Topic?) -> Unit ) {
        RetrofitManager.instance.create(TopicService::class.java)
            .findTopicByTopicId(user_id , topic_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                val resp = JSONObject.parseObject( it , RefreshTopicResp::class.java)
                callback( resp.status ,  resp.data )
            } , Consumer {
                // After logging, the error path reports ERROR with a null topic, so callers must
                // handle a missing topic.
                LogUtils.d("throwable => ${it.stackTrace}")
                callback( Config.RESP.ERROR , null )
            })
    }

    fun findMainTopicListByUserId( user_id : String , query_user_id : String , page : Int , callback : MainTopicListRepoCallback ) {
        val retrofit = RetrofitManager.instance
        val call = retrofit.create(TopicService::class.java)
        // Along with both user ids and the page number, the request also carries the fixed page
        // size and UserRepo.appId().
        call.findMainTopicListByUserId( user_id , query_user_id , page , Config.PAGE.PAGESIZE , UserRepo.appId() )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( Consumer {
                val resp = JSONObject.parseObject( it , GetMainTopicResp::class.java)
                callback.onResult(resp.status , resp.msg , resp.data)
            },Consumer {
                callback.onResult( Config.RESP.ERROR , it.toString() , null )
            } )
    }

    fun deleteTopic( topic_id : String , callback : (Int) -> Unit ) {
        RetrofitManager.instance.create(TopicService::class.java)
            .deleteTopic(topic_id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( Consumer {
                // Only the status field of the parsed response is passed on; any payload is
                // ignored.
                val resp = JSONObject.parseObject(it , GetMainTopicResp::class.java)
                callback(resp.status)
            } , Consumer {
                callback( Config.RESP.ERROR )
            })
    }
}
