package com.privetra.microtalk.utils

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager

object SystemUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** A size given in dp, in pixels of this screen. */
    fun getScaleSize(context: Context, size: Int): Int {
        return (size * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun isNetworkConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun getStatusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The distribution channel, the application's meta-data "market". */
    fun getMarket(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString("market") ?: ""
    }
}
