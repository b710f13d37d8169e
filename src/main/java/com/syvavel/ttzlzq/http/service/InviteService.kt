/*
 * Posts userId and inviteCode as form fields to invite/invite and emits the response as a string.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface InviteService {

    @FormUrlEncoded
    @POST("invite/invite")
    fun invite(@Field("userId")userId: String, @Field("inviteCode")inviteCode: String): Observable<String>
}
