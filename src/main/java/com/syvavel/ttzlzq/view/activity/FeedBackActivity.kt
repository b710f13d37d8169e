/*
 * Lets the user send a feedback title and body to the server under the stored user id. onCreate
 * gets a view model keyed by the class's simple name, sets slide transitions and calls initView.
 * initView sets up the title bar and the confirm button. A click checks both fields, sends the
 * request on an IO thread and handles the string reply on the main thread. A reply with OK status
 * closes the screen. Any other status shows the server's message, and a failed request is only
 * logged.
 */
package com.syvavel.ttzlzq.view.activity

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.transition.Slide
import android.view.Gravity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.privetra.microtalk.utils.LogUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.databinding.ActivityFeedBackBinding
import com.syvavel.ttzlzq.http.RetrofitManager
import com.syvavel.ttzlzq.http.resp.FeedbackResp
import com.syvavel.ttzlzq.http.service.FeedBackService
import com.syvavel.ttzlzq.utils.ToastUtils
import com.syvavel.ttzlzq.view.custom.CommonTitleView
import com.syvavel.ttzlzq.viewmodel.AnswerListViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FeedBackActivity : BaseActivity<ActivityFeedBackBinding>() {

    lateinit var vm: AnswerListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.vm =
            ViewModelProvider(this, AnswerListViewModel.ViewModelFactory(application)).get(
                javaClass.simpleName,
                AnswerListViewModel::class.java
            )
        vm = binding.vm!!

        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)

        initView()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // attachBaseContext runs before onCreate, so false is passed to setNeedEventBus before
        // this screen's onCreate starts.
        setNeedEventBus(false)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_feed_back
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    fun initView() {

        //问题反馈
        binding.titleview.setTitleColor(R.color.black)
        binding.titleview.setTitle("问题反馈")
        binding.titleview.setCLickListener(object : CommonTitleView.OnClickListener {
            override fun onCLick() {
                finish()
            }
        }, object : CommonTitleView.OnClickListener {
            override fun onCLick() {

            }
        })


        // The title is checked first. If it is empty, a toast is shown and the click returns
        // without reading the content. TextUtils.isEmpty only rejects null or zero length, so a
        // title of spaces passes.
        binding.confirm.setOnClickListener({
            val feedTitle = binding.feedTitle.text.toString()
            if (TextUtils.isEmpty(feedTitle)) {
                ToastUtils.showToast(this@FeedBackActivity, "标题不能为空")
                return@setOnClickListener
            }
            val feedContent = binding.feedContent.text.toString()
            if (TextUtils.isEmpty(feedContent)) {
                ToastUtils.showToast(this@FeedBackActivity, "内容不能为空")
                return@setOnClickListener
            }
            // Both DbManager.INSTANCE and its userId are forced non-null, so a missing instance or
            // id throws NullPointerException inside this click handler.
            RetrofitManager.instance.create(FeedBackService::class.java)
                .addFeedback(DbManager.INSTANCE!!.userId!!, feedTitle, feedContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    // The reply arrives as a raw string and fastjson maps it to FeedbackResp here,
                    // on the main thread set by observeOn.
                    val feedbackResp = JSONObject.parseObject(it, FeedbackResp::class.java)
                    if (feedbackResp.status == Config.RESP.OK) {
                        ToastUtils.showToast(this@FeedBackActivity, "提交成功")
                        finish()
                    } else {
                        // On a non-OK status the screen stays open with both fields filled in, so
                        // the user can send again. A failed request reaches only the error
                        // consumer, which logs it and shows nothing.
                        ToastUtils.showToast(this@FeedBackActivity, feedbackResp.msg)
                    }
                }, Consumer { th ->
                    LogUtils.d("throwable => ${th.stackTrace}")
                })
        })
    }
}
