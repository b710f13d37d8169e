/*
 * Builds a centered loading dialog that shows a spinning progress bar and a hidden message line
 * that setText can reveal. Both factories inflate the same layout with the same style, start the
 * spin animation, block dismissal by outside touch or keys, and size the window from the screen
 * width; they differ only in the width fraction.
 */
package com.privetra.microtalk.view.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.privetra.microtalk.R
import com.privetra.microtalk.utils.SystemUtils

class ProgressDialog : Dialog {
    /**
     * The context the dialog was built for, set by both constructors.
     */
    var ctx: Context? = null

    constructor(context: Context) : super(context) {
        ctx = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        ctx = context
    }

    /**
     * Looks the message view up in the inflated layout, so call it only on a dialog from
     * createDialog, after setContentView has run.
     */
    fun setText(text: String) {
        val tv = findViewById<TextView>(R.id.id_tv_loadingmsg)
        tv.visibility = View.VISIBLE
        tv.text = text
    }

    companion object {
        fun createDialog(context: Context): ProgressDialog {
            val dialog = ProgressDialog(context, R.style.microtalk_progress_dialog_style)
            dialog.setContentView(R.layout.microtalk_progress_dialog)
            dialog.setCanceledOnTouchOutside(false)
            val progressBar = dialog.findViewById<ProgressBar>(R.id.progress_bar)
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.microtalk_progress_anim)
            progressBar.startAnimation(animation)
            // Every key code returns true, so each key press, back included, is consumed and
            // cannot cancel the dialog.
            dialog.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_HOME -> true
                    KeyEvent.KEYCODE_SEARCH -> true
                    else -> true
                }
            }
            val dialogWindow = dialog.window!!
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            // The width is 60% of the screen width and the height is 80% of that width; for a
            // 1080-pixel screen, 648 by 518 after truncation.
            lp.width = (SystemUtils.getScreenWidth(context) * 0.6).toInt()
            lp.height = (lp.width * 0.8).toInt()
            // Writing the attributes back is what applies the new size and gravity to the window.
            dialog.window!!.attributes = lp
            return dialog
        }

        fun createDialog(context: Context, text: String): ProgressDialog {
            val dialog = ProgressDialog(context, R.style.microtalk_progress_dialog_style)
            dialog.setContentView(R.layout.microtalk_progress_dialog)
            dialog.setCanceledOnTouchOutside(false)
            val progressBar = dialog.findViewById<ProgressBar>(R.id.progress_bar)
            val animation: Animation = AnimationUtils.loadAnimation(context, R.anim.microtalk_progress_anim)

            progressBar.startAnimation(animation)
            dialog.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_HOME -> true
                    KeyEvent.KEYCODE_SEARCH -> true
                    else -> true
                }
            }
            val dialogWindow = dialog.window!!
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.CENTER
            // The width is 40% of the screen width here; for a 1080-pixel screen that gives 432
            // wide and 345 tall.
            lp.width = (SystemUtils.getScreenWidth(context) * 0.4f).toInt()
            lp.height = (lp.width * 0.8).toInt()
            dialog.window!!.attributes = lp
            return dialog
        }
    }
}
