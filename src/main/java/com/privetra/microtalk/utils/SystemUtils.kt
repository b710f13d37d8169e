/*
 * Stateless helpers that read screen, network, package and meta-data facts from a Context, and
 * that launch market, share and image tasks. Each call reads fresh values and keeps nothing
 * between calls.
 */
package com.privetra.microtalk.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.Uri
import java.io.ByteArrayOutputStream

object SystemUtils {

    fun getScreenWidth(context: Context): Int {
        return context.resources.displayMetrics.widthPixels
    }

    /** A size given in dp, in pixels of this screen. */
    fun getScaleSize(context: Context, size: Int): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which truncates to 28 px.
        return (size * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun isNetworkConnected(context: Context?): Boolean {
        // A null context or a missing service gives false instead of throwing.
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the framework dimen by name; the id is 0 when it does not exist.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** The distribution channel, the application's meta-data "market". */
    fun getMarket(context: Context): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // metaData is null when the application declares no meta-data, so the result falls back to
        // an empty string.
        return info.metaData?.getString("market") ?: ""
    }

    fun getScreenHeight(context: Context): Int {
        return context.resources.displayMetrics.heightPixels
    }

    /** A string meta-data value of the application, "" when absent. */
    fun getMetaData(context: Context, key: String): String {
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        // get() followed by toString() returns non-string values such as numbers as text.
        return info.metaData?.get(key)?.toString() ?: ""
    }

    fun getPackageName(context: Context): String? {
        return context.packageName
    }

    fun getVersionCode(context: Context): Int {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    }

    fun getVersionName(context: Context): String? {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }

    /** Opens the app's page in a market app. */
    fun goToMarket(activity: Activity, packageName: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }

    /** The system share sheet with a text. */
    fun share(activity: Activity, title: String, text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    fun getBitmapFromAssets(context: Context, name: String): Bitmap {
        // use closes the asset stream even if decoding throws.
        return context.assets.open(name).use { BitmapFactory.decodeStream(it) }
    }

    /** The bitmap as JPEG, lowering the quality until it fits in maxKb kilobytes. */
    fun bitmap2Bytes(bitmap: Bitmap, maxKb: Int): ByteArray {
        var quality = 100
        while (true) {
            // A fresh stream on each pass, so only the last attempt's bytes are returned.
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            // Tries quality 100, 90, ... down to 10, at most ten compressions. At 10 it returns
            // the result even if it is still larger than maxKb * 1024 bytes.
            if (out.size() <= maxKb * 1024 || quality <= 10) return out.toByteArray()
            quality -= 10
        }
    }
}
