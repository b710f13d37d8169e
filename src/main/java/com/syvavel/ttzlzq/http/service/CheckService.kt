/*
 * Posts id, version and channel as form fields to main/checkConfigV2 and emits the response text.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface CheckService {

    @FormUrlEncoded
    @POST("main/checkConfigV2")
    fun checkConfig(@Field("id")id: String, @Field("version")version: Int, @Field("channel")channel: String): Observable<String>
}
