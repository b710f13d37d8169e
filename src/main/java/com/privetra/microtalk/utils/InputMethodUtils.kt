/*
 * Hides the soft keyboard through InputMethodManager, using the window token of the given
 * EditText; the flags argument is 0.
 */
package com.privetra.microtalk.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object InputMethodUtils {

    fun hideSoftInput(context: Context, view: EditText) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
