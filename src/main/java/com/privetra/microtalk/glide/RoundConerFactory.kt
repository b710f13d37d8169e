package com.privetra.microtalk.glide

import android.content.Context
import com.bumptech.glide.request.RequestOptions
import com.privetra.microtalk.R

/**
 * Glide options for avatars: cropped to a circle, a grey disc until (or unless) the picture loads.
 */
object RoundConerFactory {

    fun getRoundOptions(context: Context): RequestOptions {
        // The error image is the same default avatar, so a failed load looks like the placeholder.
        return RequestOptions.circleCropTransform()
            .placeholder(R.drawable.microtalk_avatar_default)
            .error(R.drawable.microtalk_avatar_default)
    }
}
