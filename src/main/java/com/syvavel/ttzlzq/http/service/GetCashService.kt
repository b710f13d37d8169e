/*
 * Declares cash endpoints: cashout posts userId, mount, account and name as a form body, and
 * cashoutRecord pages through a user's records through query parameters.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface GetCashService {
    @FormUrlEncoded
    @POST("cash/cashout")
    fun cashout(@Field("userId") userId: String, @Field("mount") mount: String, @Field("account") account: String, @Field("name") name: String) : Observable<String>

    @POST("cash/cashoutRecord")
    fun cashoutRecord(@Query("userId") userId: String, @Query("page") page: Int, @Query("pageSize") pageSize: Int) : Observable<String>
}
