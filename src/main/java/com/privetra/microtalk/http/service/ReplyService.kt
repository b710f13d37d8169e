/*
 * Declares Retrofit endpoints for replies: a form-encoded POST that adds one, and two paged GET
 * lookups, by parent reply or by topic, each emitting the response as a String.
 */
package com.privetra.microtalk.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ReplyService
{
	// All six fields are non-null Strings, so each is always sent in the form body.
	@FormUrlEncoded
	@POST("reply/addReply")
	fun addReply(
			@Field("user_id") user_id: String,
			@Field("topic_id") topic_id: String,
			@Field("reply_user") reply_user: String,
			@Field("to_reply_id") to_reply_id: String,
			@Field("parent_reply_id") parent_reply_id: String,
			@Field("content") content: String
	): Observable<String>

	// page and pageSize pass through unchanged, and the server applies the paging.
	@GET("reply/findReplyListByParentReplyId")
	fun findReplyListByParentReplyId(
			@Query("user_id") user_id: String,
			@Query("parent_reply_id") parent_reply_id: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int
	): Observable<String>

	@GET("reply/findReplyListByTopicId")
	fun findReplyListByTopicId(
			@Query("user_id") user_id: String,
			@Query("topic_id") topic_id: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int
	): Observable<String>
}
