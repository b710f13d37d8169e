/*
 * Declares account endpoints for binding a login, logging out, searching users, loading profile
 * and season data, and updating a profile. The form-encoded calls send @Field bodies,
 * requestUserInfo uses the query string, and modifyUser sends a multipart body.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query

interface UserService {

    @FormUrlEncoded
    @POST("account/bind")
    fun bind(
        @Field("loginType")loginType: String,
        @Field("wxCode")wxCode: String,
        @Field("channel")channel: String,
        @Field("user_id")user_id: String
    ): Observable<String>

    @FormUrlEncoded
    @POST("account/logout")
    fun logout(
        @Field("user_id")user_id: String
    ): Observable<String>

    @FormUrlEncoded
    @POST("account/findUserByName")
    fun findUserByName(
        @Field("value")value: String,
        @Field("app_id")app_id: String,
        @Field("page")page: Int,
        @Field("pageSize")pageSize: Int
    ) : Observable<String>

    @FormUrlEncoded
    @POST("account/findUserByUserId")
    fun findUserByUserId(
        @Field("user_id")user_id: String,
        @Field("query_user_id")query_user_id: String
    ) : Observable<String>

    @POST("account/requestUserInfo")
    fun requestUserInfo(
        @Query("user_id")user_id: String?
    ) : Observable<String>

    @POST("account/getSeasonInfo")
    fun getSeasonInfo(
    ) : Observable<String>

    @Multipart
    @POST("account/modifyUser")
    fun modifyUser(
        @PartMap files: Map<String, @JvmSuppressWildcards RequestBody>
    ) : Observable<ResponseBody>
}
