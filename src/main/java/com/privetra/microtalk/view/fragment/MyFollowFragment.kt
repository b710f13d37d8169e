/*
 * Shows the current user's followed topics in a paged list. Pulling up on the list loads more.
 * onViewReady gets a view model scoped to this fragment and calls initView. initView wires the
 * refresh layout, the adapter and a list-change callback, then requests the first page. Event bus
 * events carry the results: the first-load event switches the loading view to content, empty or
 * error; the pull event ends the load-more spinner; a cancel event goes to the view model. The bus
 * registration lasts from onCreate to onDestroy, but vm and listCallback are only set once
 * onViewReady runs.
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
import com.privetra.microtalk.databinding.MicrotalkMyFollowFragBinding
import com.privetra.microtalk.eventbus.CancelFollowEvent
import com.privetra.microtalk.eventbus.FollowFirstLoadEvent
import com.privetra.microtalk.eventbus.FollowPullEvent
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.view.adapter.FollowAdapter
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.MyFollowFragViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyFollowFragment : BaseFragment<MicrotalkMyFollowFragBinding>() {

    /**
     * Assigned in onViewReady; since it is lateinit, any handler that reads it before then throws.
     */
    lateinit var vm: MyFollowFragViewModel

    /**
     * Held so onDestroy can remove the exact instance that initView added.
     */
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>
        
    override fun onInit() {
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        if (::listCallback.isInitialized) vm.follows.removeOnListChangedCallback(listCallback)
        EventBus.getDefault().unregister(this)
    }
    
    override fun getLayoutRes(): Int {
        return R.layout.microtalk_my_follow_frag
    }
    
    override fun onViewReady() {
        binding!!.lifecycleOwner = this

        val app = (context as Activity).application
        // The factory gets the application and the current user id, and the instance is keyed by
        // this class's simple name within this fragment's store.
        binding!!.vm= ViewModelProvider(this, MyFollowFragViewModel.ViewModelFactory(app, UserRepo.userId())).get(javaClass.simpleName, MyFollowFragViewModel::class.java)
        // Read back from the binding so the layout and this code share one instance.
        vm = binding!!.vm!!

        initView()
    }
    
    lateinit var followAdapter: FollowAdapter

    fun initView() {
        binding!!.loaddingView.showLoading()
        // With pull-down disabled, only the pull-up load-more path fetches, which is why onRefresh
        // is empty.
        binding!!.refresh.setPullDownEnable(false)
        binding!!.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener{
            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                // The next-page fetch is deferred through Scheduler.delay; pullDone later ends the
                // spinner when FollowPullEvent arrives.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.fetchFollows()
                }, 100)
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
            }

            override fun canRefresh(): Boolean {
                return true
            }
        })
        followAdapter = FollowAdapter(vm.follows)
        binding!!.listview.adapter = followAdapter
        binding!!.listview?.layoutManager = LinearLayoutManager(context)
        
        // Removals are forwarded as a range so only those rows update. Inserts and changes redraw
        // the whole list. Moves and onChanged are ignored.
        vm.follows.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>() {
            override fun onChanged(sender: ObservableArrayList<Topic>?) {
            }

            override fun onItemRangeRemoved(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {
                followAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<Topic>?, fromPosition: Int, toPosition: Int, itemCount: Int) {
            }

            override fun onItemRangeInserted(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {
                followAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(sender: ObservableArrayList<Topic>?, positionStart: Int, itemCount: Int) {
                LogUtils.d("follows => onItemRangeChanged " + positionStart)
                followAdapter.notifyDataSetChanged()
            }
        }.also { listCallback = it })
        // Loading stays visible until followFirstLoad replaces it with content, empty or error.
        binding!!.loaddingView.showLoading()
        vm.fetchFollows()
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun pullDone(event: FollowPullEvent) {
        // Only the running gesture is finished; if neither is running, the event has no effect.
        if (binding!!.refresh.isRefreshing) {
            binding!!.refresh.refreshFinish(PullToRefreshLayout.SUCCEED)
        } else if (binding!!.refresh.isLoading) {
            binding!!.refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun followFirstLoad(event: FollowFirstLoadEvent) {
        LogUtils.d("followFirstLoad " + event.getStatus())
        val status = event.getStatus()
        // OK shows content, NO_MORE shows the empty view, and any other status shows the error
        // view.
        Scheduler.delay({
            if (status == Config.RESP.OK) {
                binding!!.loaddingView.showContent(true)
            }
            else if (status == Config.RESP.NO_MORE) {
                binding!!.loaddingView.showEmpty(true)
            }
            else {
                binding!!.loaddingView.showError(true)
            }
        }, 100)
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun cancelFollow(event: CancelFollowEvent) {
        // Any removal the view model makes from follows reaches the adapter through the
        // range-removed callback above.
        vm.cancelFollow(event.getFollow())
    }

}
