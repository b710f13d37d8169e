/*
 * Shows a notification list kept by a view model, loading the first page when the screen opens and
 * appending more when the user pulls up. onCreate gets the view model and then runs initView,
 * which sets up the pull layout, adapter and list-change callback and starts the first fetch
 * behind a loading view. Results arrive through event bus subscribers: firstLoad switches the
 * loading view to content, empty or error, and pullDone closes whichever pull gesture is open.
 * onDestroy unregisters the callback that initView stored.
 */
package com.privetra.microtalk.view

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkActivityNotificationBinding
import com.privetra.microtalk.eventbus.NotificationFirstLoadEvent
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.model.Notification
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.view.adapter.NotificationAdapter
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.NotificationViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NotificationActivity : BaseActivity<MicrotalkActivityNotificationBinding>() {
    lateinit var notificationAdapter: NotificationAdapter
    lateinit var vm: NotificationViewModel
    lateinit var notificationsCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Notification>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.lifecycleOwner = this

        // The view model is stored under this class's simple name in this activity's store, so a
        // recreated activity gets the same instance back, with its notifications already loaded.
        binding.vm = ViewModelProvider(
            this,
            NotificationViewModel.ViewModelFactory(
                application
            )
        ).get(javaClass.simpleName, NotificationViewModel::class.java)

        // This must be set before initView, which reads vm.notifications and calls
        // fetchNotification.
        vm = binding.vm!!

        initView()

        // 进入/退出时从右侧滑动
        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
        setStatusBarColor(R.color.microtalk_translate)
    }

    override fun getLayoutResId(): Int {
        return R.layout.microtalk_activity_notification
    }

    /**
     * 初始化页面
     */
    fun initView() {
        binding.back.setOnClickListener { finish() }

        // Pull-down is switched off, which leaves only load-more; that is why onRefresh can stay
        // empty.
        binding.refresh.setPullDownEnable(false)
        binding.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                // The next page is fetched 100 ms later through Scheduler.delay, and the open
                // load-more gesture stays visible until pullDone closes it.
                Scheduler.delay({
                    vm.fetchNotification()
                }, 100)
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

            override fun canRefresh(): Boolean {
                return true
            }
        })

        // The adapter and the callback below share this one observable list, so every change the
        // view model makes reaches the screen through that callback.
        notificationAdapter = NotificationAdapter(vm.notifications)
        binding.notificationList.adapter = notificationAdapter
        binding.notificationList.layoutManager = LinearLayoutManager(this)
        // Any insertion or change redraws the whole list with notifyDataSetChanged, so
        // positionStart and itemCount are only logged. Removals and moves trigger no redraw here.
        // The view model outlives a recreated screen, so onDestroy takes this callback off again.
        vm.notifications.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableArrayList<Notification>>() {
            override fun onChanged(sender: ObservableArrayList<Notification>?) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<Notification>?,
                positionStart: Int,
                itemCount: Int
            ) {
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
                LogUtils.d("notifications => onItemRangeInserted $positionStart, $itemCount")
                notificationAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<Notification>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("notifications => onItemRangeChanged $positionStart")
                notificationAdapter.notifyDataSetChanged()
            }
        }.also { notificationsCallback = it })

        // The loading view stays up until firstLoad swaps it for content, empty or error.
        binding.loaddingView.showLoading()
        vm.fetchNotification()
    }

    override fun onDestroy() {
        super.onDestroy()
        vm.notifications.removeOnListChangedCallback(notificationsCallback)
    }

    /**
     * POSTING runs this on whichever thread posts the event, with no switch to the main thread,
     * even though it touches views. Priority 1 puts it ahead of default-priority subscribers in
     * the same thread mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun pullDone(event: PullEvent) {
        // Refresh is checked first. When neither gesture is active, the event changes nothing.
        if (binding.refresh.isRefreshing) {
            binding.refresh.refreshFinish(PullToRefreshLayout.SUCCEED)
        } else if (binding.refresh.isLoading) {
            binding.refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED)
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1)
    fun firstLoad(event: NotificationFirstLoadEvent) {
        // The status is read at once, but the view changes 100 ms later. For example, NO_MORE
        // shows the empty view, and any status other than OK or NO_MORE shows the error view.
        val status = event.status

        Scheduler.delay({
            LogUtils.d("firstLoad status => $status")
            if (status == Config.RESP.OK) {
                binding.loaddingView.showContent(true)
            } else if (status == Config.RESP.NO_MORE) {
                binding.loaddingView.showEmpty(true)
            } else {
                binding.loaddingView.showError(true)
            }
        }, 100)
    }
}
