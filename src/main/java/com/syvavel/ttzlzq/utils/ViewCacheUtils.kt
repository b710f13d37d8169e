/*
 * Inflates layouts in the background and keeps each finished view keyed by its layout id.
 * loadFromCache returns that view only after the inflate callback started by load has run, and
 * returns null before then or after release.
 */
package com.syvavel.ttzlzq.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

import com.privetra.microtalk.utils.LogUtils

import java.util.HashMap

object ViewCacheUtils {

    var asyncLayoutInflater: AsyncLayoutInflater? = null
    var viewCache = HashMap<Int, View>()

    fun load(context: Context, @LayoutRes layoutRes: Int) {
        // One inflater is made on first use and then reused, so it keeps the context of the first
        // caller.
        if (asyncLayoutInflater == null) {
            asyncLayoutInflater = AsyncLayoutInflater(context)
        }
        asyncLayoutInflater?.inflate(layoutRes, null,
                object: AsyncLayoutInflater.OnInflateFinishedListener {
                    override fun onInflateFinished(view: View, resid: Int, parent: ViewGroup?) {
                        viewCache.put(layoutRes, view)
                        LogUtils.d("view load success => $view")
                    }
                }
        )
    }

    fun loadFromCache(@LayoutRes layoutRes: Int): View? {
        return viewCache[layoutRes]
    }

    fun release() {
        viewCache.clear()
    }
}
