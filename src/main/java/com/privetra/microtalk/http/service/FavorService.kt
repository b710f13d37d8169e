/*
 * Declares Retrofit GET endpoints that add, cancel and page a user's favorites; every parameter
 * travels in the query string, and each reply is emitted as a String.
 */
package com.privetra.microtalk.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface FavorService
{
	@GET("favor/addFavor")
	fun addFavor(
			@Query("user_id") user_id: String,
			@Query("topic_id") topic_id: String
	): Observable<String>

	@GET("favor/cancelFavor")
	fun deleteFavor(
			@Query("user_id") user_id: String,
			@Query("topic_id") topic_id: String
	): Observable<String>

	@GET("favor/favorListByUserId")
	fun favorListByUserId(
			@Query("user_id") user_id: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int
	): Observable<String>
}
