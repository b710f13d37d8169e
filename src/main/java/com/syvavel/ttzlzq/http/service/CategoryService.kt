/*
 * Declares category endpoints for paged listing, lookup by name text and drawing num random
 * categories. All of them send their values as URL query parameters.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface CategoryService {

    @POST("category/selectCategroyList")
    fun selectCategroyList(@Query("page") page: Int, @Query("pageSize") pageSize: Int) : Observable<String>

    @POST("category/findByName")
    fun findByName(@Query("text") text: String) : Observable<String>

    @POST("category/randCategory")
    fun randCategory(@Query("num") num: Int) : Observable<String>
}
