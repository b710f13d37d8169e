/*
 * Retrofit endpoint that posts user feedback (userId, title, content) as a form-encoded body; the
 * reply comes back as one raw string.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface FeedBackService {

    @FormUrlEncoded
    @POST("feedback/addFeedback")
    fun addFeedback(@Field("userId") userId: String, @Field("title") title: String, @Field("content") content: String): Observable<String>
}
