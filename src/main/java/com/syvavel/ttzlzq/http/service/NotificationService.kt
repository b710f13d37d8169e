/*
 * Retrofit endpoints for the user's messages: a paged message list and the unread count. Each is a
 * POST whose values all go in the URL query, and each reply arrives as a raw string.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface NotificationService {

    @POST("notification/getMessageList")
    fun getMessageList(@Query("userId") userId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int): Observable<String>

    @POST("notification/getUnReadCount")
    fun getUnReadCount(@Query("userId") userId: String): Observable<String>
}
