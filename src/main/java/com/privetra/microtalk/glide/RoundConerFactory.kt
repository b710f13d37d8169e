package com.privetra.microtalk.glide

import android.content.Context
import com.bumptech.glide.request.RequestOptions

/**
 * Glide options for avatars: cropped to a circle.
 */
object RoundConerFactory {

    fun getRoundOptions(context: Context): RequestOptions {
        return RequestOptions.circleCropTransform()
    }
}
