/*
 * Holds stateless helpers: one maps a user's bigLevel to a badge drawable, and the others answer
 * yes-or-no questions from the package name and market channel that SystemUtils reports.
 */
package com.syvavel.ttzlzq.utils

import android.content.Context

import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.model.User

object Tools {
    fun getDwResByLevel(user: User): Int {
        when (user.bigLevel) {
            0 -> return R.drawable.qingtong_icon
            1 -> return R.drawable.baiyin_icon
            2 -> return R.drawable.huangjin_icon
            3 -> return R.drawable.bojin_icon
            4 -> return R.drawable.zuanshi_icon
            5 -> return R.drawable.wangzhe_icon
        }

        // Any bigLevel outside 0 to 5 reaches here, so a level of 6 or -1 yields 0 rather than a
        // drawable id.
        return 0
    }

    fun isOppo(context: Context): Boolean {
        val packageName = SystemUtils.getPackageName(context)!!
        if (packageName == "com.syvavel.ttdt")
            return true

        return false
    }

    fun isCheckChannel(context: Context): Boolean {
        val market = SystemUtils.getMarket(context)
        return market.equals("oppo") || market.equals("xiaomi")
    }

    fun isCanShowWz(context: Context): Boolean {
        return true
    }
}
