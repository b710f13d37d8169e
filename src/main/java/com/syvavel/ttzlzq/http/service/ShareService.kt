/*
 * Reports a share for a userId, sent as a form field, and emits the response text.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ShareService {

    @FormUrlEncoded
    @POST("share/share")
    fun share(@Field("userId")userId: String) : Observable<String>
}
