/*
 * Inflates a data-binding layout once per fragment instance and runs the one-time onInit hook at
 * whichever comes last: the view being built or the fragment becoming visible. Later onCreateView
 * calls reuse the kept binding, so onViewReady runs only on the first inflation, and bInit keeps
 * onInit from running twice.
 */
package com.syvavel.ttzlzq.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BaseFragment<T : ViewDataBinding> : Fragment() {

    var binding: T? = null

    var bInit = false

    abstract fun onViewReady()
    @LayoutRes
    abstract fun getLayoutRes(): Int

    abstract fun onInit()

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // onInit runs once, the first time the fragment is visible with its view created
        if (isVisibleToUser && !bInit && null != binding) {
            bInit = true
            onInit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A kept binding returns its root as is, skipping inflation and onViewReady.
        if (null != this.binding) {
            return binding?.root
        }
        this.binding = DataBindingUtil.inflate<T>(
            LayoutInflater.from(activity!!),
            getLayoutRes(), null, false
        )
        onViewReady()
        if (!bInit && userVisibleHint) {
            bInit = true
            onInit()
        }
        return binding?.root
    }
}
