/*
 * Declares Retrofit endpoints for topics: multipart creation, like and unlike, deletion, and paged
 * feed lookups overall or for one user, each emitting the response as a String.
 */
package com.privetra.microtalk.http.service

import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface TopicService
{
	@Multipart
	@POST("topic/addTopic")
	fun addTopic(@PartMap files: Map<String, @JvmSuppressWildcards RequestBody>): Observable<String>

	@GET("like/addTopicLike")
	fun addTopicLike(
			@Query("user_id") user_id: String,
			@Query("topic_id") topic_id: String
	): Observable<String>

	@GET("like/cancelTopicLike")
	fun cancelTopicLike(
			@Query("user_id") user_id: String,
			@Query("topic_id") topic_id: String
	): Observable<String>

	// Unlike the other calls, deletion is a POST, yet it carries topic_id in the query string and
	// sends no body.
	@POST("topic/deleteTopic")
	fun deleteTopic(@Query("topic_id") topic_id: String): Observable<String>

	@GET("topic/findMainTopicList")
	fun findMainTopicList(
			@Query("user_id") user_id: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int,
			@Query("app_id") app_id: String
	): Observable<String>

	@GET("topic/findMainTopicListByUserId")
	fun findMainTopicListByUserId(
			@Query("user_id") user_id: String,
			@Query("query_user_id") query_user_id: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int,
			@Query("app_id") app_id: String
	): Observable<String>

	@GET("topic/findTopicByTopicId")
	fun findTopicByTopicId(
			@Query("user_id") user_id: String,
			@Query("topic_id") topic_id: String
	): Observable<String>
}
