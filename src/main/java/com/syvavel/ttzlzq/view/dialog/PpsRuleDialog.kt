/*
 * Builds a centred popup from the pps_rule_dialog layout on DialogPlus and keeps MicroTalk's
 * dialog-showing flag in step with it. The dialog is assembled once in the constructor, which
 * sizes it relative to the screen. Calling show() raises the flag; dismissing the dialog lowers it
 * through the listener.
 */
package com.syvavel.ttzlzq.view.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.ttzlzq.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

class PpsRuleDialog(var context: Context) {
    lateinit var dialogPlus: DialogPlus
    lateinit var root: View

    init {
        this.context = context
        val view = LayoutInflater.from(this.context).inflate(R.layout.pps_rule_dialog, null)
        // Because setCancelable(true) is set, a back press or an outside tap also dismisses the
        // dialog and so also resets the flag. Width is screen width times 0.88, truncated: 720 px
        // gives 633.6, so 633 px.
        dialogPlus = DialogPlus.newDialog(this.context)
            .setContentHolder(ViewHolder(view))
            .setOverlayBackgroundResource(R.color.microtalk_translucent)
            .setContentWidth((SystemUtils.getScreenWidth(this.context) * 0.88f).toInt())
            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setCancelable(true)
            .setBackgroundColorResId(R.color.microtalk_translate)
            .setOnDismissListener { MicroTalk.setDialogShowing(false) }
            .setGravity(Gravity.CENTER)
            .setOnItemClickListener { _, _, _, _ ->

            }
            .create()
    }

    fun show() {
        // Calling show() twice before one dismiss leaves the flag false after that single dismiss.
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }
}
