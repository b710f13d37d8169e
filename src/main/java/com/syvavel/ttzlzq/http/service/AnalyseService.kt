/*
 * Declares the analyse endpoints: a user's step history and statistics, two rankings and a
 * question lookup. Each returns an Observable of the response text.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AnalyseService {

    @POST("analyse/selectStepList")
    fun selectStepList(
        @Query("user_id")user_id: String,
        @Query("page")page: Int,
        @Query("pageSize")pageSize: Int): Observable<String>

    @POST("analyse/selectStatics")
    fun selectStatics(@Query("user_id")user_id: String): Observable<String>

    @POST("analyse/selectStepNumRank")
    fun selectStepNumRank(): Observable<String>

    @POST("analyse/selectDwphRank")
    fun selectDwphRank(): Observable<String>

    @FormUrlEncoded
    @POST("analyse/getQuestionById")
    fun getQuestionById(@Field("question_id")question_id: String): Observable<String>

}
