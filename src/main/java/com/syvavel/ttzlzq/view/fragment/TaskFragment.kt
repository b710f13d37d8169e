/*
 * Runs the task screen: a seven-day sign-in strip, an achievement list and a daily task list, each
 * rebuilt from TaskViewModel data whenever EventBus delivers a load or refresh event. onViewReady
 * creates the view model and registers for events. onInit starts the task and sign-in loads once a
 * cached user exists, or waits for a LoginEvent. Each row button either claims a reward through
 * vm.getReward or starts the task through doTask, which opens an activity, a share menu or a
 * reward video ad. After a verified video reward, requestUserInfo reloads the user from the
 * server, stores it in DbManager and refreshes the gold label and lists.
 */
package com.syvavel.ttzlzq.view.fragment

import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.eventbus.SignInfoLoaded
import com.privetra.microtalk.eventbus.TaskFirstLoaded
import com.privetra.microtalk.eventbus.TaskLoaded
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.analytics.Analytics
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.databinding.FragmentTaskBinding
import com.syvavel.ttzlzq.event.GetRewardEvent
import com.syvavel.ttzlzq.event.LoginEvent
import com.syvavel.ttzlzq.event.RefreshTaskEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.model.TaskModel
import com.syvavel.ttzlzq.model.User
import com.syvavel.ttzlzq.utils.AnimateUtils
import com.syvavel.ttzlzq.utils.DateUtil
import com.syvavel.ttzlzq.utils.ResourceUtils
import com.syvavel.ttzlzq.utils.ToastUtils
import com.syvavel.ttzlzq.utils.Tools
import com.syvavel.ttzlzq.view.activity.PackageActivity
import com.syvavel.ttzlzq.view.dialog.InviteCodeDialog
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout
import com.syvavel.ttzlzq.viewmodel.TaskViewModel
import com.syvavel.ttzlzq.wxapi.WxMain
import com.zalroria.step.StepActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TaskFragment: BaseFragment<FragmentTaskBinding>() {

    /**
     * User read by the sign-in strip and the reward toasts. initView and onInit set it from the
     * DbManager cache, and requestUserInfo replaces it with the server copy.
     */
    var mUser: User? = null
    /**
     * lateinit and assigned in onViewReady. If onInit, an event handler or the pull-to-refresh
     * callback reaches it before then, it throws UninitializedPropertyAccessException.
     */
    lateinit var vm: TaskViewModel
    /**
     * Most recently loaded reward video. Both ad flows overwrite it and show it 200 ms after it
     * loads.
     */
    var vedioAd: TTRewardVideoAd? = null
    /**
     * These three lists hold the seven sign-in slots' layout, label and icon in day order, so
     * index i is day i+1. initSignLayout fills them on its first call only.
     */
    var mSignLayout = arrayListOf<View>()
    var mSignTextVIew = arrayListOf<TextView>()
    var mSignImageView = arrayListOf<ImageView>()
    /**
     * Animators for the sign-in strip: the bubble's slide, the unsigned day's bounce and the
     * seventh day's bounce. initSignLayout cancels all three before redrawing, so repeated redraws
     * don't stack animations.
     */
    var transDayAnim: ValueAnimator? = null
    var curDayAnim: ValueAnimator? = null
    var maxDayAnim: ValueAnimator? = null
    /**
     * Set when onInit finds no cached user. The next LoginEvent then reruns onInit, which clears
     * it.
     */
    var needRefresh = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Takes the cached user and starts the looping gold animation from assets/lottie/gold.json at
     * 0.8 speed and 1.5 scale. It also enables pull-down refresh only. taskLoaded calls this again
     * on every load, which restarts the animation and replaces the listener.
     */
    fun initView() {
        mUser = DbManager.INSTANCE?.cacheUser
        with(binding!!.gold) {
            setImageAssetsFolder("lottie/")
            setAnimation("gold.json")
            speed = 0.8F
            scaleX = 1.5F
            scaleY = 1.5F
            loop(true)
            playAnimation()
        }

        with(binding!!.refresh) {
            setPullUpEnable(false)
        }
        // A pull waits 200 ms and then reloads the task list. The header stays open until
        // taskLoaded calls refreshFinish.
        binding!!.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                Scheduler.delay({
                    LogUtils.d("pull => onRefresh")
                    vm.getTaskList()
                }, 200)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {

            }

            override fun canRefresh(): Boolean {
                return true
            }

            override fun canOnLoadMore(): Boolean {
                return false
            }
        })
    }

    /**
     * Needs a cached user, because the !! throws a NullPointerException when DbManager has none.
     * It reads the balance from the cache rather than from mUser, so it shows what requestUserInfo
     * last stored.
     */
    fun refreshGold() {
        val user = DbManager.INSTANCE?.cacheUser
        binding!!.curGold.text = "金币:" + user!!.balance.toString()
    }

    /**
     * Runs for every task list load, including pull-to-refresh ones. It re-runs initView, rebuilds
     * both lists, and then ends whichever refresh or load indicator is active so the pull header
     * closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority= 2)
    fun taskLoaded(event: TaskLoaded) {
        initView()
        refreshAchiLayout()
        refreshDayLayout()
        if (binding != null) {
            if (binding!!.refresh.isRefreshing) {
                binding!!.refresh.refreshFinish(0)
            } else if (binding!!.refresh.isLoading) {
                binding!!.refresh.loadmoreFinish(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority= 2)
    fun taskFirstLoaded(event: TaskFirstLoaded) {
        // Waits 200 ms, then switches the loading view to content, empty or error according to
        // event.status. The safe call on binding skips the switch if the view is already gone.
        Scheduler.delay({
            val loaddingView = binding?.loaddingView
            loaddingView?.let {
                if (event.status == Config.RESP.OK) {
                    loaddingView.showContent(true)
                } else if (event.status == Config.RESP.NO_MORE) {
                    loaddingView.showEmpty(true)
                } else {
                    loaddingView.showError(true)
                }
            }
        }, 200)
    }

    /**
     * This overload is picked by its GetRewardEvent parameter and is separate from the TaskModel
     * overload that requests the reward. It rebuilds both lists so the claimed row shows its new
     * state, then toasts the amount. It doesn't touch the gold label; refreshAll does that for
     * RefreshTaskEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority= 2)
    fun getReward(event: GetRewardEvent) {
        refreshAchiLayout()
        refreshDayLayout()
        ToastUtils.showToast(requireActivity(), "获得金币：" + event.reward.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority= 2)
    fun refresh(event: RefreshTaskEvent) {
        refreshAll()
    }

    /**
     * Rebuilds both lists and the gold label. Unlike taskLoaded, it leaves the pull-to-refresh
     * state and the sign-in strip as they are.
     */
    fun refreshAll() {
        refreshAchiLayout()
        refreshDayLayout()
        refreshGold()
    }

    /**
     * Redraws the sign-in strip each time sign data arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority= 2)
    fun signInfoLoaded(event: SignInfoLoaded) {
        initSignLayout()
    }

    /**
     * Delivered on the thread that posts the LoginEvent, with priority 1. It does anything only
     * when an earlier onInit found no cached user.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority= 1)
    fun userLogin(event: LoginEvent) {
        if (needRefresh) {
            onInit()
            needRefresh = false
        }
    }

    /**
     * Shows the loading state, then either defers until login when there is no cached user, or
     * starts the task list and sign data loads and draws the gold label. The loading view stays in
     * its loading state until taskFirstLoaded switches it.
     */
    override fun onInit() {
        binding!!.loaddingView.showLoading()
        if (DbManager.INSTANCE?.cacheUser == null) {
            needRefresh = true
            LogUtils.d("testing needRefresh => $needRefresh")
            return
        }
        mUser = DbManager.INSTANCE?.cacheUser
        LogUtils.d("testing needRefresh => " + DbManager.INSTANCE?.cacheUser)
        vm.getTaskList()
        vm.getSignData()
        refreshGold()
        needRefresh = false
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_task
    }

    /**
     * Creates the view model in this fragment's store, keyed by the class's simple name, and binds
     * it to the layout. It then registers with EventBus so the Subscribe methods start receiving
     * events. When ads are off it hides the sign-in strip, whose claim slot opens a reward video.
     */
    override fun onViewReady() {
        binding!!.lifecycleOwner = this
        binding!!.vm = ViewModelProvider(this, TaskViewModel.ViewModelFactory(requireActivity().application)).get(javaClass.simpleName, TaskViewModel::class.java)
        vm = binding!!.vm!!
        EventBus.getDefault().register(this)
        if (!com.syvavel.ttzlzq.config.Config.showAd) {
            binding!!.signTopLayout.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onViewReady.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Redraws the seven-day strip from mUser.continueSign, vm.has_sign and vm.signRecords. It also
     * writes the summary line with the streak and its rank percentage. It needs mUser set, because
     * the !! reads throw otherwise.
     */
    private fun initSignLayout() {
        transDayAnim?.cancel()
        transDayAnim = null
        curDayAnim?.cancel()
        curDayAnim = null
        maxDayAnim?.cancel()
        maxDayAnim = null
        // Hidden first, because only the claimable slot's branch shows the bubble again. When
        // nothing is claimable, the bubble stays hidden.
        binding!!.bb1Layout.visibility = View.GONE
        // Looks the slot views up by resource name, day_layout_1 to day_layout_7 and likewise for
        // text and image, under taskRoot.
        if (mSignLayout.isEmpty()) {
            for (i in 0..6) {
                mSignLayout.add(binding!!.taskRoot.findViewById(ResourceUtils.getId(requireActivity(), String.format("day_layout_%d", i + 1))))
                mSignTextVIew.add(binding!!.taskRoot.findViewById(ResourceUtils.getId(requireActivity(), String.format("day_text_%d", i + 1))))
                mSignImageView.add(binding!!.taskRoot.findViewById(ResourceUtils.getId(requireActivity(), String.format("day_image_%d", i + 1))))
            }
        }
        // continuedays is how many slots of the current week to highlight, and curday is the slot
        // index of the last signed day. For continueSign 9, continuedays is 2 and curday is 1. For
        // continueSign 7, both wrap: continuedays is 0 and curday is 6. For continueSign 0, curday
        // is -1, so with has_sign 0 the date stays today.
        val continuedays: Int = mUser!!.continueSign % 7
        val curday = (mUser!!.continueSign - 1) % 7
        val date = Date()
        // Moves the date back to the day shown in slot 0; the loop below steps it one day per slot.
        // With continueSign 3 and has_sign 1, slot 0 is two days ago and slot 2 is today. With
        // has_sign 0, slot 0 is three days ago and slot 3 is today's unsigned red packet. 86400000
        // is the number of milliseconds in a day.
        date.time = date.time - (if (vm.has_sign == 1) {
            curday
        } else {
            (curday + 1)
        }) * 86400000L

        LogUtils.d("initSignLayout => ,continuedays = $continuedays" + " has_sign = " + vm.has_sign)
        // Slots before continuedays are selected and show that date's reward. The slot at
        // continuedays is today's claimable red packet when has_sign is 0. Later slots show their
        // day number. date advances one day per slot, so getGoldByDate looks up the matching
        // record.
        for (i in 0..6) {
            val tv = mSignTextVIew[i]
            val iv = mSignImageView[i]
            val layout = mSignLayout[i]
            // Slot 6, the seventh day, uses its own selector drawable, and the other six share
            // one.
            if (i == 6) {
                iv.setImageResource(R.drawable.sign_gold_serven_selector)
            } else {
                iv.setImageResource(R.drawable.sign_gold_selector)
            }
            LogUtils.d("xxxx = " + iv.x + ",obj = " + iv)
            binding!!.signAlready.text = "已签到 " + continuedays + "/7 天"
            tv.textSize = 10F
            // The listener is cleared on every slot, so only the claimable slot ends up clickable.
            iv.setOnClickListener(null)
            if (i < continuedays) {
                iv.isSelected = true
                tv.setTextColor(Color.parseColor("#ff6432"))
                // getGoldByDate returns an empty string when no sign record falls on that date, so
                // the label then shows only the suffix.
                tv.text = getGoldByDate(date) + "金币"
                tv.textSize = 10F
            } else if (i == continuedays) {
                // has_sign 0 means today's sign-in is still open. The slot becomes a bouncing red
                // packet, the bubble is placed over it and slides, and a tap starts the sign-in
                // video.
                if (vm.has_sign == 0) {
                    iv.setImageResource(R.drawable.hongbao)
                    iv.isSelected = false
                    tv.text = (i + 1).toString() + "天"
                    tv.setTextColor(Color.parseColor("#000000"))
                    curDayAnim = AnimateUtils.runBounceInOut(iv, 1.05f, 2000)
                    binding!!.bb1Layout.visibility = View.VISIBLE
                    binding!!.bb1Layout.scaleY = 1.0f
                    var bob1Layout = (binding!!.bb1Layout.layoutParams as FrameLayout.LayoutParams)
                    // The bubble's left margin is the slot layout's x plus 14 units scaled by
                    // SystemUtils.getScaleSize.
                    bob1Layout.leftMargin = (layout.x + SystemUtils.getScaleSize(requireActivity(), 14)).toInt()
                    binding!!.bb1Layout.layoutParams = bob1Layout
                    LogUtils.d("leftMargin = " + bob1Layout.leftMargin+" i = "+ i + ", x = "+layout.x)
                    transDayAnim = AnimateUtils.runTranslateBounce(binding!!.bb1Layout, SystemUtils.getScaleSize(requireActivity(), 5), 3000)
                    iv.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(view: View?) {
                            showSignVedio()
                        }
                    })
                } else {
                    // Today is already signed, so only the image is reset. The label, colour and
                    // selection keep what earlier code set on this view.
                    iv.setImageResource(R.drawable.sign_gold_selector)
                }
            } else {
                iv.isSelected = false
                tv.setTextColor(Color.parseColor("#000000"))
                tv.text = (i + 1).toString() + "天"
            }
            date.time += 86400000L
            // Day seven bounces whenever it isn't selected, and the animator is kept in maxDayAnim
            // so the next redraw cancels it.
            if (i == 6 && !iv.isSelected) {
                maxDayAnim = AnimateUtils.runBounceInOut(iv, 1.05f, 2000)
            }
        }
        // The summary uses the full continueSign rather than the weekly remainder, and
        // getSignRankPercent turns it into a percentage.
        val continueday = "" + mUser!!.continueSign
        val percent = getSignRankPercent(mUser!!.continueSign).toString() + "%"
        val text = "您已经连续签到" + continueday + "天,击败了" + percent + "的用户"
        val ssb: SpannableStringBuilder = SpannableStringBuilder(text)
        var foreColor = ForegroundColorSpan(resources.getColor(R.color.continue_day_color))
        // The first span colours the day count right after the seven-character prefix. For
        // continueSign 12 it covers characters 7 to 9.
        ssb.setSpan(
            foreColor,
            "您已经连续签到".length,
            "您已经连续签到".length + mUser!!.continueSign.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        foreColor = ForegroundColorSpan(resources.getColor(R.color.continue_day_color))
        // The offsets count the characters of the prefix (7), the five-character separator and the
        // day digits. For continueSign 12 and 24%, this span covers characters 14 to 17. Changing
        // the wording of text above requires changing these offsets to match.
        ssb.setSpan(
            foreColor,
            "您已经连续签到".length + "天，击败了".length + continueday.length,
            "您已经连续签到".length + "天，击败了".length + continueday.length + percent.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding!!.tipText.text = ssb
    }

    /**
     * Shows the progress dialog and loads one vertical reward video for the sign-in slot, tagged
     * with the user id. It shows the video once loaded. A verified reward then reloads the user,
     * toasts the gold granted, reloads sign data and updates the gold label.
     */
    fun showSignVedio() {
        MicroTalk.showProgress(requireActivity())
        val manager = TTAdSdk.getAdManager()
        val uid: String? = DbManager.INSTANCE!!.userId
        val adNativeLoader = manager.createAdNative(requireActivity())
        // The check channel uses a different ad code id from the normal build.
        val CODEID = if (Tools.isCheckChannel(requireActivity())) com.syvavel.ttzlzq.config.Config.TTA.CHECK_DAY_SIGN else com.syvavel.ttzlzq.config.Config.TTA.DAY_SIGN
        adNativeLoader.loadRewardVideoAd(
            AdSlot.Builder().setCodeId(CODEID)
                .setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(1) // 奖励的数量
                .setUserID(uid)// 用户id
                .setOrientation(TTAdConstant.VERTICAL)
                .build(), object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    // A load failure only closes the progress dialog, and nothing else reacts to
                    // it.
                    MicroTalk.closeProgress()
                }

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                    vedioAd = ttRewardVideoAd
                    // The interaction listener is attached before the delayed show, so the show
                    // and reward callbacks are received. onAdShow logs the sign-in video analytics
                    // event.
                    vedioAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {
                            Analytics.logEvent(requireActivity(), com.syvavel.ttzlzq.config.Config.EVENT.SHOW_SIGN_VEDIO)
                        }

                        override fun onAdVideoBarClick() {}
                        override fun onAdClose() {}
                        override fun onVideoComplete() {}
                        override fun onVideoError() {}
                        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                            // Only a verified reward triggers the follow-up. requestUserInfo
                            // replaces mUser first, so last_reward in the toast comes from the
                            // freshly loaded user.
                            if (rewardVerify) {
                                Scheduler.delay({
                                    requestUserInfo {
                                        ToastUtils.showToast(
                                            requireActivity(),
                                            R.drawable.emoji_good,
                                            "签到成功，获得" + mUser!!.last_reward + "金币"
                                        )
                                        vm.getSignData()
                                        refreshGold()
                                    }
                                }, 1)
                            }
                        }

                        override fun onSkippedVideo() {}
                    })
                    Scheduler.delay({ vedioAd?.showRewardVideoAd(requireActivity()) }, 200)
                }

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {}
                // The progress dialog closes here, in the cached callback without arguments. The
                // overload that takes the ad does nothing.
                override fun onRewardVideoCached() {
                    MicroTalk.closeProgress()
                }
            })
    }

    /**
     * Follows the same flow as showSignVedio, but with the task ad code ids and a media extra
     * naming task 3. A verified reward reloads the user, toasts the gold, updates the gold label
     * and reloads the task list instead of the sign data. No analytics event is logged on show.
     */
    fun showTaskRewardVedio() {
        MicroTalk.showProgress(requireActivity())
        val manager = TTAdSdk.getAdManager()
        val uid: String? = DbManager.INSTANCE!!.userId
        val adNativeLoader = manager.createAdNative(requireActivity())
        val CODEID = if (Tools.isCheckChannel(requireActivity())) com.syvavel.ttzlzq.config.Config.TTA.TASK_CHECK else com.syvavel.ttzlzq.config.Config.TTA.TASK_VEDIO
        adNativeLoader.loadRewardVideoAd(
            AdSlot.Builder().setCodeId(CODEID)
                .setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(1) // 奖励的数量
                .setUserID(uid)// 用户id
                .setMediaExtra("task_id=3")
                .setOrientation(TTAdConstant.VERTICAL)
                .build(), object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    MicroTalk.closeProgress()
                }

                override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                    vedioAd = ttRewardVideoAd
                    vedioAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {

                        }

                        override fun onAdVideoBarClick() {}
                        override fun onAdClose() {}
                        override fun onVideoComplete() {}
                        override fun onVideoError() {}
                        override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, errorMsg: String) {
                            if (rewardVerify) {
                                Scheduler.delay({
                                    requestUserInfo {
                                        ToastUtils.showToast(
                                            requireActivity(),
                                            "观看视频结束，获得" + mUser!!.last_reward + "金币"
                                        )
                                        refreshGold()
                                        vm.getTaskList()
                                    }
                                }, 1)
                            }
                        }

                        override fun onSkippedVideo() {}
                    })
                    Scheduler.delay({ vedioAd?.showRewardVideoAd(requireActivity()) }, 200)
                }

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {}
                override fun onRewardVideoCached() {
                    MicroTalk.closeProgress()
                }
            })
    }

    /**
     * Fetches the user on the io scheduler and handles the result on the main thread. It parses
     * the JSON response, stores res.data in DbManager, replaces mUser, and only then calls
     * callback, so the callback sees the new user.
     */
    fun requestUserInfo(callback: ()->Unit) {
        RetrofitManager.instance.create(UserService::class.java)
            .requestUserInfo(DbManager.INSTANCE?.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val res = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                DbManager.INSTANCE?.insertUser(res.data)
                mUser = res.data
                callback()
            }, {
                // On failure the error is only logged and callback is never called, so the
                // caller's toast and refreshes are skipped.
                LogUtils.d("requestUserInfo === " + it.stackTrace)
            })
    }

    /**
     * Maps a streak length to the percentage shown in the summary line. Examples: 0 gives 0; 5
     * gives 5/2+8 = 10; 20 gives 10+18 = 28; 50 gives 10+35 = 45; 200 gives 20+55 = 75; 500 is
     * capped at 98 instead of 105. Negative values fall into the last branch.
     */
    private fun getSignRankPercent(days: Int): Int {
        if (days == 0) return 0
        return if (days in 1..10) {
            days / 2 + 8
        } else if (days in 11..30) {
            days / 2 + 18
        } else if (days in 31..100) {
            days / 5 + 35
        } else {
            Math.min(days / 10 + 55, 98)
        }
    }

    /**
     * Scans vm.signRecords in order and returns the reward of the first record whose date
     * DateUtil.sameDay matches with the given date. It returns an empty string when there is none.
     */
    private fun getGoldByDate(date: Date): String {
        LogUtils.d("getCashRecordByDate size " + vm.signRecords.size)
        for (cash in vm.signRecords) {
            val now = Date()
            LogUtils.d("getCashRecordByDate data = " + now)
            if (DateUtil.sameDay(cash.date, date)) {
                return cash.reward.toString()
            }
        }
        return ""
    }

    /**
     * Ids without a case, such as 10, 12, 13 or 22, get the default icon. Several ids share an
     * icon, for example 14 to 16.
     */
    fun getIconByTaskId(task: TaskModel): Int {
        when(task.taskId) {
            1 -> {
                return R.drawable.task_login
            }
            2 -> {
                return R.drawable.task_login
            }
            3 -> {
                return R.drawable.task_video
            }
            4 -> {
                return R.drawable.task_answer
            }
            5 -> {
                return R.drawable.task_zhengquelv3
            }
            6 -> {
                return R.drawable.task_zhengquelv2
            }
            7 -> {
                return R.drawable.task_right_rate
            }
            8 -> {
                return R.drawable.task_invite
            }
            9 -> {
                return R.drawable.task_haoyou2
            }
            11 -> {
                return R.drawable.share_icon
            }
            14 -> {
                return R.drawable.task_sign
            }
            15 -> {
                return R.drawable.task_sign
            }
            16 -> {
                return R.drawable.task_sign
            }
            17 -> {
                return R.drawable.task_gold
            }
            18 -> {
                return R.drawable.task_gold2
            }
            19 -> {
                return R.drawable.task_gold3
            }
            20 -> {
                return R.drawable.task_write_invite_code
            }
            21 -> {
                return R.drawable.task_get_cash
            }
            23  -> {
                return R.drawable.task_answer
            }
            24  -> {
                return R.drawable.task_answer
            }
            25  -> {
                return R.drawable.task_answer
            }
            26  -> {
                return R.drawable.task_answer
            }
            else -> {
                return R.drawable.statics_dati_icon
            }
        }
    }

    /**
     * Rebuilds the achievement list from vm.achiTask on every call. Each button's bounce animator
     * is kept in its tag so it can be cancelled when its row is removed.
     */
    fun refreshAchiLayout() {
        // The old rows' animators are cancelled before removeAllViews, while those rows can still
        // be found in the container.
        cancelBounces(binding!!.achiContainer)
        binding!!.achiContainer.removeAllViews()
        LogUtils.d("refreshAchiLayout => " + vm.achiTask.size)
        for (task in vm.achiTask) {
            val itemView = layoutInflater.inflate(R.layout.task_item, null)
            val title = itemView.findViewById<TextView>(R.id.title)
            val desc = itemView.findViewById<TextView>(R.id.desc)
            val icon = itemView.findViewById<ImageView>(R.id.icon)
            val reward = itemView.findViewById<TextView>(R.id.reward)
            val recv = itemView.findViewById<TextView>(R.id.recv)
            recv.tag?.let {
                (recv.tag as ValueAnimator).cancel()
                recv.tag = null
            }
            recv.setOnClickListener(null)
            icon.setImageResource(getIconByTaskId(task))
            title.text = task.taskName
            desc.text = task.des
            reward.text = "+" + task.amount.toString()
            // State 0 is claimable: a red button that bounces and claims through getReward(task).
            // State 1 is done and has no listener. State 2 is unfinished: its label comes from
            // dealUnfinishText, a tap runs doTask, and only task 3 bounces. Any other state keeps
            // the layout's default button.
            if (task.state == 0) {
                recv.text = "领奖励"
                recv.setBackgroundResource(R.drawable.round_conner_red)
                recv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        getReward(task)
                    }
                })
                recv.tag = AnimateUtils.runBounceInOut(recv, 1.05f, 2000)
            } else if (task.state == 1) {
                recv.text = "已完成"
                recv.setBackgroundResource(R.drawable.round_conner_blue_15dp)
            } else if (task.state == 2) {
                recv.text = dealUnfinishText(task)
                recv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        doTask(task)
                    }
                })
                if (task.taskId == 3) {
                    recv.tag = AnimateUtils.runBounceInOut(recv, 1.05f, 2000)
                }
            }
            LogUtils.d("refreshAchiLayout => $task")
            binding!!.achiContainer.addView(itemView)
            binding!!.achiContainer.invalidate()
        }
    }

    /** Stops the bounce animators of the rows about to be removed from the list. */
    private fun cancelBounces(list: ViewGroup) {
        for (i in 0 until list.childCount) (list.getChildAt(i).findViewById<View>(R.id.recv).tag as? ValueAnimator)?.cancel()
    }

    /**
     * Builds rows the same way as refreshAchiLayout, but over vm.dayTask and with two differences.
     * Video tasks 3, 15 and 16 are skipped when ads are off. A task with limite above 1 shows its
     * progress in the title, so finishCount 2 and limite 5 give the name followed by (2/5).
     */
    fun refreshDayLayout() {
        cancelBounces(binding!!.dayContainer)
        binding!!.dayContainer.removeAllViews()
        for (task in vm.dayTask) {
            if (task.taskId == 3 || task.taskId == 15 || task.taskId == 16) {
                if (!com.syvavel.ttzlzq.config.Config.showAd) continue
            }
            val itemView = layoutInflater.inflate(R.layout.task_item, null)
            val title = itemView.findViewById<TextView>(R.id.title)
            val desc = itemView.findViewById<TextView>(R.id.desc)
            val icon = itemView.findViewById<ImageView>(R.id.icon)
            val reward = itemView.findViewById<TextView>(R.id.reward)
            val recv = itemView.findViewById<TextView>(R.id.recv)
            recv.tag?.let {
                (recv.tag as ValueAnimator).cancel()
                recv.tag = null
            }
            icon.setImageResource(getIconByTaskId(task))
            if (task.limite > 1) {
                title.text = task.taskName + "(" + task.finishCount + "/" + task.limite + ")"
            } else {
                title.text = task.taskName
            }
            if (task.state == 0) {
                recv.text = "领奖励"
                recv.setBackgroundResource(R.drawable.round_conner_red)
                recv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        getReward(task)
                    }
                })
                recv.tag = AnimateUtils.runBounceInOut(recv, 1.05f, 2000)
            } else if (task.state == 1) {
                recv.text = "已完成"
                recv.setBackgroundResource(R.drawable.round_conner_blue_15dp)
            } else if (task.state == 2) {
                recv.text = dealUnfinishText(task)
                recv.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        doTask(task)
                    }
                })
                if (task.taskId == 3) {
                    recv.tag = AnimateUtils.runBounceInOut(recv, 1.05f, 2000)
                }
            }
            desc.text = task.des
            reward.text = "+" + task.amount.toString()
            binding!!.dayContainer.addView(itemView)
            binding!!.dayContainer.invalidate()
        }
    }

    /**
     * Sends the task id as a string to vm.getReward for the listed ids. Any other id, such as 2 or
     * 11, is ignored even when its row shows the claim button.
     */
    fun getReward(task: TaskModel) {
        when(task.taskId) {
            1 -> vm.getReward(task.taskId.toString())
            3 -> vm.getReward(task.taskId.toString())
            4 -> vm.getReward(task.taskId.toString())
            5 -> vm.getReward(task.taskId.toString())
            6 -> vm.getReward(task.taskId.toString())
            7 -> vm.getReward(task.taskId.toString())
            8 -> vm.getReward(task.taskId.toString())
            9 -> vm.getReward(task.taskId.toString())
            13 -> vm.getReward(task.taskId.toString())

            14 -> vm.getReward(task.taskId.toString())
            15 -> vm.getReward(task.taskId.toString())
            16 -> vm.getReward(task.taskId.toString())
            17 -> vm.getReward(task.taskId.toString())
            18 -> vm.getReward(task.taskId.toString())
            19 -> vm.getReward(task.taskId.toString())
            20 -> vm.getReward(task.taskId.toString())
            21 -> vm.getReward(task.taskId.toString())
            23 -> vm.getReward(task.taskId.toString())
            24 -> vm.getReward(task.taskId.toString())
            25 -> vm.getReward(task.taskId.toString())
            26 -> vm.getReward(task.taskId.toString())
        }
    }

    /**
     * Starts the unfinished task for a tapped state-2 button. Ids 3 and 17 to 19 open the task
     * video, 14 to 16 the sign-in video, and the exercise tasks open StepActivity. Ids without a
     * case, such as 26, do nothing.
     */
    fun doTask(task: TaskModel) {
        when(task.taskId) {
            3 -> showTaskRewardVedio()
            4 -> startActivity(Intent(requireActivity(), StepActivity::class.java))
            5 -> startActivity(Intent(requireActivity(), StepActivity::class.java))
            6 -> startActivity(Intent(requireActivity(), StepActivity::class.java))
            7 -> startActivity(Intent(requireActivity(), StepActivity::class.java))
            // Builds the share menu and pops it up anchored on the loading view; ids 9 and 13 do
            // the same.
            8 -> {
                WxMain.initShareMenu(requireActivity(), "")
                WxMain.showMenuPopup(requireActivity(), binding!!.loaddingView)
            }
            9 -> {
                WxMain.initShareMenu(requireActivity(), "")
                WxMain.showMenuPopup(requireActivity(), binding!!.loaddingView)
            }
            13 -> {
                WxMain.initShareMenu(requireActivity(), "")
                WxMain.showMenuPopup(requireActivity(), binding!!.loaddingView)
            }
            14 -> showSignVedio()
            15 -> showSignVedio()
            16 -> showSignVedio()
            17 -> showTaskRewardVedio()
            18 -> showTaskRewardVedio()
            19 -> showTaskRewardVedio()
            20 -> {
                // Opens the invite code dialog only while the cached user has no invite code, and
                // otherwise the tap does nothing. The !! reads need a cached user.
                if (TextUtils.isEmpty(DbManager.INSTANCE!!.cacheUser!!.beInviteCode)) {
                    InviteCodeDialog(requireActivity()).show()
                }
            }
            21 -> {
                startActivity(Intent(requireActivity(), PackageActivity::class.java))
            }
            23 -> {
                startActivity(Intent(requireActivity(), StepActivity::class.java))
            }
            24 -> {
                startActivity(Intent(requireActivity(), StepActivity::class.java))
            }
            25 -> {
                startActivity(Intent(requireActivity(), StepActivity::class.java))
            }
        }
    }

    /**
     * Gives the button label for a state-2 task. It doesn't track doTask exactly: 14 to 16 get the
     * default label, and 26 has a label but no doTask case.
     */
    fun dealUnfinishText(task: TaskModel) : String {
        when(task.taskId) {
            3 -> return "领奖励"
            4 -> return "去运动"
            5 -> return "去运动"
            6 -> return "去运动"
            7 -> return "去运动"
            8 -> return "去邀请"
            9 -> return "去邀请"
            13 -> return "去分享"
            17 -> return "赚金币"
            18 -> return "赚金币"
            19 -> return "赚金币"
            20 -> return "去填写"
            21 -> return "去完成"
            23 -> return "去运动"
            24 -> return "去运动"
            25 -> return "去运动"
            26 -> return "去对战"
            else -> {
                return "未完成"
            }
        }
    }
}
