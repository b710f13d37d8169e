/*
 * Declares the battle endpoints for matching an opponent, drawing a question, sending an answer
 * and posting a match result.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface BattleService {
    /**
     * answer sends its four values as a form-encoded body, while the other calls in this interface
     * put theirs in the query string.
     */
    @FormUrlEncoded
    @POST("battle/answer")
    fun answer(@Field("user_id")user_id: String, @Field("question_id")question_id: String,
               @Field("category")category: Int, @Field("answer")answer: Int): Observable<String>


    @POST("battle/randQuetion")
    fun randQuetion(@Query("user_id")user_id: String): Observable<String>

    @POST("battle/matchUser")
    fun matchUser(@Query("user_id")user_id: String, @Query("type")type: Int) : Observable<String>

    @POST("battle/postResult")
    fun postResult(@Query("user_id1")user_id1: String, @Query("user_id2")user_id2: String, @Query("type")type: Int, @Query("isWin")isWin: Int): Observable<String>
}
