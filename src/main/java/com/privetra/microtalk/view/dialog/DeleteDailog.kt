/*
 * Shows a bottom-anchored confirm/cancel sheet, built with DialogPlus from the delete-alert
 * layout. The caller's callback receives Config.BUTTON.CONFIRM or Config.BUTTON.CANCEL for the
 * button pressed, and the sheet then dismisses itself.
 */
package com.privetra.microtalk.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class DeleteDailog() {

    fun show(context: Context, callback: (button: Int) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.microtalk_delete_alert, null)
        // A back press only dismisses the sheet and never calls the callback, so the caller may
        // get no button value at all.
        val delete = DialogPlus.newDialog(context)
                .setContentHolder(ViewHolder(view))
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnBackPressListener { dialogPlus ->
                    dialogPlus.dismiss()
                }
                .setOnDismissListener {
                }
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setOnItemClickListener { dialog, item, view, position ->  }
                .create()

        val cancel = view.findViewById<View>(R.id.cancel)
        val confirm = view.findViewById<View>(R.id.confirm)
        // The callback runs before dismiss, so it is called while the sheet is still showing.
        confirm.setOnClickListener {
            callback(Config.BUTTON.CONFIRM)
            delete.dismiss()
        }
        cancel.setOnClickListener {
            callback(Config.BUTTON.CANCEL)
            delete.dismiss()
        }
        // The buttons come from the same inflated view passed to the ViewHolder, so their
        // listeners are already set when the sheet appears.
        delete.show()
    }
}
