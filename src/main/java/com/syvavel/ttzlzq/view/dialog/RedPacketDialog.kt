/*
 * Shows a full-width, centered red-packet dialog that plays a Lottie animation and can reveal a
 * reward amount. The constructor builds the view and the DialogPlus once, and show() may then be
 * called to display it. On show, the shared MicroTalk dialog flag is set, and it is cleared again
 * on dismiss, when the caller's callback also runs. If a content value is given, after a short
 * delay the amount is shown, and the user record is refetched, stored in DbManager and announced
 * through EventBus.
 */
package com.syvavel.ttzlzq.view.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.fastjson.JSONObject
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.utils.ToastUtils
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.OnDismissListener
import com.orhanobut.dialogplus.OnItemClickListener
import com.orhanobut.dialogplus.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * cancelable decides whether a back press or an outside tap may close the dialog; callback runs on
 * every dismissal, whatever the cause.
 */
class RedPacketDialog(context: Context, cancelable: Boolean, callback: () -> Unit) {

    var context: Context = context
    var anim: LottieAnimationView
    var dialogPlus: DialogPlus
    var reward: TextView
    var root: View

    init {
        val holder: ViewHolder
        val view = LayoutInflater.from(this.context).inflate(R.layout.red_packet_dialog, null)
        anim = view.findViewById(R.id.anim)
        reward = view.findViewById(R.id.reward)
        root = view.findViewById(R.id.main)
        holder = ViewHolder(view)
        dialogPlus = DialogPlus.newDialog(this.context)
                .setContentHolder(holder)
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setCancelable(cancelable)
                .setContentWidth(SystemUtils.getScreenWidth(this.context))
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnDismissListener(OnDismissListener {
                    // The dismiss listener fires for both click-driven and cancel-driven closes,
                    // so the callback and the flag reset stay in one place.
                    callback.invoke()
                    MicroTalk.setDialogShowing(false)
                })
                .setGravity(Gravity.CENTER)
                .setOnItemClickListener(OnItemClickListener { dialog, item, view, position ->

                })
                .create()
        // The image folder is set before setAnimation, so that image assets the animation refers
        // to are loaded from the lottie/ assets folder.
        anim.setImageAssetsFolder("lottie/")
        anim.setAnimation("red_packet.json")
        anim.setScaleX(2f)
        anim.setScaleY(2f)
        anim.setSpeed(0.8f)
        // The animation plays once and stops, so it is not restarted after it ends.
        anim.loop(false)
    }


    /**
     * content is a reward amount in units of one ten-thousandth; null means only the opening
     * animation is played, with no reward shown.
     */
    fun show(content: String?) {
        // Tapping the animation always closes the dialog.
        anim.setOnClickListener({
            dialogPlus.dismiss()
        })
        // The whole root view only becomes a close target when there is a reward to show.
        if (!TextUtils.isEmpty(content)) {
            root.setOnClickListener({
                dialogPlus.dismiss()
            })
        }
        dialogPlus.show()

        // The 400 ms delay lets the dialog appear before the reward or the animation is shown.
        Scheduler.delay({
            content?.let {
                reward.visibility = View.VISIBLE
                // The amount is divided by 10000 and rounded to one decimal place, for example
                // "12345" gives 1.2345, which displays as "1.2".
                reward.text = String.format("%.1f", it.toInt() / 10000f)
                // Jumping to frame 40 shows the animation already at a set point instead of
                // playing it.
                anim.frame = 40
                // The toast reuses the formatted text, so it shows the same rounded amount as the
                // dialog.
                reward.text.let {
                    ToastUtils.showToast(context, R.drawable.emoji_se, "恭喜获得新人奖励${it}元")
                }
                requestUserInfo()
            } ?: kotlin.run {
                anim.playAnimation()

            }

        }, 400)

        MicroTalk.setDialogShowing(true)
    }

    /**
     * The request runs on the IO scheduler and its result is handled on the main thread. Failures
     * are only logged, so no refresh event is posted when the request fails.
     */
    fun requestUserInfo() {
        LogUtils.d("requestUserInf0 === start")
        RetrofitManager.instance.create(UserService::class.java)
                .requestUserInfo(DbManager.INSTANCE?.dbUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The response body is parsed with fastjson into RequestUserInfoResp. Its data
                    // is inserted into the local database before RefreshUserEvent is posted, so
                    // that listeners read the updated user.
                    var req = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                    LogUtils.d("requestUserInf0 === 结果 : ${req.data}")
                    LogUtils.d("requestUserInf0 === 插入 : ${DbManager.INSTANCE?.insertUser(req.data)}")
                    LogUtils.d("requestUserInf0 === ${DbManager.INSTANCE?.userInfo()}")
                    EventBus.getDefault().post(RefreshUserEvent())
                }, Consumer {
                    LogUtils.d("requestUserInfo === ${it.stackTrace}")
                })
    }


}
