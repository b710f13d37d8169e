package com.privetra.microtalk.view.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import com.privetra.microtalk.R
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils

/**
 * Holds one popup for the whole process while it is shown. A call to show builds it when none is
 * held; dismissing it lets it go, so the next call builds it with that call's views and callback.
 */
object MainTopicMenuDialog {
    var popupWindow: PopupWindow? = null

    fun show(context: Context, anchorView: View, clickCallback: (menuID: Int) -> Unit) {
        val view = LayoutInflater.from(context).inflate(R.layout.microtalk_mainmenu_dialog, null)
        val writeTopic = view.findViewById<View>(R.id.write_topic)
        val search = view.findViewById<View>(R.id.search)
        val favor = view.findViewById<View>(R.id.favor)
        val homePage = view.findViewById<View>(R.id.my_page)

        // Views inflated while the popup is held are never attached, and their clickCallback is
        // never wired.
        if (popupWindow == null) {
            popupWindow = PopupWindow()
            popupWindow?.let {
                it.contentView = view
                it.width = SystemUtils.getScaleSize(context, 260)
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT

                // 设置Popwindow可以被取消
                it.isOutsideTouchable = true
                // 设置PopWindow的背景
                it.setBackgroundDrawable(context.getDrawable(R.drawable.microtalk_popup_bg_drawable))
                // 设置Popwindow获取焦点
                it.isFocusable = true
                it.setOnDismissListener { popupWindow = null }
                // 回调
                writeTopic.setOnClickListener {
                    clickCallback(0)
                    popupWindow!!.dismiss()
                }
                homePage.setOnClickListener {
                    clickCallback(1)
                    popupWindow!!.dismiss()
                }
                favor.setOnClickListener {
                    clickCallback(2)
                    popupWindow!!.dismiss()
                }
                search.setOnClickListener {
                    clickCallback(3)
                    popupWindow!!.dismiss()
                }
            }
        }
        // Every call anchors the popup below the anchorView given in that call.
        popupWindow!!.showAsDropDown(anchorView)
        LogUtils.d("MainTopicMenuDialog => show")
    }
}
