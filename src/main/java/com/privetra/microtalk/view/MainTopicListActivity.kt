/*
 * Shows the main topic list: onCreate gets a view model keyed by this class name, and initView
 * binds the view model's observable topics list to a RecyclerView adapter and wires the pull,
 * retry and notification controls. The view model fills vm.topics, and a list callback tells the
 * adapter to redraw when items are inserted or changed. Bus events drive the rest:
 * MainTopicFirstLoadEvent swaps the loading view for content, empty or error, PullEvent ends
 * whichever pull gesture is running, and login, logout and refresh events reload the list.
 * initView must run after vm is assigned, since its handlers and adapter read it. onDestroy
 * detaches the list callback and unregisters from the default EventBus.
 */
package com.privetra.microtalk.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.databinding.MicrotalkMainTopicListBinding
import com.privetra.microtalk.eventbus.MainTopicFirstLoadEvent
import com.privetra.microtalk.eventbus.PullEvent
import com.privetra.microtalk.eventbus.RefreshTopicEvent
import com.privetra.microtalk.eventbus.RefreshUserEvent
import com.privetra.microtalk.eventbus.ToastEvent
import com.privetra.microtalk.eventbus.UserLoginEvent
import com.privetra.microtalk.eventbus.UserLogoutEvent
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.repository.UserRepo
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.adapter.TopicListAdapter
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.MainTopicListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTopicListActivity : BaseActivity<MicrotalkMainTopicListBinding>() {

    /**
     * Assigned in onCreate before initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: MainTopicListViewModel

    /**
     * Kept so that onDestroy can remove this exact callback instance from vm.topics.
     */
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>
    lateinit var topicListAdapter: TopicListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 LiveData 要加上
        binding.lifecycleOwner = this

        // Asking with the same key from the same ViewModelStore returns the existing view model,
        // so a recreated screen reuses the loaded topics instead of starting over.
        binding.vm = ViewModelProvider(
            this,
            MainTopicListViewModel.ViewModelFactory(application)
        ).get(this::class.java.simpleName, MainTopicListViewModel::class.java)
        // The non-null assertion throws if the binding did not keep the value; vm mirrors it so
        // the rest of the class avoids nullable access.
        vm = binding.vm!!

        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    override fun getLayoutResId(): Int {
        return R.layout.microtalk_main_topic_list
    }

    fun initView() {
        // The loading state stays up until firstLoad receives a MainTopicFirstLoadEvent.
        binding.loaddingView.showLoading()
        binding.loaddingView.setOnRetryClickListener {
            vm.reloadMainTopicList(UserRepo.userId())
        }

        binding.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun canRefresh(): Boolean {
                return true
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                // The reload runs 200 ms later on Scheduler; the refresh spinner stays until
                // pullDone sees a PullEvent.
                Scheduler.delay({
                    LogUtils.d("pull => onRefresh")
                    vm.reloadMainTopicList(UserRepo.userId())
                }, 200)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                // Load more waits 1000 ms and calls fetchMainTopicList, not the reload used by
                // refresh and retry.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.fetchMainTopicList(UserRepo.userId())
                }, 1000)
            }

        })
        // The adapter is given the same list instance, so it sees every change to vm.topics once
        // notified.
        topicListAdapter = TopicListAdapter(vm.topics)
        binding.topicList?.layoutManager = LinearLayoutManager(this)
        binding.topicList?.adapter = topicListAdapter

        // Insertions and range changes both redraw the whole list with notifyDataSetChanged, while
        // moves, removals and onChanged do nothing here; also stores the callback in listCallback
        // for onDestroy.
        vm.topics.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>() {
            override fun onChanged(sender: ObservableArrayList<Topic>?) {
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<Topic>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("topics => onItemRangeChanged $positionStart")
                topicListAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<Topic>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("topics => onItemRangeInserted $positionStart, $itemCount")
                topicListAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<Topic>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<Topic>?,
                positionStart: Int,
                itemCount: Int
            ) {
            }
        }.also { listCallback = it })

        binding.goNotification.setOnClickListener {
            // A logged-in user opens NotificationActivity; anyone else triggers the login flow
            // instead.
            if (UserRepo.isLogin()) {
                val intent = Intent(this, NotificationActivity::class.java)
                startActivity(intent)
            } else {
                MicroTalk.triggerLogin()
            }
        }
    }

    /**
     * POSTING runs the handler on the thread that posted the event; priority 1 orders it ahead of
     * lower-priority subscribers of the same event type.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun showToast(event: ToastEvent) {
        ToastUtils.showToast(this, event.message)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun refreshTopic(event: RefreshTopicEvent) {
        // The user id is read when the event arrives, so the list reloads for whoever is current
        // at that moment.
        vm.reloadMainTopicList(UserRepo.userId())
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogin(event: UserLoginEvent) {
        // Runs after login so the reload uses the new user's id.
        vm.reloadMainTopicList(UserRepo.userId())
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogout(event: UserLogoutEvent) {
        // Runs after logout so the reload uses the id UserRepo now reports.
        vm.reloadMainTopicList(UserRepo.userId())
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun refreshUser(event: RefreshUserEvent) {
        val user = event.user
        // The count is written even when it is zero; for example, 3 shows "3" and makes the badge
        // visible, while 0 hides it.
        binding.newMsgNum.text = user.new_msg_num.toString()
        if (user.new_msg_num == 0) {
            binding.newMsgNum.visibility = View.GONE
        } else {
            binding.newMsgNum.visibility = View.VISIBLE
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun firstLoad(event: MainTopicFirstLoadEvent) {
        val status = event.status
        // After 100 ms, OK shows the content and NO_MORE shows the empty state; any other status,
        // such as a failed request, shows the error view with its retry button.
        Scheduler.delay(
            {
                if (status == Config.RESP.OK) {
                    binding.loaddingView.showContent(true)
                } else if (status == Config.RESP.NO_MORE) {
                    binding.loaddingView.showEmpty(true)
                } else {
                    binding.loaddingView.showError(true)
                }
            }, 100
        )
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: PullEvent) {
        // Refreshing is checked before loading, and both finish with SUCCEED whatever the result
        // was; if neither gesture is active, the event is ignored.
        if (binding.refresh.isRefreshing) {
            binding.refresh.refreshFinish(PullToRefreshLayout.SUCCEED)
        } else if (binding.refresh.isLoading) {
            binding.refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        if (::listCallback.isInitialized) vm.topics.removeOnListChangedCallback(listCallback)
        // Stops event delivery to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
