/*
 * Drives the home step screen. It shows today's step count with the distance, duration, calories
 * and money figure derived from it, plays a walking animation and bouncing coin buttons, and links
 * to the step module's activities. onViewReady registers for EventBus and builds the view model,
 * and initView wires the views; initView needs vm and binding, so onViewReady must have run first.
 * EventBus handlers then react to login, coin, red-packet, step and pull events, mostly raised by
 * the view model. Coins reappear 30 minutes after their last tap, using timestamps kept in
 * ShareData, and a one-second Timer asks the view model once for a red-packet task.
 */
package com.syvavel.ttzlzq.view.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import co.mobiwise.materialintro.view.MaterialIntroView
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.analytics.Analytics
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.databinding.MainFragmentBinding
import com.syvavel.ttzlzq.event.GetRedPacketEvent
import com.syvavel.ttzlzq.event.LoginEvent
import com.syvavel.ttzlzq.event.MainCategroyFirstLoadEvent
import com.syvavel.ttzlzq.event.MainCategroyReloadEvent
import com.syvavel.ttzlzq.event.MainRandCategroyLoadEvent
import com.syvavel.ttzlzq.event.PullDoneEvent
import com.syvavel.ttzlzq.event.RecvGoldEvent
import com.syvavel.ttzlzq.event.RefreshStepEvent
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.event.ShowRedPacketEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.model.User
import com.syvavel.ttzlzq.utils.AnimateUtils
import com.syvavel.ttzlzq.utils.ToastUtils
import com.syvavel.ttzlzq.utils.Tools
import com.syvavel.ttzlzq.view.activity.LoginActivity
import com.syvavel.ttzlzq.view.dialog.RecvGoldDialog
import com.syvavel.ttzlzq.view.dialog.RedPacketDialog
import com.syvavel.ttzlzq.view.elastic.ElasticTextView
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout
import com.syvavel.ttzlzq.viewmodel.MainCategoryViewModel
import com.zalroria.step.BodyRecordActivity
import com.zalroria.step.CountTimeActivity
import com.zalroria.step.CustomTargetActivity
import com.zalroria.step.StepActivity
import com.zalroria.step.StepUserManager
import com.zalroria.step.dialog.WXHintDialog
import com.zalroria.step.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainFragment : BaseFragment<MainFragmentBinding>() {
    /**
     * Assigned at the end of onViewReady; being lateinit, any use before that (for example in
     * checkShowContent or a coin tap) throws.
     */
    lateinit var vm: MainCategoryViewModel
    /**
     * Set after the first timer tick that passes every check, so the red-packet check runs at most
     * once per fragment instance, even though the timer keeps ticking.
     */
    var hasRedPacketChecked: Boolean = false
    /**
     * Only written by the reward dialog callback in getRedPacket and read there for logging.
     */
    var bgetRedPackage = false;
    /**
     * Follows onResume/onPause; the timer tick acts only while this is true, so the check never
     * fires for a paused screen.
     */
    var isActive = false
    /**
     * Replaced by each startGoldCount call and cancelled in onDestroy; null before the first call.
     */
    var timer: Timer? = null

    /**
     * Cached user row; read from DbManager in onViewReady and refreshed by the login, user-refresh
     * and gold handlers; the timer needs it non-null.
     */
    var user: User? = null

    override fun onInit() {
        initView()
    }

    override fun onViewReady() {
        // EventBus rejects a second register call for the same subscriber, so this must run once
        // per instance; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this)

        user = DbManager.INSTANCE?.userInfo()
        // Lets LiveData bound in the layout observe this fragment's lifecycle.
        binding!!.lifecycleOwner = this;
        // The ViewModel is stored in this fragment's own store under the class's simple name, so
        // it survives configuration changes of this fragment; the factory receives the
        // Application.
        binding!!.vm = ViewModelProvider(
            this, MainCategoryViewModel.ViewModelFactory(
                requireActivity().application
            )
        ).get(
            this::class.java.simpleName,
            MainCategoryViewModel::class.java
        )
        vm = binding!!.vm!!
    }

    override fun getLayoutRes(): Int {
        return R.layout.main_fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        // Event delivery and the timer stop only here, not when the view is destroyed, so handlers
        // can still run while binding is gone; most of them reach views through binding?.
        EventBus.getDefault().unregister(this)
        timer?.cancel()
    }

    fun initView() {

        // Hands today's step count, as a string, to the step module for syncing.
        StepUserManager.getInstance().syncSteps(requireActivity(), "${StepUserManager.getInstance().todaySteps}")

        // The ad loads asynchronously and only enters adContainer after it renders; see
        // loadNativeAd.
        loadNativeAd();

        setStepText(StepUserManager.getInstance().todaySteps)

        binding?.walkingView?.imageAssetsFolder = "lottie/"
        binding?.walkingView?.setAnimation("walking.json")
        binding?.walkingView?.loop(true)
        binding?.walkingView?.playAnimation()
        // A scaleX of -1 mirrors the animation horizontally, so the walker faces the other way.
        binding?.walkingView?.scaleX = -1f

        binding?.newHomeShareFriend?.setOnClickListener {
            var user = DbManager.INSTANCE?.userInfo()
            // Only a user row with isSignIn == 0 goes to login; a null user falls through to the
            // share branch with a null invite code.
            if (user != null && user.isSignIn == 0) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
            } else {
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.invite_friend_page)
                // Draws the user's invite code in red at size 60 onto the invite page image,
                // placed 20 px above its vertical middle.
                val watermark = Utils.addTextWatermark(
                    activity,
                    bitmap,
                    user?.inviteCode,
                    60, Color.RED,
                    (bitmap.height / 2).toFloat() - 20,
                    true
                )
                val cr: ContentResolver = requireActivity().contentResolver
                // insertImage saves the watermarked bitmap into the shared image store and returns
                // its content URI as a string, which becomes the stream that is shared.
                val uri = Uri.parse(
                    MediaStore.Images.Media.insertImage(
                        cr,
                        watermark,
                        null,
                        null
                    )
                )
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
                shareIntent.type = "image/*"
                startActivity(Intent.createChooser(shareIntent, "分享到"))
            }
        }
        // On a check channel the share button is hidden, just as the coins are further down.
        if (Tools.isCheckChannel(requireActivity())) {
            binding?.newHomeShareFriend?.visibility = View.GONE
        }

        binding?.syncWxStep?.setOnClickListener {
            showWXHint()
        }
        binding?.stepBtn?.setOnClickListener {
            // The step button reuses the sync button's click, so both show the same hint dialog.
            binding?.syncWxStep?.performClick()
        }
        binding?.bodyRecord?.setOnClickListener {
            val targetRecordIntent = Intent(activity, BodyRecordActivity::class.java)
            startActivity(targetRecordIntent)
        }
        binding?.targetRecord?.setOnClickListener {
            val targetRecordIntent = Intent(activity, CustomTargetActivity::class.java)
            startActivity(targetRecordIntent)
        }
        binding?.sportRecord?.setOnClickListener {
            val sportRecordIntent = Intent(activity, CountTimeActivity::class.java)
            startActivity(sportRecordIntent)
        }

        //金币跳动动画
        if (!Tools.isCheckChannel(requireActivity())) {
            // Posting to a view delays the bounces until layout is done; the coins then start at
            // 0, 700, 300 and 1000 ms, and the money label at 1000 ms with a smaller amplitude (4
            // instead of 10, scaled by getScaleSize).
            binding?.loaddingView?.post {
                AnimateUtils.runTranslateBounce(
                    binding!!.coin1, SystemUtils.getScaleSize(
                        requireActivity(), 10
                    ), 2000
                )
                Scheduler.delay({
                    AnimateUtils.runTranslateBounce(
                        binding!!.coin2, SystemUtils.getScaleSize(
                            requireActivity(), 10
                        ), 2000
                    )
                }, 700)
                Scheduler.delay({
                    AnimateUtils.runTranslateBounce(
                        binding!!.coin3, SystemUtils.getScaleSize(
                            requireActivity(), 10
                        ), 2000
                    )
                }, 300)
                Scheduler.delay({
                    AnimateUtils.runTranslateBounce(
                        binding!!.coin4, SystemUtils.getScaleSize(
                            requireActivity(), 10
                        ), 2000
                    )
                }, 1000)
                Scheduler.delay({
                    AnimateUtils.runTranslateBounce(
                        binding!!.rmb, SystemUtils.getScaleSize(
                            requireActivity(), 4
                        ), 2000
                    )
                }, 1000)
            }
        }

        binding?.let {
            // The loading state stays until checkShowContent finds a registered user.
            it.loaddingView.showLoading()
            it.tiliTipLayout.findViewById<ElasticTextView>(R.id.Iknow).setOnClickListener {
                hideTiliLayout()
            }

            // A retry re-fetches the user info; the loading view itself is only cleared by
            // checkShowContent.
            it.loaddingView.setOnRetryClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    requestUserInfo()
                }
            })

            it.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
                override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                    //延时
                    Scheduler.delay({
                        requestUserInfo()
                    }, 200)
                }

                override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {
                }

                override fun canRefresh(): Boolean {
                    return true
                }

                override fun canOnLoadMore(): Boolean {
                    return true
                }

            })
        }

        // The timer starts here only if a user was already stored when onViewReady ran; otherwise
        // userLogin starts it.
        if (user != null) startGoldCount()
        // The LoginEvent may have come before this tab existed; a user already fetched shows the
        // content now.
        checkShowContent()

        var tabs = mutableListOf<String>()

        resources.getStringArray(R.array.categories).forEach {
            tabs.add(it)
        }

        // A check channel hides the money label and all four coins; otherwise refreshGOld decides
        // each coin's visibility.
        if (Tools.isCheckChannel(requireActivity())) {
            binding!!.rmb.visibility = View.GONE
            binding?.coin1?.visibility = View.GONE
            binding?.coin2?.visibility = View.GONE
            binding?.coin3?.visibility = View.GONE
            binding?.coin4?.visibility = View.GONE
        } else {
            refreshGOld()
        }

        binding?.startSport?.setOnClickListener { view ->
            println("startsport")
            (Intent(requireActivity(), StepActivity::class.java)).let {
                startActivity(it)
            }
        }
        // Calls the event handler directly with a new event to fill the money and step labels on
        // first display.
        refreshStepCallback(RefreshStepEvent())
    }

    /**
     * Each coin is shown when canShowGold passes for its ShareData key. A tap asks the view model
     * for gold, hides the coin and stores the current time under a key, so canShowGold fails for
     * 30 minutes. This runs only from initView, so a coin hidden by a tap reappears only when the
     * view is initialised again.
     */
    fun refreshGOld() {
        if (canShowGold(Config.SHAREDATA.COIN1_TIME)) {
            binding?.coin1?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    recvGold()
                    binding?.coin1?.visibility = View.GONE

                    Config.SHAREDATA.IS_GUIDE_DATI
                    ShareData.putLong(Config.SHAREDATA.COIN1_TIME, System.currentTimeMillis())
                }
            }
        } else {
            binding?.coin1?.visibility = View.GONE
        }

        if (canShowGold(Config.SHAREDATA.COIN2_TIME)) {
            binding?.coin2?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    recvGold()
                    binding?.coin2?.visibility = View.GONE

                    Config.SHAREDATA.IS_GUIDE_DATI
                    ShareData.putLong(
                        Config.SHAREDATA.COIN1_TIME,
                        System.currentTimeMillis()
                    )
                }
            }
        } else {
            binding?.coin2?.visibility = View.GONE
        }


        if (canShowGold(Config.SHAREDATA.COIN2_TIME)) {
            binding?.coin2?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    recvGold()
                    binding?.coin2?.visibility = View.GONE

                    Config.SHAREDATA.IS_GUIDE_DATI
                    ShareData.putLong(
                        Config.SHAREDATA.COIN2_TIME,
                        System.currentTimeMillis()
                    )
                }
            }
        } else {
            binding?.coin2?.visibility = View.GONE
        }

        if (canShowGold(Config.SHAREDATA.COIN3_TIME)) {
            binding?.coin3?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    recvGold()
                    binding?.coin3?.visibility = View.GONE

                    Config.SHAREDATA.IS_GUIDE_DATI
                    ShareData.putLong(
                        Config.SHAREDATA.COIN3_TIME,
                        System.currentTimeMillis()
                    )
                }
            }
        } else {
            binding?.coin3?.visibility = View.GONE
        }

        if (canShowGold(Config.SHAREDATA.COIN4_TIME)) {
            binding?.coin4?.let {
                it.visibility = View.VISIBLE
                it.setOnClickListener {
                    recvGold()
                    binding?.coin4?.visibility = View.GONE

                    Config.SHAREDATA.IS_GUIDE_DATI
                    ShareData.putLong(
                        Config.SHAREDATA.COIN4_TIME,
                        System.currentTimeMillis()
                    )
                }
            }
        } else {
            binding?.coin4?.visibility = View.GONE
        }
    }

    fun recvGold() {
        // The result returns as a RecvGoldEvent, handled by recvGold(event).
        vm.recGold()
    }

    /**
     * Returns true once at least 30 × 60 × 1000 = 1,800,000 ms have passed since the stored time.
     * For example, a tap at 10:00:00 keeps the coin hidden until 10:30:00.
     */
    fun canShowGold(key: String): Boolean {
        var lastGoldTime = ShareData.getLong(key)
        return (System.currentTimeMillis() - lastGoldTime) >= 30 * 60 * 1000
    }

    /**
     * Logs an analytics event, then asks the ad SDK for one express ad sized 250 wide for the gold
     * slot. Only the first returned ad is rendered, and it is added to adContainer only in
     * onRenderSuccess, so a load error or render failure leaves the container as it was; errors
     * are only logged.
     */
    fun loadNativeAd() {
        var adContainer = binding!!.adContainer
        Analytics.logEvent(context, Config.EVENT.SHOW_RECV_GOLD)
        LogUtils.d("loadNativeAd start")
        var mAdNative = TTAdSdk.getAdManager().createAdNative(context)
        mAdNative.loadNativeExpressAd(
            AdSlot.Builder().setCodeId(Config.TTA.RECV_GOLD)
                .supportRenderControl().setExpressViewAcceptedSize(250f, 0f).setAdCount(1)
                .build(),
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String?) {
                    LogUtils.d("loadNativeAd onError $message")
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {
                    LogUtils.d("loadNativeAd success")
                    ads!!.take(1).forEach { ad ->
                        ad.setExpressInteractionListener(object :
                            TTNativeExpressAd.ExpressAdInteractionListener {
                            override fun onAdClicked(view: View, type: Int) {
                            }

                            override fun onAdShow(view: View, type: Int) {
                            }

                            override fun onRenderFail(view: View, msg: String, code: Int) {
                            }

                            // Adding the view after rendering means the container is only made
                            // visible once it holds a drawn ad.
                            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                                val lp = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                //加载广告并显示
                                adContainer.addView(ad.expressAdView, lp)
                                //显示广告
                                adContainer.visibility = View.VISIBLE
                            }
                        })
                        // Rendering is asynchronous; its outcome arrives in the interaction
                        // listener set above.
                        ad.render()
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        isActive = true
        LogUtils.d("mainfragment onResume")
    }

    override fun onPause() {
        super.onPause()
        isActive = false
        LogUtils.d("mainfragment onPause")
    }

    /**
     * Synchronized on the fragment so two calls cannot both create timers. The old timer is
     * cancelled and purged first, so repeated logins do not stack tickers. The user is reloaded
     * from the cache because a login may have just changed it.
     */
    fun startGoldCount() {
        synchronized(this) {
            user = DbManager.INSTANCE!!.cacheUser
            timer?.let {
                it.cancel()
                it.purge()
                timer = null
            }
            timer = Timer()
            // The task body runs on the Timer's own thread, so UI work is posted with
            // runOnUiThread. When the fragment is detached, activity is null and that tick does
            // nothing. The timer keeps firing every second after the first 1 s delay, even after
            // the check has run, until the fragment is destroyed.
            timer?.schedule(object : TimerTask() {
                override fun run() {
                    activity?.runOnUiThread {
                        if (user != null && !hasRedPacketChecked && DbManager.INSTANCE!!
                                .hasRegister() && !MicroTalk.isDialogShowing() && isActive
                        ) {
                            if (Config.showProduct) {
                                vm.checkRedPacketTask()
                            }
                            hasRedPacketChecked = true
                        }
                    }
                }
            }, 1000, 1000)
        }
    }

    /**
     * POSTING delivers on the thread that posted the event. A login reloads the user, restarts the
     * timer and shows the content; with fewer than 1000 steps today, the tip panel slides in after
     * 2 s.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun userLogin(event: LoginEvent) {
        user = DbManager.INSTANCE!!.cacheUser
        startGoldCount()
        checkShowContent()
        if (StepUserManager.getInstance().todaySteps < 1000) {
            Scheduler.delay({ showTiliLayout() }, 2000)
        }
    }

    /**
     * The dialog's callback chooses how the reward is earned: with ads on, a rewarded video plays
     * and the reward is requested when it closes (see showRewardVedio); with ads off, it is
     * requested at once.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun showRedPacket(event: ShowRedPacketEvent) {
        RedPacketDialog(requireActivity(), false) {
            if (Config.showAd) {
                showRewardVedio()
                ToastUtils.showToast(
                    requireActivity(),
                    R.drawable.emoji_se,
                    "看完视频将获得1~10元现金红包"
                )
            } else {
                vm.getRedPacketTask()
            }
        }.show(null)
    }

    /**
     * Shows steps divided by 10000 to two decimals as yuan, so 10000 steps gives "1.00元" and 2345
     * steps gives "0.23元". Also called directly from initView.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun refreshStepCallback(event: RefreshStepEvent) {
        var step = StepUserManager.getInstance().todaySteps;
        binding?.rmb?.let {
            it.text = String.format("%.2f元", step / 10000f)
        }
        binding?.steps?.let {
            it.text = "$step"
        }
    }

    /**
     * Holds the last loaded rewarded ad so its listener and show call use the same object.
     */
    var vedioAd: TTRewardVideoAd? = null
    /**
     * Shows a progress indicator, then loads one vertical rewarded video with a code chosen by
     * channel. The progress closes on error or on the cached callback. The reward request is tied
     * to onAdClose, not onRewardVerify, so closing the ad for any reason triggers it. context is
     * cast to Activity, so the fragment must be attached.
     */
    fun showRewardVedio() {
        var aty = context as Activity
        MicroTalk.showProgress(aty)
        var adManager = TTAdSdk.getAdManager()
        var adNativeLoader = adManager.createAdNative(aty);
        var spaceId = if (Tools.isCheckChannel(aty)) Config.TTA.CHECK_DOUBLE else Config.TTA.DOUBLE
        println("showRewardVedio => $spaceId")
        adNativeLoader.loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(spaceId)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setImageAcceptedSize(1080, 1920)
                .setRewardAmount(3)  //奖励数量
                .setUserID(DbManager.INSTANCE!!.userId)//用户id
                .setOrientation(TTAdConstant.VERTICAL) //视频播放方向
                .build(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    println("showRewardVedio => $message")
                    MicroTalk.closeProgress()
                }

                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    println("showRewardVedio loaded")
                    vedioAd = ad
                    vedioAd!!.setRewardAdInteractionListener(object :
                        TTRewardVideoAd.RewardAdInteractionListener {
                        override fun onAdShow() {

                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                            vm.getRedPacketTask()
                        }


                        override fun onVideoComplete() {
                        }

                        override fun onVideoError() {
                        }

                        override fun onRewardVerify(
                            rewardVerify: Boolean,
                            rewardAmount: Int,
                            rewardName: String?,
                            errorCode: Int,
                            errorMsg: String?
                        ) {
                        }

                        override fun onSkippedVideo() {
                        }

                    })
                    // The ad is shown as soon as it loads, without waiting for the cached
                    // callback.
                    vedioAd?.showRewardVideoAd(aty)
                }

                override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd?) {
                }

                override fun onRewardVideoCached() {
                    println("showRewardVedio cached")
                    MicroTalk.closeProgress()
                }
            }
        )
    }

    /**
     * Works through the numbers for one case. For 10000 steps, distance is 10000 × 0.6 / 1000 = 6
     * (shown as km), times is 6 × 14 = 84, the duration shows 84 / 60 = 1.4 hours, and calories
     * are 84 / 60 × 240 = 336. NumberFormat keeps at most two decimals and uses the default
     * locale's separators.
     */
    fun setStepText(steps: Int) {

        var numberFormat = NumberFormat.getNumberInstance()
        numberFormat.maximumFractionDigits = 2
        var distance = steps * 0.6f / 1000
        var times = distance * 14
        binding?.stepData?.let {
            it.text =
                "里程 ${numberFormat.format(distance)}公里  时长  ${numberFormat.format(times.toDouble() / 60)}小时"
        }

        binding?.stepKal?.let {
            it.text = "消耗卡路里 ${(times / 60 * 240).toInt()}千卡"
        }

    }

    var fullScreenVideoAd: TTFullScreenVideoAd? = null;
    /**
     * Same flow as showRewardVedio but with a full-screen video on a fixed code. The progress
     * closes on cached or error, and closing the ad requests the red-packet reward.
     */
    fun showFullVideo() {
        var aty = context as Activity
        MicroTalk.showProgress(aty)
        var adManager = TTAdSdk.getAdManager()
        var adNativeLoader = adManager.createAdNative(aty);
        adNativeLoader.loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId(Config.TTA.REDPACKAGE_FULL_VEDIO)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量
                .setUserID(DbManager.INSTANCE!!.userId)//用户id
                .setOrientation(TTAdConstant.VERTICAL) //视频播放方向
                .build(), object : TTAdNative.FullScreenVideoAdListener {
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                    fullScreenVideoAd = ad
                    fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                        }

                        override fun onAdVideoBarClick() {
                        }

                        override fun onAdClose() {
                            vm.getRedPacketTask()
                        }

                        override fun onVideoComplete() {
                        }

                        override fun onSkippedVideo() {
                        }
                    })
                    // Shown right after loading, before the cached callback runs.
                    fullScreenVideoAd?.showFullScreenVideoAd(aty);
                }

                override fun onFullScreenVideoCached() {
                    MicroTalk.closeProgress()
                }

                override fun onFullScreenVideoCached(ttFullScreenVideoAd: TTFullScreenVideoAd?) {
                }

                override fun onError(code: Int, message: String?) {
                    MicroTalk.closeProgress()
                    LogUtils.d("showFullVideo error  => $code,$message")
                }

            })
    }

    var introView : MaterialIntroView? = null;

    /**
     * Waits 300 ms and then shows the received-reward dialog with the reward amount as text; its
     * callback only sets bgetRedPackage.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun getRedPacket(event: GetRedPacketEvent) {
        Scheduler.delay({
            RedPacketDialog(requireActivity(), true) {
                LogUtils.d("getRedPackage = $bgetRedPackage")
                bgetRedPackage = true
            }.show(event.reward.toString())
        }, 300)
    }


    /**
     * Slides the tip panel down from translationY 0 to 300 scaled units over 500 ms. It always
     * starts at 0, not at the current offset.
     */
    fun hideTiliLayout() {

        val animator = ValueAnimator.ofFloat(
            0f,
            SystemUtils.getScaleSize(requireActivity(), 300).toFloat()
        )
        animator.addUpdateListener {
            binding?.let {
                (it.tiliTipLayout)?.let {
                    it.translationY = animator.animatedValue as Float
                }

            }
        }

        animator.duration = 500
        animator.start()
    }

    fun showTiliLayout() {
        // Animates from the panel's current offset back to 0, so it can reverse a hide that is
        // still running.
        val animator = ValueAnimator.ofFloat(binding!!.tiliTipLayout.translationY, 0f)
        animator.addUpdateListener {
            binding?.let {
                (it.tiliTipLayout)?.let {
                    it.translationY = animator.animatedValue as Float
                }

            }
        }
        animator.duration = 500
        animator.start()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun reload(event: MainCategroyReloadEvent) {
        LogUtils.d("reload === ")
    }

    /**
     * A gold value of zero or less means the daily limit was hit and only a toast appears;
     * otherwise the user is reloaded, since the balance changed, and the amount dialog opens.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun recvGold(event: RecvGoldEvent) {
        if (event.gold <= 0) {
            ToastUtils.showToast(
                requireActivity(),
                R.drawable.emoji_good,
                "已达到领取上限，明天再来吧~"
            )
        } else {
            user = DbManager.INSTANCE!!.cacheUser
            RecvGoldDialog(requireActivity()).show(event.gold)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun listFirstLoad(event: MainCategroyFirstLoadEvent) {
        LogUtils.d("MainFragment firstLoaded")
        // Each list-load event re-runs the same registration check as initView and login.
        checkShowContent()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun randFirstLoaded(event: MainRandCategroyLoadEvent) {
        LogUtils.d("MainFragment firstLoaded")
        when (event.status) {
        }
        checkShowContent()
    }


    /**
     * Only DbManager's registration state decides whether content replaces the loading view; the
     * two load flags from the view model are just logged. It can be called several times; each
     * call after registration shows the content again.
     */
    fun checkShowContent() {
        LogUtils.d("checkShowContetn => ${vm.isCategoryListLoaded}  ${vm.isRandCategoryLoaded}  ${DbManager.INSTANCE!!.hasRegister()}")
        if (DbManager.INSTANCE!!.hasRegister())
            binding!!.loaddingView.showContent(true);
    }

    /**
     * Closes whichever gesture is active, refresh first, with result code 0.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun pullDone(event: PullDoneEvent) {
        binding?.let {
            if (it.refresh.isRefreshing) {
                it.refresh.refreshFinish(0)
            } else if (it.refresh.isLoading) {
                it.refresh.loadmoreFinish(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun refreshUser(event: RefreshUserEvent) {
        // Posted by requestUserInfo after it stores fresh data, so the cached user follows the
        // database.
        user = DbManager.INSTANCE!!.cacheUser
    }

    /**
     * Fetches user info on the io scheduler and handles it on the main thread. The JSON string is
     * parsed with fastjson into RequestUserInfoResp, its data is inserted into DbManager, and then
     * RefreshUserEvent is posted so refreshUser reloads the cached user. The pull closes with
     * result 0 on success.
     */
    fun requestUserInfo() {
        val apiService = RetrofitManager.instance.create(UserService::class.java)
        apiService.requestUserInfo(DbManager.INSTANCE?.dbUserId()).subscribeOn(Schedulers.io())
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(object : Consumer<String> {
                override fun accept(it: String) {
                    var resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                    LogUtils.d("requestUserInfo === ${resp.data}")
                    DbManager.INSTANCE?.apply { insertUser(resp.data) }
                    EventBus.getDefault().post(RefreshUserEvent())
                    binding!!.refresh.refreshFinish(0)
                }
            }, object : Consumer<Throwable> {
                // An error consumer stops RxJava from raising an unhandled-error exception. A
                // failure closes the pull as failed.
                override fun accept(it: Throwable) {
                    binding?.refresh?.refreshFinish(PullToRefreshLayout.FAIL)
                }

            })


    }

    private fun showWXHint() {
        // Shows the step module's hint dialog centred, using the host activity.
        var dialog = WXHintDialog(activity)
        dialog.showDialogAtCenter()
    }

}
