/*
 * Builds a multipart request for a new topic from the current user, the topic's text fields and
 * its image files, then posts it through TopicService. The call runs on the IO scheduler, and the
 * callback receives the status and message on the Android main thread. Any error, including a
 * parse failure in the success handler, becomes Config.RESP.ERROR with the text unknown.
 */
package com.privetra.microtalk.repository

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.http.RetrofitManager
import com.privetra.microtalk.http.resp.AddTopicResp
import com.privetra.microtalk.http.service.TopicService
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.utils.LogUtils
import com.alibaba.fastjson.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.RequestBody
import java.io.File
import java.util.HashMap

object AddTopicRepo
{
	fun addTopic(topic: Topic, callback: (Int, String)->Unit)
	{
		val service = RetrofitManager.instance.create(TopicService::class.java)
		val map = HashMap<String, RequestBody>()

		map["user_id"] = RequestBody.create(MediaType.parse("multipart/form-data"), UserRepo.userId())
		map["app_id"] = RequestBody.create(MediaType.parse("multipart/form-data"), UserRepo.appId())
		map["content"] = RequestBody.create(MediaType.parse("multipart/form-data"), topic.content)
		map["topic_name"] = RequestBody.create(MediaType.parse("multipart/form-data"), topic.topic_name)
		map["visibility"] = RequestBody.create(MediaType.parse("multipart/form-data"), topic.visibility.toString())
		// i numbers the images from 0 so that each map key stays unique, because an equal key
		// would overwrite an earlier file.
		var i = 0
		topic.images.forEach {
			val file = File(it)
			//  create RequestBody instance from file
			val body: RequestBody = RequestBody.create(
					MediaType.parse("multipart/form-data"),
					file
			)
			LogUtils.d("addtopic => ${file.absolutePath},${file.extension}")
			// The key is spliced into the part's Content-Disposition header, so each image becomes
			// a part named files with filename index.extension; for example, a second image,
			// photo.png, is sent as 1.png.
			map["files\"; filename=\"${i}.${file.extension}"] = body
			i++
		}

		service.addTopic(map)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe({
					val resp = JSONObject.parseObject(it, AddTopicResp::class.java)
					callback(resp.status, resp.msg)
				},{
					callback(Config.RESP.ERROR, "unknown")
				})
	}
}
