/*
 * A full-screen dialog that pages through a list of image URIs, loading each into its own
 * ImageView with Glide and showing a "current / total" counter. curIndex is shared state: the
 * page-change listener writes it, resetPageText reads it, and setCurrIndex writes it and moves the
 * pager. Setup runs in init, so setCurrIndex acts on the already built pager and is meant to be
 * called after construction.
 */
package com.privetra.microtalk.view.preview

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.privetra.microtalk.R
import com.privetra.microtalk.utils.LogUtils
import com.bumptech.glide.Glide

class PicPreView(
    var ctx: Context,
    var uriList: List<String>
) : Dialog(ctx, R.style.NoBorderDialog) {

    var curIndex = 0
    lateinit var adapter: PreViewAdapter

    init {
        setContentView(R.layout.microtalk_pic_pre_view_dialog)
        initView()
    }

    fun setCurrIndex(index: Int) {
        curIndex = index
        val page: ViewPager = findViewById(R.id.pic_page)
        // Moving to a different page fires onPageSelected, which stores the index again and
        // refreshes the counter; for example, setCurrIndex(2) with three URIs shows "3 / 3".
        page.currentItem = curIndex
    }

    fun initView() {
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.attributes = params

        val listView = ArrayList<ImageView>()
        for (uri in uriList) {
            LogUtils.d("uri => $uri")
            val view = ImageView(ctx)
            Glide.with(window!!.context)
                .load(uri)
                .into(view)
            listView.add(view)
            // A tap on any picture closes the whole dialog.
            view.setOnClickListener {
                this.dismiss()
            }
        }
        adapter = PreViewAdapter(listView)
        findViewById<ViewPager>(R.id.pic_page).adapter = adapter
        findViewById<ViewPager>(R.id.pic_page).currentItem = curIndex

        findViewById<ViewPager>(R.id.pic_page)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    curIndex = position
                    resetPageText()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })

        // Sets the counter before any page change: with three URIs it reads "1 / 3", and an empty
        // list reads "1 / 0".
        resetPageText()

    }

    fun resetPageText() {
        val tv = findViewById<TextView>(R.id.num)
        tv.text = "${curIndex + 1} / ${uriList.size}"
    }

}
