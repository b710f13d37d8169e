package com.syvavel.ttzlzq.view.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.glide.RoundConerFactory
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.databinding.FragmentInfoBinding
import com.syvavel.ttzlzq.event.LoginEvent
import com.syvavel.ttzlzq.event.RefreshUserEvent
import com.syvavel.ttzlzq.event.UnReadNotifiEvent
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.RequestUserInfoResp
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.model.ConfigModel
import com.syvavel.ttzlzq.model.User
import com.syvavel.ttzlzq.utils.ToastUtils
import com.syvavel.ttzlzq.utils.Tools
import com.syvavel.ttzlzq.view.activity.CashRecordActivity
import com.syvavel.ttzlzq.view.activity.FeedBackActivity
import com.syvavel.ttzlzq.view.activity.InfoSettingActivity
import com.syvavel.ttzlzq.view.activity.LoginActivity
import com.syvavel.ttzlzq.view.activity.NotificationListActivity
import com.syvavel.ttzlzq.view.activity.PackageActivity
import com.syvavel.ttzlzq.view.activity.PrivacyActivity
import com.syvavel.ttzlzq.view.activity.PrivacyHWActivity
import com.syvavel.ttzlzq.view.activity.QAActivity
import com.syvavel.ttzlzq.view.activity.UserProtocolActivity
import com.syvavel.ttzlzq.view.dialog.InviteCodeDialog
import com.syvavel.ttzlzq.viewmodel.InfoViewModel
import com.syvavel.ttzlzq.wxapi.WxMain
import com.zalroria.step.StepCountTargetActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.text.equals

class InfoFragment : BaseFragment<FragmentInfoBinding>() {

    lateinit var vm: InfoViewModel

    override fun getLayoutRes(): Int {
        return R.layout.fragment_info
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    var mUser: User? = null
    var needRefresh = false
    var configModel: ConfigModel? = null

    fun initView() {
        binding!!.let {
            if (!Config.showProduct) {
                it.zhangdan.visibility = View.GONE
                it.colorLayout.setBackgroundColor(Color.parseColor("#43c7f5"))
            } else {
                it.colorLayout.setBackgroundColor(Color.parseColor("#FF683A"))
            }
            mUser = DbManager.INSTANCE?.cacheUser
            // Hide these entries when products are off or the channel is a check channel
            if (!Config.showProduct
                || Tools.isCheckChannel(activity!!)
            ) {
                it.qianbao.visibility = View.GONE
                it.wenti.visibility = View.GONE
                it.fenxiang.visibility = View.GONE
                it.yaoqingma.visibility = View.GONE
                it.zhangdan.visibility = View.GONE
                it.msg.visibility = View.GONE
            }
            // Version and market name are joined with an underscore, for example "1.2.0" and
            // "huawei" become "1.2.0_huawei".
            it.banbenm.text = SystemUtils.getVersionName(activity!!) + "_" + SystemUtils.getMarket(activity!!)
            if (TextUtils.isEmpty(mUser!!.head_img)) {
                // When there is no avatar URL, a sex value of 0 uses the male default and any
                // other value uses the female default.
                if (mUser!!.sex == 0) {
                    Glide.with(this@InfoFragment).load(R.drawable.default_man)
                        .apply(RoundConerFactory.getRoundOptions(activity!!))
                        .into(it.headImg)
                } else {
                    Glide.with(this@InfoFragment).load(R.drawable.default_woman)
                        .apply(RoundConerFactory.getRoundOptions(activity!!))
                        .into(it.headImg)
                }
            } else {
                Glide.with(this@InfoFragment).load(mUser!!.head_img)
                    .apply(RoundConerFactory.getRoundOptions(activity!!))
                    .into(it.headImg)
            }
            it.nickName.text = mUser!!.user_name
            if (TextUtils.isEmpty(mUser!!.tips)) {
                it.tips.text = "还没有个性签名，快去编辑吧~"
            } else {
                it.tips.text = mUser!!.tips
            }

            val yinxiao = ShareData.getInt(Config.SHAREDATA.YINXIAO, 1)
            // Effects are switched off while the stored state is applied and back on afterwards,
            // so restoring the saved value does not play the toggle animation or effect.
            it.yinxiaoBtn.setEnableEffect(false)
            if (yinxiao == 1) {
                it.yinxiaoBtn.setChecked(true)
            } else {
                it.yinxiaoBtn.setChecked(false)
            }
            it.yinxiaoBtn.setEnableEffect(true)
            // The listener is attached only after the initial checked state is set, so restoring
            // the state never writes back to ShareData. The stored value is always 1 (on) or 0
            // (off), and 1 is the default when nothing is stored.
            it.yinxiaoBtn.setOnCheckedChangeListener { view, checked ->
                if (checked) {
                    ShareData.putInt(Config.SHAREDATA.YINXIAO, 1)
                } else {
                    ShareData.putInt(Config.SHAREDATA.YINXIAO, 0)
                }
            }
            mUser?.let { user ->
                val bangding = !TextUtils.isEmpty(user.beInviteCode)
                it.bangdingState.text = if (bangding) "已填写" else "未填写"
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, priority = 2)
    fun unReadNotifi(event: UnReadNotifiEvent) {
        LogUtils.d("unReadNotifi = " + event.count)
        // A count of zero or less leaves the badge as it is. The badge is hidden only when the
        // message entry is tapped.
        if (event.count > 0) {
            binding!!.let {
                it.unreadMsg.visibility = View.VISIBLE
                it.unreadMsg.text = event.count.toString()
            }
        }
    }

    var isInit = false
    /**
     * If the user has not registered, nothing is drawn and needRefresh is set instead. The
     * LoginEvent handler then calls onInit again, so the view is built only once a user exists in
     * DbManager.
     */
    override fun onInit() {
        LogUtils.d("login => ${DbManager.INSTANCE!!.hasRegister()}")
        // initView dereferences mUser with !!, so it must only run once hasRegister() is true and
        // a cached user exists.
        if (!DbManager.INSTANCE!!.hasRegister()) {
            needRefresh = true
        } else {
            initView()
            vm.getUnReadCount()
            isInit = true
            // This replaces the loading state that onViewReady shows. It is reached only on the
            // registered path, so an unregistered user keeps seeing the loading view until login.
            binding!!.loadingView.showContent(true)
        }
    }

    /**
     * The view model must be assigned here, before onInit runs, because onInit calls
     * vm.getUnReadCount() on a lateinit field.
     */
    override fun onViewReady() {
        binding!!.lifecycleOwner = this
        binding!!.vm = ViewModelProvider(
            this,
            InfoViewModel.ViewModelFactory(
                activity!!.application
            )
        )
            .get(javaClass.simpleName, InfoViewModel::class.java)
        vm = binding!!.vm!!

        // Registration here is paired with unregister in onDestroy. Events received after the view
        // is gone would hit binding!!.
        EventBus.getDefault().register(this)

        binding!!.let {
            it.qianbao.setOnClickListener {
                // A user who is not signed in, meaning isSignIn is not 1, is sent to login instead
                // of the wallet screen. The same check guards the profile header.
                if (mUser!!.isSignIn != 1) {
                    //未登录
                    startActivity(Intent(activity!!, LoginActivity::class.java))
                    return@setOnClickListener
                }
                startActivity(Intent(activity!!, PackageActivity::class.java))
            }

            it.dati.setOnClickListener {
                val intent = Intent(activity, StepCountTargetActivity::class.java)
                intent.putExtra("STEP_TYPE", 0)
                intent.putExtra("title", "所有类型")
                startActivity(intent)
            }

            it.zhangdan.setOnClickListener {
                startActivity(
                    Intent(activity!!, CashRecordActivity::class.java)
                )
            }

            it.fankui.setOnClickListener {
                startActivity(Intent(activity!!, FeedBackActivity::class.java))
            }

            it.yaoqingma.setOnClickListener {
                // This reads the cached user from DbManager rather than mUser. Once an invite code
                // is bound, tapping does nothing.
                if (!TextUtils.isEmpty(DbManager.INSTANCE!!.cacheUser!!.beInviteCode)) {
                    return@setOnClickListener
                }
                InviteCodeDialog(activity!!).show()
            }

            it.xieyi.setOnClickListener {
                startActivity(Intent(activity!!, UserProtocolActivity::class.java))
            }

            it.zhengce.setOnClickListener {
                // The market name is compared ignoring case, so "Huawei" and "HUAWEI" also open
                // the Huawei-specific privacy screen.
                if (SystemUtils.getMarket(activity!!).equals("huawei", true)) {
                    startActivity(Intent(activity!!, PrivacyHWActivity::class.java))
                } else {
                    startActivity(Intent(activity!!, PrivacyActivity::class.java))
                }
            }

            it.headLayout.setOnClickListener {
                if (mUser!!.isSignIn != 1) {
                    //未登录
                    startActivity(Intent(activity!!, LoginActivity::class.java))
                    return@setOnClickListener
                }
                startActivity(
                    Intent(activity!!, InfoSettingActivity::class.java)
                )
            }

            it.banben.setOnClickListener {
                ToastUtils.showToast(activity!!, "已是最新版本")
            }

            it.wenti.setOnClickListener {
                startActivity(Intent(activity!!, QAActivity::class.java))
            }

            it.pingjia.setOnClickListener {
                SystemUtils.goToMarket(activity!!,
                    SystemUtils.getPackageName(activity!!)!!)
            }

            it.msg.setOnClickListener {
                binding!!.unreadMsg.visibility = View.GONE
                startActivity(Intent(activity!!, NotificationListActivity::class.java))
            }

            it.fenxiang.setOnClickListener {
                WxMain.initShareMenu(activity!!, null)
                WxMain.showMenuPopup(activity!!, binding!!.root)
            }

            it.loadingView.showLoading()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    fun requestUserInfo(callback: () -> Unit) {
        RetrofitManager.instance.create(UserService::class.java)
            .requestUserInfo(DbManager.INSTANCE?.dbUserId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // The response string is parsed into RequestUserInfoResp. resp.data is stored
                    // in the database and becomes mUser before the callback runs. On error, the
                    // failure is only logged and the callback is never called.
                    val resp = JSONObject.parseObject(it, RequestUserInfoResp::class.java)
                    DbManager.INSTANCE?.insertUser(resp.data)
                    mUser = resp.data
                    callback.invoke()
                },
                Consumer {
                    LogUtils.d("requestUserInfo === ${it.stackTrace}")
                }
            )
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun userLogin(event: LoginEvent) {
        LogUtils.d("userLogin => ")
        mUser = DbManager.INSTANCE?.userInfo()
        // The flag is cleared before onInit, so a later login event does not rebuild the view
        // again. If the user is still unregistered, onInit sets the flag back to true.
        if (needRefresh) {
            needRefresh = false
            onInit()
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun wechatLogin(event: RefreshUserEvent) {
        mUser = DbManager.INSTANCE?.userInfo()
        LogUtils.d("WechatLoginEvent => $mUser")
        initView()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun refreshUserInfo(event: RefreshUserEvent) {
        mUser = DbManager.INSTANCE?.userInfo()
        initView()
    }
}
