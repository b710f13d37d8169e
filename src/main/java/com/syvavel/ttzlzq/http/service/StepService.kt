/*
 * Retrofit endpoint that reports one day's step count for a user; all three values go in the
 * query.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface StepService {

    @POST("step/syncSteps")
    fun syncSteps(
        @Query("user_id")user_id: String?,
        @Query("date")date: String,
        @Query("steps")steps: String): Observable<String>
}
