/*
 * Shows a centered pop-up where the user enters an invite code. show() opens the dialog, raises
 * MicroTalk's dialog flag and wires the confirm button to postInvite(). postInvite() checks the
 * code and sends it with the stored user id. On success it saves the returned user, posts
 * RefreshUserEvent and dismisses the dialog, which clears the flag.
 */
package com.syvavel.ttzlzq.view.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.SystemUtils
import com.privetra.microtalk.utils.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.InviteResp
import com.syvavel.ttzlzq.http.service.InviteService
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus


class InviteCodeDialog(var context: Context) {

    var dialogPlus: DialogPlus
    lateinit var root: View
    var yaoqingma: EditText
    var confirm: View

    init {

        val view = LayoutInflater.from(context).inflate(R.layout.invite_write_dialog, null)
        yaoqingma = view.findViewById(R.id.yaoqingma)
        confirm = view.findViewById(R.id.confirm)

        dialogPlus = DialogPlus.newDialog(this.context)
                .setContentHolder(ViewHolder(view))
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth((SystemUtils.getScreenWidth(this.context) * 0.88f).toInt())
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnDismissListener { // 关闭dialog
                    // This covers both a successful bind, dismissed in postInvite, and the user
                    // cancelling, since the dialog is cancelable.
                    MicroTalk.setDialogShowing(false)
                }.setGravity(Gravity.CENTER)
                .setOnItemClickListener { dialog, item, view, position -> }
                .create()

    }

    fun show() {
        dialogPlus.show()
        MicroTalk.setDialogShowing(true)

        // The listener is attached on each show. A View keeps only one OnClickListener, so
        // repeated calls replace it.
        confirm.setOnClickListener(View.OnClickListener {
            postInvite()
        })
    }

    fun postInvite() {
        val inviteCode = yaoqingma.text.toString()
        // The dialog must be built with an Activity context, or this cast throws.
        val mActivity = context as Activity
        // An empty field stops here with a toast and sends no request. Whitespace-only text is not
        // empty, so it is sent.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtils.showToast(mActivity, "邀请码不能为空")
            return
        }
        MicroTalk.showProgress(mActivity)
        // DbManager.INSTANCE and its userId are both force-unwrapped and throw if either is null.
        RetrofitManager.instance.create(InviteService::class.java).invite(DbManager.INSTANCE!!.userId!!, yaoqingma.text.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // Progress is closed in both the success and the error callbacks.
                    MicroTalk.closeProgress()
                    val resp = JSONObject.parseObject(it, InviteResp::class.java)
                    // Only a Config.RESP.OK status binds. Any other status shows the server's msg
                    // and leaves the dialog open for another try.
                    if (resp.status == Config.RESP.OK) {
                        ToastUtils.showToast(mActivity, "绑定成功")
                        // The user is saved before the event is posted, so a handler that reloads
                        // it finds the new record.
                        DbManager.INSTANCE!!.insertUser(resp.data)
                        EventBus.getDefault().post(RefreshUserEvent())
                        dialogPlus.dismiss()
                    } else {
                        ToastUtils.showToast(mActivity, resp.msg)
                    }
                }, Consumer {
                    MicroTalk.closeProgress()
                    ToastUtils.showToast(mActivity, "绑定失败")
                })
    }
}
