/*
 * Requests randgold/recGold for one userId, passed in the query string.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface RandGoldService {

    @POST("randgold/recGold")
    fun recGold(@Query("userId") userId: String): Observable<String>

}
