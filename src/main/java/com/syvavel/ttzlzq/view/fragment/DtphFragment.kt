/*
 * Shows a list of User items from a DtphViewModel in a RecyclerView, inside a loading view whose
 * state follows DtphEvent posts. The base class calls onViewReady on the first inflation, which
 * gets the view model and wires up the adapter and list callback. onInit then asks the view model
 * to fetch users. Changes to the view model's observable users list refresh the adapter, and a
 * DtphEvent chooses content, empty or error display after a short delay. The fragment stays
 * registered with the default EventBus from onCreate to onDestroy.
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
import com.syvavel.ttzlzq.databinding.DtphFragmentBinding
import com.syvavel.ttzlzq.event.DtphEvent
import com.syvavel.ttzlzq.view.adapter.DtphAdapter
import com.syvavel.ttzlzq.viewmodel.DtphViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DtphFragment : BaseFragment<DtphFragmentBinding>() {

    override fun getLayoutRes(): Int = R.layout.dtph_fragment
    /**
     * Reached only through BaseFragment after onViewReady has set vm, so vm is ready here.
     */
    override fun onInit() {
        vm.fetchUsers()
    }

    override fun onViewReady() {
        binding!!.setLifecycleOwner(this)
        // The key is the class's simple name, so the provider returns the same view model for this
        // fragment for as long as its ViewModelStore lives.
        binding!!.vm = ViewModelProvider(
            this,
            DtphViewModel.ViewModelFactory(
                (context as Activity).application
            )
        ).get(
            this.javaClass.simpleName,
            DtphViewModel::class.java
        )
        vm = binding!!.vm!!
        initView()
    }

    lateinit var dtphAdapter: DtphAdapter
    lateinit var vm: DtphViewModel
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
        dtphAdapter = DtphAdapter(vm.users)
        binding!!.listview.setAdapter(dtphAdapter)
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
                // Changes and inserts redraw the whole list, while removals below pass the exact
                // range.
                dtphAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<User>,
                positionStart: Int,
                itemCount: Int
            ) {
                dtphAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<User>,
                positionStart: Int,
                itemCount: Int
            ) {
                dtphAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }
        }.also { listCallback = it })
        // Loading stays until followFirstLoad switches to content, empty or error.
        binding!!.loadingview.showLoading()
    }

    /**
     * POSTING runs the handler on the poster's thread, and priority 1 puts it ahead of
     * default-priority subscribers on that thread. After 100 ms the status picks the view:
     * Config.RESP.OK shows content, NO_MORE shows empty, and any other value shows error.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun followFirstLoad(event: DtphEvent) {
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
