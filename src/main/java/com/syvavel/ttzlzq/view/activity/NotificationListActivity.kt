/*
 * Shows a list of notifications held by a view model and pages through it with pull-up load-more
 * only. onCreate obtains the view model, then initView binds its observable notifications list to
 * a RecyclerView adapter through a list-changed callback, wires the pull layout and title bar, and
 * requests the first page. Results arrive as EventBus events: one ends the pull gesture in
 * progress, the other switches the loading view by status. onDestroy removes the callback from the
 * view model's list.
 */
package com.syvavel.ttzlzq.view.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvavel.ttzlzq.model.Notification
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.databinding.ActivityNotificationListBinding
import com.syvavel.ttzlzq.event.NotificationFirstLoadedEvent
import com.syvavel.ttzlzq.event.NotificationListPullDoneEvent
import com.syvavel.ttzlzq.view.adapter.NofiticationListAdapter
import com.syvavel.ttzlzq.view.adapter.SpacesItemDecoration
import com.syvavel.ttzlzq.view.custom.CommonTitleView
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout
import com.syvavel.ttzlzq.viewmodel.NotificationListViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationListActivity : BaseActivity<ActivityNotificationListBinding>() {
    /**
     * Same instance as binding.vm; assigned in onCreate before initView, which, along with the
     * listeners and onDestroy, reads it.
     */
    lateinit var vm: NotificationListViewModel
    lateinit var notificationListAdapter: NofiticationListAdapter
    /**
     * Kept as a field so onDestroy can remove exactly the instance initView added.
     */
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Notification>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // Keyed by the class's simple name, so this activity's ViewModelStore returns the same
        // view model on recreation and its notifications carry over.
        binding.vm = ViewModelProvider(
            this,
            NotificationListViewModel.ViewModelFactory(application)
        ).get(javaClass.simpleName, NotificationListViewModel::class.java)
        // The non-null assertion holds because the line above has just assigned binding.vm.
        vm = binding.vm!!
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
        // Must follow the assignment of vm, since the adapter and callback read vm.notifications.
        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }


    fun initView() {
        // The adapter gets the view model's list itself, so the changes the callback below reports
        // are changes to the data the adapter shows.
        notificationListAdapter = NofiticationListAdapter(vm.notifications)
        binding.searchList?.layoutManager = LinearLayoutManager(this)
        binding.searchList?.addItemDecoration(
            SpacesItemDecoration(
                SystemUtils.getScaleSize(
                    this,
                    20
                )
            )
        )
        binding.searchList?.adapter = notificationListAdapter
        listCallback = object : ObservableList.OnListChangedCallback<ObservableArrayList<Notification>>() {
            override fun onChanged(sender: ObservableArrayList<Notification>?) {

            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<Notification>?,
                positionStart: Int,
                itemCount: Int
            ) {
                // Removals pass straight through with the same start and count.
                notificationListAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<Notification>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeChanged " + positionStart)
                // Changes and insertions rebind the whole list rather than the given range;
                // appending 10 items at position 20 still rebinds every row.
                notificationListAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<Notification>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<Notification>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeInserted " + positionStart + ", " + itemCount)
                notificationListAdapter.notifyDataSetChanged()
            }
        }
        vm.notifications.addOnListChangedCallback(listCallback)

        // Pull-down is switched off here and canRefresh returns false, leaving load-more as the
        // only gesture this listener acts on.
        binding.refresh.setPullDownEnable(false)
        binding.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {

            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                // The next-page request is deferred by 1000 ms; the load-more gesture stays open
                // until pullDone closes it.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.getMessageList()
                }, 1000L)
            }

            override fun canRefresh(): Boolean {
                return false
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

        })


        binding.titleview.setTitleColor(R.color.black)
        binding.titleview.setTitle("我的消息")

        // The first listener closes the screen; the second does nothing.
        binding.titleview.setCLickListener(object : CommonTitleView.OnClickListener {
            override fun onCLick() {
                finish()
            }

        }, object : CommonTitleView.OnClickListener {
            override fun onCLick() {

            }

        })
        // First page request; the loading view stays in its loading state until loaded receives
        // NotificationFirstLoadedEvent.
        vm.getMessageList()
        binding.loadingView.showLoading()
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: NotificationListPullDoneEvent) {
        // Closes whichever gesture is active, passing 0; if neither is active the event changes
        // nothing. ThreadMode.POSTING runs this on the thread that posted the event.
        if (binding.refresh.isRefreshing) {
            binding.refresh.refreshFinish(0);
        } else {
            if (binding.refresh.isLoading) {
                binding.refresh.loadmoreFinish(0);
            }
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun loaded(event: NotificationFirstLoadedEvent) {
        // OK shows the list, NO_MORE shows the empty state, and any other status shows the error
        // state.
        if (event.status == Config.RESP.OK) {
            binding.loadingView.showContent(true)
        } else if (event.status == Config.RESP.NO_MORE) {
            binding.loadingView.showEmpty(true)
        } else {
            binding.loadingView.showError(true)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_notification_list


    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        vm.notifications.removeOnListChangedCallback(listCallback)
    }
}
