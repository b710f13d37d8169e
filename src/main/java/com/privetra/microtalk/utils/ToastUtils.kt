/*
 * Shows a short toast and silently does nothing when the context or the message is null.
 */
package com.privetra.microtalk.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {

    fun showToast(context: Context?, msg: String?) {
        if (context == null || msg == null) {
            return
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
