/*
 * Shows a user-agreement consent dialog that can't be cancelled and is 88% of the screen width. It
 * links to the user protocol page and to a privacy page, and it waits for the user to agree or
 * refuse. Agreeing dismisses the dialog and runs the callback. Refusing dismisses it and finishes
 * the host, so the context given must be an Activity. show() displays the dialog and sets the
 * shared MicroTalk dialog flag, which the dismiss listener clears.
 */
package com.syvavel.ttzlzq.view.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.view.activity.PrivacyActivity
import com.syvavel.ttzlzq.view.activity.PrivacyHWActivity
import com.syvavel.ttzlzq.view.activity.UserProtocolActivity
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder

/**
 * callback runs only when the user taps agree, not on other dismissals.
 */
class YhxzDialog(context: Context, callback: () -> Unit) {

    var context: Context = context
    lateinit var dialogPlus: DialogPlus
    lateinit var yszc: View
    lateinit var yhxy: View
    lateinit var agree: View
    lateinit var refuse: View
    
    lateinit var root: View

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.yhxz_dialog, null)
        yszc = view.findViewById(R.id.yszc)
        yhxy = view.findViewById(R.id.yhxy)
        agree = view.findViewById(R.id.agree)
        refuse = view.findViewById(R.id.refuse)


        val holder = ViewHolder(view)
        dialogPlus = DialogPlus.newDialog(this.context)
                .setContentHolder(holder)
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth((SystemUtils.getScreenWidth(this.context) * 0.88f).toInt())
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setCancelable(false)
                .setOnDismissListener(OnDismissListener {
                    MicroTalk.setDialogShowing(false)
                })
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener(OnItemClickListener { dialog, item, view, position ->

                })
                .create()

        yhxy.setOnClickListener {
            this.context.startActivity(Intent(this.context, UserProtocolActivity::class.java))
        }
        // On the huawei market, a separate privacy activity opens; on any other market, the
        // default one opens.
        yszc.setOnClickListener {
            if(SystemUtils.getMarket(this.context).equals("huawei", ignoreCase = true)){
                this.context.startActivity(Intent(this.context, PrivacyHWActivity::class.java))
            }else{
                this.context.startActivity(Intent(this.context, PrivacyActivity::class.java))
            }
        }
        agree.setOnClickListener {
            dialogPlus.dismiss()
            callback.invoke()
        }
        // Refusing closes the hosting screen. The cast throws if the dialog was built with a
        // context that isn't an Activity.
        refuse.setOnClickListener {
            dialogPlus.dismiss()
            (this.context as Activity).finish()
        }
    }


    fun show() {

        dialogPlus.show()
        MicroTalk.setDialogShowing(true)
    }


}
