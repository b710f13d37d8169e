/*
 * Declares task endpoints that list a user's tasks and that get, or claim the reward for, one
 * taskId. All of them pass their values as query parameters.
 */
package com.syvavel.ttzlzq.http.service

import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Query

interface TaskService {

    @POST("task/getTaskList")
    fun getTaskList(@Query("userId")userId: String): Observable<String>

    @POST("task/getTask")
    fun getTask(@Query("userId")userId: String, @Query("taskId")taskId: String): Observable<String>

    @POST("task/getReward")
    fun getReward(@Query("userId")userId: String, @Query("taskId")taskId: String): Observable<String>
}
