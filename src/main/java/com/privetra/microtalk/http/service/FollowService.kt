package com.privetra.microtalk.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Follow endpoints; user_id is the follower, query_user_id the user followed or unfollowed.
 */
interface FollowService
{
	// Both ids are sent as query parameters on a GET. The answer arrives as a raw string for the
	// caller to parse.
	@GET("follow/addFollow")
	fun addFollow(
			@Query("user_id") user_id: String,
			@Query("query_user_id") query_user_id: String
	): Observable<String>

	// Takes the same parameters as addFollow; afterwards user_id no longer follows query_user_id.
	@GET("follow/cancelFollow")
	fun cancelFollow(
			@Query("user_id") user_id: String,
			@Query("query_user_id") query_user_id: String
	): Observable<String>

	// The users user_id follows, a page at a time.
	@GET("follow/followListByUserId")
	fun followListByUserId(
			@Query("user_id") user_id: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int
	): Observable<String>

	// The users who follow user_id, a page at a time.
	@GET("follow/beFollowListByUserId")
	fun beFollowListByUserId(
			@Query("user_id") user_id: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int
	): Observable<String>
}
