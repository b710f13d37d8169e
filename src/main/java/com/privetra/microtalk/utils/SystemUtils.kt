package com.privetra.microtalk.utils

import android.content.Context

object SystemUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }
}
