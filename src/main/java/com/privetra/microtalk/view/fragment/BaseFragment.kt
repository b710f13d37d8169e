/*
 * Inflates a data-binding layout once per fragment and reuses it, then runs one-time
 * initialization when the fragment is first both bound and visible, whichever happens last.
 */
package com.privetra.microtalk.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    var binding: T? = null
    /**
     * Guards onInit so it runs at most once, whether setUserVisibleHint or onCreateView reaches it
     * first.
     */
    var bInit = false
    abstract fun getLayoutRes(): Int
    abstract fun onViewReady()
    abstract fun onInit()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && !bInit && binding != null) {
            bInit = true
            onInit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Returning the kept root skips onViewReady when the view is created again.
        if (null != binding) {
            return binding?.root
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutRes(), null, false)

        onViewReady()

        if (!bInit && userVisibleHint) {
            bInit = true
            onInit()
        }

        return binding?.root
    }
}
