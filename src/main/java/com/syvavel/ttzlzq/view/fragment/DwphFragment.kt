/*
 * Lists User items from a DwphViewModel in a RecyclerView, inside a loading view driven by
 * DwphEvent posts. On the first inflation, BaseFragment calls onViewReady, which gets the view
 * model and hooks an adapter and a list callback to the same vm.users list. The one-time onInit
 * then starts the fetch, and list changes push redraws into the adapter. A DwphEvent, received
 * while the fragment is registered with the default EventBus between onCreate and onDestroy, sets
 * the final loading-view state after a short delay.
 */
package com.syvavel.ttzlzq.view.fragment

import android.app.Activity
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetra.microtalk.config.Config
import com.syvavel.ttzlzq.model.User
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.databinding.DwphFragmentBinding
import com.syvavel.ttzlzq.event.DwphEvent
import com.syvavel.ttzlzq.view.adapter.DwphAdapter
import com.syvavel.ttzlzq.viewmodel.DwphViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DwphFragment : BaseFragment<DwphFragmentBinding>() {

    override fun getLayoutRes(): Int = R.layout.dwph_fragment
    /**
     * Called once by BaseFragment, always after onViewReady has assigned vm.
     */
    override fun onInit() {
        vm.fetchUsers()
    }

    override fun onViewReady() {
        binding!!.setLifecycleOwner(this)
        // Using the class's simple name as the key gives back the same DwphViewModel for this
        // fragment while its ViewModelStore lives, so users kept there survive the view being
        // rebuilt.
        binding!!.vm = ViewModelProvider(
            this,
            DwphViewModel.ViewModelFactory(
                (context as Activity).application
            )
        ).get(
            this.javaClass.simpleName,
            DwphViewModel::class.java
        )
        vm = binding!!.vm!!
        initView()
    }

    lateinit var dwphAdapter: DwphAdapter
    lateinit var vm: DwphViewModel
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<User>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        if (::listCallback.isInitialized) vm.users.removeOnListChangedCallback(listCallback)
        EventBus.getDefault().unregister(this)
    }

    fun initView() {
        // The adapter reads vm.users directly, so the callback below only needs to tell it when to
        // redraw.
        dwphAdapter = DwphAdapter(vm.users)
        binding!!.listview.setAdapter(dwphAdapter)
        binding!!.listview?.setLayoutManager(LinearLayoutManager(this.context))
        vm.users.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableArrayList<User>>() {
            override fun onChanged(sender: ObservableArrayList<User>) {
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<User>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<User>,
                positionStart: Int,
                itemCount: Int
            ) {
                // Logs the start index of each changed range before redrawing everything.
                LogUtils.d("follows => onItemRangeChanged $positionStart")
                dwphAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<User>,
                positionStart: Int,
                itemCount: Int
            ) {
                // An insert of any size triggers a full redraw rather than a ranged one.
                dwphAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<User>,
                positionStart: Int,
                itemCount: Int
            ) {
                // Removals alone pass the exact range, e.g. start 2 and count 3 drop rows 2 to 4.
                dwphAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }
        }.also { listCallback = it })
        binding!!.loadingview.showLoading()
    }

    /**
     * The handler runs on the thread that posted the event, with priority 1 over default
     * subscribers there. After 100 ms, Config.RESP.OK shows content, NO_MORE shows the empty view,
     * and any other status shows the error view.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun followFirstLoad(event: DwphEvent) {
        LogUtils.d("followFirstLoad " + event.status)
        val status = event.status
        Scheduler.delay({
            if (status == Config.RESP.OK) {
                binding!!.loadingview.showContent(true)
            } else if (status == Config.RESP.NO_MORE) {
                binding!!.loadingview.showEmpty(true)
            } else {
                binding!!.loadingview.showError(true)
            }
        }, 100L)
    }
}
