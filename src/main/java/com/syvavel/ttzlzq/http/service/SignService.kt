/*
 * Fetches a user's sign data and submits a sign request, each keyed by userId in the query.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface SignService {

    @POST("sign/getSignData")
    fun getSignData(@Query("userId") userId: String) : Observable<String>

    @POST("sign/sign")
    fun sign(@Query("userId") userId: String) : Observable<String>
}
