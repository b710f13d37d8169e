/*
 * Writes debug-level log messages under the single tag MicroTalk.
 */
package com.privetra.microtalk.utils

import android.util.Log

object LogUtils {

    private const val TAG = "MicroTalk"

    fun d(msg: String) {
        Log.d(TAG, msg)
    }
}
