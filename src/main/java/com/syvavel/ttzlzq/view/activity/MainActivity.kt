/*
 * Hosts the main screen: a ViewPager of four fragments joined to a custom bottom tab strip, with a
 * status bar colour chosen for each page. Setup runs in order: onCreate binds the ViewModel into
 * vm, then initView builds the pages and tabs and asks the ViewModel for user info. Touches on the
 * tab strip are held back until GuideUtils reports that every guide is finished. Separately, a
 * share image is copied out of assets when storage permission is granted, and the push device
 * token is posted to the backend 3000 ms after creation.
 */
package com.syvavel.ttzlzq.view.activity

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.privetra.microtalk.database.ShareData
import com.privetra.microtalk.eventbus.ToastEvent
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.privetra.microtalk.utils.ToastUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.analytics.Analytics
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.databinding.MainActivityBinding
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.service.UserService
import com.syvavel.ttzlzq.utils.FileUtils
import com.syvavel.ttzlzq.utils.GuideUtils
import com.syvavel.ttzlzq.utils.Tools
import com.syvavel.ttzlzq.view.fragment.InfoFragment
import com.syvavel.ttzlzq.view.fragment.MainFragment
import com.syvavel.ttzlzq.view.fragment.StaticsFragment
import com.syvavel.ttzlzq.view.fragment.TaskFragment
import com.syvavel.ttzlzq.viewmodel.MainActivityViewModel
import com.syvavel.ttzlzq.wxapi.WxMain
import com.zalroria.step.StepUserManager
import com.zalroria.step.fragment.StepFragment
import com.ogaclejapan.smarttablayout.SmartTabLayout
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import com.umeng.message.PushAgent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 主页面
 */
class MainActivity : BaseActivity<MainActivityBinding>() {

    /**
     * Assigned in onCreate before initView runs; initView calls vm.requestUserInfo, so reading vm
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var vm: MainActivityViewModel
    /**
     * Each tab view built by the tab provider is appended here, one per page, in creation order.
     */
    private var mTabViewList = ArrayList<View>()

    override fun getLayoutResId(): Int {
        return R.layout.main_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The ViewModel is keyed by the activity's simple class name, so this activity gets the
        // same instance back from the provider for as long as its ViewModelStore is kept.
        binding.vm =
            ViewModelProvider(
                this,
                MainActivityViewModel.ViewModelFactory(application)
            ).get(javaClass.simpleName, MainActivityViewModel::class.java)
        vm = binding.vm!!
        initView()

        WxMain.init(this)//注册微信apiId
        Analytics.logEvent(this, Config.EVENT.OPEN);

        PushAgent.getInstance(this).onAppStart()

        // The 3000 ms delay gives other setup time to run first; postDevToekn silently returns if
        // there is no network, no stored token or no user at that moment, and it is not scheduled
        // again.
        Scheduler.delay({
            postDevToekn()
        }, 3000)
    }

    /**
     * 初始化View
     */
    fun initView() {
        // The page titles double as keys for the tab provider below. Page3 is StepFragment or
        // TaskFragment depending on the channel check. No "page4" is added, so there are four
        // pages: positions 0–3 are page1, page2, page3 and page5.
        val pages = FragmentPagerItems.with(this).apply {
            add("page1", MainFragment::class.java)
            add("page2", StaticsFragment::class.java)
            if (Tools.isCheckChannel(this@MainActivity)) {
                add("page3", StepFragment::class.java)
            } else {
                add("page3", TaskFragment::class.java)
            }
            add("page5", InfoFragment::class.java)
        }.create()
        val adapter = FragmentPagerItemAdapter(supportFragmentManager, pages)
        binding.smartTab.setCustomTabView(object : SmartTabLayout.TabProvider {
            override fun createTabView(
                container: ViewGroup?,
                position: Int,
                adapter: PagerAdapter
            ): View {
                // The template turns a null title into "null", which matches no branch, so the tab
                // keeps the layout's default text and icon.
                val title = "${adapter.getPageTitle(position)}"
                val view = LayoutInflater.from(this@MainActivity)
                    .inflate(R.layout.tab_item, null)
                val name = view.findViewById<TextView>(R.id.name)
                val icon = view.findViewById<ImageView>(R.id.icon)
                // Matching ignores case (true), so "Page1" would also select this branch.
                if (title.equals("page1", true)) {
                    name.text = getString(R.string.tabbar_item_1)
                    icon.setImageResource(R.drawable.mainitem_tab_1_selector)
                } else if (title.equals("page2", true)) {
                    name.text = getString(R.string.tabbar_item_2)
                    icon.setImageResource(R.drawable.mainitem_tab_2_selector)
                } else if (title.equals("page3", true)) {
                    // The same channel check as in page building, so the label matches whichever
                    // fragment was placed at page3.
                    if (Tools.isCheckChannel(this@MainActivity)) {
                        name.text = getString(R.string.tabbar_item_3_check)
                    } else {
                        name.text = getString(R.string.tabbar_item_3)
                    }

                    icon.setImageResource(R.drawable.mainitem_tab_3_selector)
                } else if (title.equals("page4", true)) {
                    name.text = getString(R.string.tabbar_item_4)
                    icon.setImageResource(R.drawable.mainitem_tab_4_selector)
                } else if (title.equals("page5", true)) {
                    name.text = getString(R.string.tabbar_item_5)
                    icon.setImageResource(R.drawable.mainitem_tab_5_selector)
                }
                mTabViewList.add(view)
                view.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                return view
            }
        })
        binding.viewPager.adapter = adapter
        // A limit of 5 is above the four pages, so once created, every fragment stays attached
        // while the user switches tabs.
        binding.viewPager.offscreenPageLimit = 5
        binding.smartTab.setViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Position 2 is page3 and position 3 is page5 (InfoFragment), because there is no
                // page4. Example: selecting the fourth tab (position 3) first applies the white
                // status bar style, then overrides its colour with one of two values depending on
                // Tools.isCanShowWz. Positions 0 and 1 get the black style.
                if (position == 2) {
                    setWindowWhiteStatusBarColor()
                } else if (position == 3) {
                    setWindowWhiteStatusBarColor()
                    if (Tools.isCanShowWz(this@MainActivity)) {
                        setStatusBarColor("#FF683A")
                    } else {
                        setStatusBarColor("#43c7f5")
                    }
                } else {
                    setWindowBlackStatusBarColor()
                }
            }
        })
        // User info is requested once, after the pager and tabs are wired.
        vm.requestUserInfo()
    }

    override fun onResume() {
        super.onResume()
        StepUserManager.getInstance().checkIsFirstOpenToday(this)//检查当天用户首次打开
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Applies the black style when the window attaches, which matches page1 at position 0
        // being shown first.
        setWindowBlackStatusBarColor()
    }

    /**
     * 引导未完成时拦截底部tab的点击
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The visible area of the tab strip, filled by getGlobalVisibleRect; the touch point's x
        // and y are compared directly against it.
        val rect = Rect().apply {
            binding.smartTab.getGlobalVisibleRect(this)
        }
        // Returning true consumes the event, so the tabs never see touches inside the strip;
        // touches elsewhere, and every touch once all guides are done, go through normal dispatch.
        if (!GuideUtils.isAllGuideFinish()) {
            if (rect.contains(ev!!.x.toInt(), ev.y.toInt())) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults runs parallel to permissions, so the index pairs each name with its result.
        // requestCode is not checked, so any grant of WRITE_EXTERNAL_STORAGE triggers the copy.
        for ((i, permission) in permissions.withIndex()) {
            if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    val shareImgName = Config.PATH.SHARE_IMG_NAME
                    // Destination is the external storage root + SHARE_IMG_PATH + SHARE_IMG_NAME;
                    // the asset with that same name is copied there.
                    val sharePicPath = Environment.getExternalStorageDirectory().absolutePath +
                            Config.PATH.SHARE_IMG_PATH + Config.PATH.SHARE_IMG_NAME
                    FileUtils.copyAssetsToDst(this, shareImgName, sharePicPath)
                }
            }
        }
    }

    /**
     * POSTING delivers on the poster's thread, so the toast is shown from whatever thread posted
     * the event. Priority 1 runs this before subscribers with the default priority 0 in the same
     * thread mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun showToast(event: ToastEvent) {
        ToastUtils.showToast(this, event.message)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters this activity from the default EventBus so it stops receiving ToastEvent
        // once destroyed.
        EventBus.getDefault().unregister(this)
    }

    //提交友盟token到系统后台
    fun postDevToekn() {
        // Any exception thrown while reading the user or token, or while building and subscribing
        // the request, ends the method with no effect.
        try {
            // If DbManager.INSTANCE is null, user is null and the check below returns early.
            val user = DbManager.INSTANCE?.userInfo()
            //获取友盟token
            val deviceToken: String = ShareData[Config.SHAREDATA.KEY_PUSH_DEV_TOKEN]
            // The method gives up, in order, when there is no network, an empty token or no stored
            // user; only when all three are present is a request sent.
            if (!SystemUtils.isNetworkConnected(this)) {
                return
            }
            if (TextUtils.isEmpty(deviceToken)) {
                return
            }
            if (user == null) {
                return
            }
            val apiService: UserService = RetrofitManager.instance.create(UserService::class.java)
            // Each form field is wrapped as a RequestBody with media type multipart/form-data,
            // keyed by its part name.
            val params = HashMap<String, RequestBody>()
            params["userId"] = RequestBody.create(MediaType.parse("multipart/form-data"), user.user_id)
            params["nickname"] =
                RequestBody.create(MediaType.parse("multipart/form-data"), user.user_name)
            params["dev_token"] =
                RequestBody.create(MediaType.parse("multipart/form-data"), deviceToken)
            // The request runs on the io scheduler and its result is handled on the main thread.
            // The response body is read and logged on success, the error message on failure;
            // nothing else is stored or retried.
            apiService.modifyUser(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val json = it.string()
                    LogUtils.d("提交友盟token =》 $json")
                }, {
                    LogUtils.d("提交友盟token =》 ${it.message}")
                })
        } catch (e: Exception) {
        }
    }
}
