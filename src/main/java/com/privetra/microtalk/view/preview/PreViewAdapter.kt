/*
 * Adapts a fixed list of image views to a ViewPager. Each page object is the view itself: it is
 * added to the container when instantiated and removed when destroyed. That is why
 * isViewFromObject compares by identity.
 */
package com.privetra.microtalk.view.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter

/**
 * One page per image view, for PicPreView's pager.
 */
class PreViewAdapter(var views: ArrayList<ImageView>) : PagerAdapter() {

    override fun getCount(): Int = views.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(views[position])
        return views[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
