package com.syvavel.ttzlzq.http

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.Type

/**
 * Hands each response body over as the JSON String the services return; callers parse it.
 */
class RetrofitJsonConverterFactory : Converter.Factory() {
    private val scalars = ScalarsConverterFactory.create()

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Only String results are converted; null lets Retrofit try the next factory, and a type
        // no factory handles fails.
        return if (type == String::class.java) scalars.responseBodyConverter(type, annotations, retrofit) else null
    }
}
