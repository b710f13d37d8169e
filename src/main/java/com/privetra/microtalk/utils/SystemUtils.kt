package com.privetra.microtalk.utils

import android.content.Context
import android.content.pm.PackageManager

object SystemUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** The distribution channel, the application's meta-data "market". */
    fun getMarket(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("market") ?: ""
    }
}
