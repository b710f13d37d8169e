/*
 * Builds one shared Retrofit instance the first time the object is used. An OkHttp client with
 * logging and 60-second timeouts feeds Retrofit, which adds the project's JSON converter and
 * RxJava 2 call adapters so the service interfaces can return Observables.
 */
package com.syvavel.ttzlzq.http

import android.content.pm.ApplicationInfo
import com.syvavel.ttzlzq.AppApplication
import com.syvavel.ttzlzq.config.Config
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.util.concurrent.TimeUnit

object RetrofitManager {

    var instance: Retrofit

    /**
     * Runs once, on first access to RetrofitManager, so AppApplication.instance must already be
     * set or the !! throws.
     */
    init {

        val loggingInterceptor = HttpLoggingInterceptor()
        // Bodies hold login codes and user data, so they are logged only by a debuggable build.
        val debuggable = (AppApplication.instance!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        loggingInterceptor.level = if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .build()
        // Retrofit rejects a base URL whose path does not end in a slash. The services' relative
        // paths resolve against it, and each request runs on whatever thread subscribes.
        instance = Retrofit.Builder()
                .client(client)
                .addConverterFactory(RetrofitJsonConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(Config.NETWORK.BASE_URL).build()
    }
}
