/*
 * Declares Retrofit user-lookup endpoints: a paged, form-encoded search by name and two overloads
 * named findUserByUserId.
 */
package com.privetra.microtalk.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService
{
	@FormUrlEncoded
	@POST("account/findUserByName")
	fun findUserByName(@Field("value") value: String,
	                   @Field("app_id") app_id: String,
	                   @Field("page") page: Int,
	                   @Field("pageSize") pageSize: Int): Observable<String>

	// This one-argument overload calls account/findSelfInfo, not findUserByUserId; the
	// two-argument overload below posts to that path with both ids.
	@GET("account/findSelfInfo")
	fun findUserByUserId(@Query("user_id") user_id: String): Observable<String>

	@FormUrlEncoded
	@POST("account/findUserByUserId")
	fun findUserByUserId(@Field("user_id") user_id: String, @Field("query_user_id") query_user_id: String): Observable<String>
}
