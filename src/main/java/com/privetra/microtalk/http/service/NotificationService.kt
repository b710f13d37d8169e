package com.privetra.microtalk.http.service

import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Notification endpoint; listing a page marks its notifications read.
 */
interface NotificationService
{
	// page and pageSize are sent as given, and the answer is an unparsed string.
	@GET("notification/findNotificationList")
	fun findNotificationList(
			@Query("user_id") user_id: String,
			@Query("page") page: Int,
			@Query("pageSize") pageSize: Int
	): Observable<String>
}
