/*
 * Declares question endpoints that draw num random questions, optionally within one category, and
 * submit an answer. Every call sends form fields, so each one needs @FormUrlEncoded next to its
 * @Field parameters.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface QuestionService {

    @FormUrlEncoded
    @POST("question/getRandQuestion")
    fun getRandQuestion(@Field("num")num: Int): Observable<String>

    @FormUrlEncoded
    @POST("question/answer")
    fun answer(@Field("user_id")user_id: String, @Field("question_id")question_id: String
               , @Field("category")category: Int, @Field("answer")answer: Int): Observable<String>

    @FormUrlEncoded
    @POST("question/getRandCategoryQuestion")
    fun getRandCategoryQuestion(@Field("num")num: Int, @Field("category")category: Int): Observable<String>

}
