/*
 * Footer view that switches between a tap-to-expand row and a spinning loading icon. A tap while
 * idle runs the registered callback and then enters the loading state. The caller must call
 * finishLoading to return to idle, which also makes taps work again.
 */
package com.privetra.microtalk.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import com.privetra.microtalk.R

class LoadMoreView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.microtalk_load_more_view, this, true)
        initView()
    }

    lateinit var loadingIcon: ImageView
    lateinit var expandLayout: LinearLayout

    var callback: (() -> Unit)? = null

    /**
     * 加载更多回调
     * @param callback 回调
     */
    fun setLoadMoreCallback(callback: () -> Unit) {
        this.callback = callback
    }

    fun initView() {
        loadingIcon = findViewById(R.id.loading_icon)
        expandLayout = findViewById(R.id.click_to_eppend)
        // The loading icon's visibility serves as the busy flag, so taps during a load are
        // ignored; with no callback set, a tap does nothing.
        this.setOnClickListener {
            //根据是否显示来判断是否点击过
            if (loadingIcon.visibility != View.VISIBLE) {
                callback?.let {
                    it()
                    startLoading()
                }
            }
        }
        // Starts in the idle state, with the expand row shown and the icon hidden.
        finishLoading()
    }

    /**
     * 启动载入
     */
    fun startLoading() {
        expandLayout.visibility = View.GONE
        loadingIcon.visibility = View.VISIBLE
        // Spins about the icon's centre, one turn per 1000 ms, repeating until finishLoading
        // clears the animation.
        val rotateAnimation = RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = Animation.INFINITE
        rotateAnimation.repeatMode = Animation.INFINITE
        loadingIcon.startAnimation(rotateAnimation)
    }

    /**
     * 完成载入
     */
    fun finishLoading() {
        expandLayout.visibility = View.VISIBLE
        loadingIcon.visibility = View.GONE
        loadingIcon.clearAnimation()
    }
}
