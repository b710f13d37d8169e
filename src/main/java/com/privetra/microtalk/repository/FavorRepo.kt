/*
 * Wraps FavorService calls that add, remove and list a user's favorites. Each method creates the
 * service from RetrofitManager, subscribes on the IO scheduler, parses the JSON String with
 * fastjson and hands the fields to its callback on the main thread. On any error the callback
 * receives Config.RESP.ERROR, with null data and an empty message where those arguments exist.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.AddFavorResp
import com.privetra.microtalk.http.resp.DeleteFavorResp
import com.privetra.microtalk.http.resp.GetFavorListResp
import com.privetra.microtalk.http.service.FavorService
import com.privetra.microtalk.model.Favor
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

object FavorRepo
{
	// The callback receives the parsed Favor together with the server's status and msg.
	fun addFavor(user_id: String, topic_id: String, callback: (Favor?, Int, String) -> Unit)
	{
		val service = RetrofitManager.instance.create(FavorService::class.java)
		service.addFavor(user_id, topic_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					val resp = JSONObject.parseObject(it, AddFavorResp::class.java)
					callback(resp.data, resp.status, resp.msg)
				}, {
					LogUtils.d("throwable => ${it.stackTrace}")
					// Network failures and exceptions thrown while parsing in the success lambda
					// both end here, because RxJava's lambda observer forwards an onNext throw to
					// onError.
					callback(null, Config.RESP.ERROR, "")
				})
	}

	// Only the status reaches the callback, so the server's message is dropped.
	fun deleteFavor(user_id: String, topic_id: String, callback: (Int) -> Unit)
	{
		val service = RetrofitManager.instance.create(FavorService::class.java)
		service.deleteFavor(user_id, topic_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					val resp = JSONObject.parseObject(it, DeleteFavorResp::class.java)
					callback(resp.status)
				}, {
					callback(Config.RESP.ERROR)
				})
	}

	// page and pageSize pass straight to the service, and the callback receives the parsed topic
	// list, the status and the message.
	fun favorListByUserId(user_id: String, page: Int, pageSize: Int, callback: (ArrayList<Topic>?, Int, String) -> Unit)
	{
		val service = RetrofitManager.instance.create(FavorService::class.java)
		service.favorListByUserId(user_id, page, pageSize)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					val resp = JSONObject.parseObject(it, GetFavorListResp::class.java)
					callback(resp.data, resp.status, resp.msg)
				}, {
					// Any failure, including a parse error in the success handler, reports a null
					// list with an empty message.
					callback(null, Config.RESP.ERROR, "")
				})
	}
}
