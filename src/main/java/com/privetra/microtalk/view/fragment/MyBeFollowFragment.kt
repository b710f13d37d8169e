/*
 * Shows a list of Topic items from a view model and keeps a loading view and a pull-to-refresh
 * layout in step with it. onCreate registers with EventBus and onDestroy unregisters it.
 * onViewReady gets the view model and then calls initView, which wires the adapter, the refresh
 * listener and a list-change callback, and starts the first fetch. Changes to vm.follows drive
 * adapter notifications. FollowPullEvent ends whichever pull gesture is active, and
 * BeFollowFirstLoadEvent sets the loading view to content, empty or error.
 */
package com.privetra.microtalk.view.fragment

import android.app.Activity
import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkMyBeFollowFragBinding
import com.privetra.microtalk.eventbus.BeFollowFirstLoadEvent
import com.privetra.microtalk.eventbus.FollowPullEvent
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.view.adapter.BeFollowAdapter
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.MyBeFollowFragViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyBeFollowFragment : BaseFragment<MicrotalkMyBeFollowFragBinding>() {

    /**
     * Assigned in onViewReady before initView runs; initView and the load-more listener read it.
     */
    lateinit var vm: MyBeFollowFragViewModel

    /**
     * Kept so onDestroy can detach exactly this callback; the isInitialized guard covers a destroy
     * that happens before initView ran.
     */
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>
    lateinit var beFollowAdapter: BeFollowAdapter
    override fun onInit() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy, so the two subscriber methods below receive events
        // for the fragment's whole lifetime.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        if (::listCallback.isInitialized) vm.follows.removeOnListChangedCallback(listCallback)
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.microtalk_my_be_follow_frag
    }

    override fun onViewReady() {
        // Lets LiveData used in the layout's binding expressions update the views while this
        // fragment is active.
        this.binding!!.lifecycleOwner = this


        val vmfactory = MyBeFollowFragViewModel.ViewModelFactory(
                (context as Activity).application, UserRepo.userId())
        // The key is the class's simple name, so every instance of this fragment class shares one
        // ViewModel key within this owner; the local vm shadows the property until it is copied
        // below.
        val vm = ViewModelProvider(this, vmfactory).get(
                this::class.java.simpleName, MyBeFollowFragViewModel::class.java)
        binding!!.vm = vm
        this.vm = vm

        initView()
    }


    fun initView() {
        binding!!.loaddingView.showLoading()
        // With pull-down off, pulling up is the only gesture that fetches; onRefresh stays empty.
        binding!!.refresh.setPullDownEnable(false)
        binding!!.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun canRefresh(): Boolean {
                return true
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {

            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                // The fetch runs 100 ms after the pull-up is released, not at once.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.fetchBeFollows()
                }, 100)
            }
        })

        // The adapter gets the view model's list itself, so the callback below only has to signal
        // changes.
        beFollowAdapter = BeFollowAdapter(vm.follows)
        binding!!.listview.adapter = beFollowAdapter
        binding!!.listview?.layoutManager = LinearLayoutManager(context)



        vm.follows.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>() {

            override fun onItemRangeMoved(sender: ObservableArrayList<Topic>?, fromPosition: Int, toPosition: Int, itemCount: Int) {

            }

            // Changes and inserts redraw the whole list, while removals give an exact range:
            // positionStart 3 with itemCount 2 drops rows 3 and 4.
            override fun onItemRangeChanged(follows: ObservableArrayList<Topic>?, fromIndex: Int, changedCount: Int) {
                LogUtils.d("follows => onItemRangeChanged " + fromIndex)
                beFollowAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(follows: ObservableArrayList<Topic>?, fromIndex: Int, changedCount: Int) {
                beFollowAdapter.notifyDataSetChanged()
            }


            override fun onItemRangeRemoved(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {
                beFollowAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onChanged(sender: ObservableArrayList<Topic>?) {

            }
        }.also { listCallback = it })
        binding!!.loaddingView.showLoading()
        // Starts the first fetch; followFirstLoad later picks the view state from the status that
        // BeFollowFirstLoadEvent carries.
        vm.fetchBeFollows()
    }

    /**
     * POSTING runs this on the thread that posted the event, and priority 1 puts it ahead of
     * priority 0 subscribers for the same event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun pullDone(event: FollowPullEvent) {
        // Refreshing is checked before loading; if neither is active, the event does nothing.
        if (binding!!.refresh.isRefreshing) {
            binding!!.refresh.refreshFinish(PullToRefreshLayout.SUCCEED)
        } else if (binding!!.refresh.isLoading) {
            binding!!.refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun followFirstLoad(event: BeFollowFirstLoadEvent) {
        LogUtils.d("followFirstLoad ${event.status}")
        val status = event.status
        // After 100 ms the status is mapped: OK shows content, NO_MORE shows the empty view, and
        // any other status shows the error view.
        Scheduler.delay({
            if (status == Config.RESP.OK) {
                binding!!.loaddingView.showContent(true)
            } else if (status == Config.RESP.NO_MORE) {
                binding!!.loaddingView.showEmpty(true)
            } else {
                binding!!.loaddingView.showError(true)
            }
        }, 100)
    }
}
