/*
 * Loads a reward video ad for a RecvGoldDialog and plays it on the given activity. When loading
 * succeeds, the ad is stored on the dialog, an interaction listener is attached, and the ad is
 * shown at once. A verified reward makes the dialog request user info; otherwise a toast appears.
 * In both cases the dialog is then dismissed. A load error or the cached callback only closes the
 * progress indicator.
 */
package com.syvavel.ttzlzq.view.dialog

import android.app.Activity

import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.utils.LogUtils
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.utils.ToastUtils

class RewardVedioAdListener(private val dialog: RecvGoldDialog, private val activity: Activity) :
    TTAdNative.RewardVideoAdListener {
    override fun onError(code: Int, message: String) {
        LogUtils.d("loadSignTTaVedio error : $message")
        MicroTalk.closeProgress()
    }


    override fun onRewardVideoCached() {
        LogUtils.d("loadSignTTaVedio onLoad")
        MicroTalk.closeProgress()
    }

    override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
    }

    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
        // The ad is stored on the dialog first, because both following calls read it back through
        // dialog.vedioAd.
        dialog.vedioAd = ad

        dialog.vedioAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                // The !! requires dialog.context to be non-null whenever the ad appears.
                ToastUtils.showToast(dialog.context!!,R.drawable.emoji_good,"看完视频后可领取双倍奖励")
            }

            override fun onAdVideoBarClick() {
            }

            override fun onAdClose() {
            }

            override fun onVideoComplete() {
            }

            override fun onVideoError() {
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String,
                errorCode: Int,
                errorMsg: String
            ) {
                LogUtils.d("onRewardVerify => $rewardVerify, i$rewardAmount,s = $rewardName,i1 = $errorCode,s1 = $errorMsg")
                // The callback's thread is not assumed, so the dialog and toast work is posted to
                // the UI thread of the activity.
                activity.runOnUiThread {
                    if (rewardVerify) {
                        dialog.requestUserInfo()
                    } else {
                        ToastUtils.showToast(activity, "翻倍失败")
                    }
                    dialog.dialogPlus.dismiss()
                }

            }

            override fun onSkippedVideo() {
            }

        })
        // The ad is shown right after loading, without waiting for a cached callback.
        dialog.vedioAd?.showRewardVideoAd(activity)

    }

}
