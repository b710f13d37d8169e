/*
 * Builds one shared Retrofit the first time the object is accessed. It uses an OkHttp client with
 * request logging and 60-second write, read and connect timeouts, a scalars converter and an
 * RxJava2 call adapter, so service methods return raw response strings wrapped in Observables.
 */
package com.privetra.microtalk.http

import android.content.pm.ApplicationInfo
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitManager {

    val instance: Retrofit

    /**
     * Runs on first access to RetrofitManager. MicroTalk.contextWrapper must hold a context by
     * then, or the !! throws NullPointerException.
     */
    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // Bodies hold user data, so they are logged only by a debuggable build.
        val debuggable = (MicroTalk.contextWrapper.get()!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        loggingInterceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
        // The scalars converter is the only converter, so services such as FollowService declare
        // Observable<String> results.
        instance = Retrofit.Builder()
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Config.NETWORK.BASE_URL).build()
    }
}
