/*
 * Declares Retrofit endpoints for account calls: a form-encoded login carrying profile fields, and
 * a multipart upload to the sign path.
 */
package com.privetra.microtalk.http.service

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.QueryMap

interface AccountService
{
	@FormUrlEncoded
	@POST("account/login")
	fun login(
			@Field("user_id") user_id: String,
			@Field("user_name") user_name: String,
			@Field("sex") sex: Int,
			@Field("head_img") head_img: String,
			@Field("locale") locale: String?,
			@Field("tips") tips: String?,
			@Field("back_wall") back_wall: String?,
			@Field("show_id") showId: String?,
			@Field("app_id") app_id: Int
	): Observable<String>

	// Map entries become URL query parameters and the single part forms the body; the reply stays
	// an unparsed ResponseBody.
	@Multipart
	@POST("account/sign")
	fun upload(@QueryMap map: Map<String, String>,
	           @Part params: MultipartBody.Part): Observable<ResponseBody>
}
