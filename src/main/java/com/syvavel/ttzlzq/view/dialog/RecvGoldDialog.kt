/*
 * Builds a centred DialogPlus once, 88% of the screen wide. show fills in the amount and sets
 * MicroTalk's dialog flag, and every dismissal clears that flag. The double button shows
 * MicroTalk's progress and asks TTAdSdk for one vertical reward video, using the check-channel
 * code id when Tools says so; the load result goes to a RewardVedioAdListener holding this dialog.
 * requestUserInfo refetches the user, stores it in DbManager and posts RefreshUserEvent.
 */
package com.syvavel.ttzlzq.view.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.utils.Tools
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus

/**
 * Shows the gold a home-tab coin gave, with a reward video that doubles it; the video's listener
 * re-reads the user and closes this dialog.
 */
class RecvGoldDialog(activity: Activity) {
    var context: Context? = activity
    var vedioAd: TTRewardVideoAd? = null
    var dialogPlus: DialogPlus
    private var gold: TextView

    init {
        // The view is inflated without a parent because DialogPlus supplies the container.
        val view = LayoutInflater.from(activity).inflate(R.layout.recv_gold_dialog, null)
        gold = view.findViewById(R.id.gold)
        // Width is 88% of the screen, truncated, e.g. 1080 px gives 950 (from 950.4).
        dialogPlus = DialogPlus.newDialog(activity)
                .setContentHolder(ViewHolder(view))
                .setOverlayBackgroundResource(R.color.microtalk_translucent)
                .setContentWidth((SystemUtils.getScreenWidth(activity) * 0.88f).toInt())
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setBackgroundColorResId(R.color.microtalk_translate)
                .setOnDismissListener { MicroTalk.setDialogShowing(false) }
                .setGravity(Gravity.CENTER)
                .create()
        view.findViewById<View>(R.id.close).setOnClickListener { dialogPlus.dismiss() }
        view.findViewById<View>(R.id.double_btn).setOnClickListener {
            MicroTalk.showProgress(activity)
            // Check-channel builds use a separate ad unit from the normal double one.
            val codeId = if (Tools.isCheckChannel(activity)) Config.TTA.CHECK_DOUBLE else Config.TTA.DOUBLE
            // The ad is tagged with the cached user id, so DbManager must be set up by the time of
            // the tap, or the !! throws.
            TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(
                AdSlot.Builder().setCodeId(codeId)
                    .setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(1080, 1920)
                    .setRewardName("金币")
                    .setRewardAmount(1)
                    .setUserID(DbManager.INSTANCE!!.userId)
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build(),
                RewardVedioAdListener(this, activity)
            )
        }
    }

    fun show(gold: Int) {
        this.gold.text = "恭喜获得${gold}金币"
        dialogPlus.show()
        // The flag is set after show; the dismiss listener clears it whether the close button, a
        // back press or outside tap, or other code dismisses.
        MicroTalk.setDialogShowing(true)
    }

    /**
     * Refreshes the cached user from the server and tells other screens; a failure is only logged.
     */
    fun requestUserInfo() {
        RetrofitManager.instance.create(UserService::class.java)
                .requestUserInfo(DbManager.INSTANCE?.dbUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Parsing sits in the subscriber, after observeOn, so it runs on the main
                    // thread.
                    DbManager.INSTANCE?.insertUser(JSONObject.parseObject(it, RequestUserInfoResp::class.java).data)
                    EventBus.getDefault().post(RefreshUserEvent())
                }, { LogUtils.d("requestUserInfo === $it") })
    }
}
