/*
 * Shows the main topic list from a view model, wires pull-to-refresh, a menu and a notification
 * button, and reacts to app-wide events. onViewReady binds and stores the view model, shows the
 * loading state and registers with EventBus. onInit then builds the views, and because initView
 * reads vm, onViewReady must run first or the lateinit access throws. Topics flow from the view
 * model's observable list into TopicListAdapter through a list callback, while results come back
 * as events: MainTopicFirstLoadEvent swaps the loading view, PullEvent closes the pull spinner,
 * and login, logout and refresh events reload the list.
 */
package com.privetra.microtalk.view.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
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
import com.privetra.microtalk.utils.SystemUtils
import com.privetra.microtalk.utils.ToastUtils
import com.privetra.microtalk.view.NotificationActivity
import com.privetra.microtalk.view.FavorActivity
import com.privetra.microtalk.view.SearchUserActivity
import com.privetra.microtalk.view.UserInfoActivity
import com.privetra.microtalk.view.adapter.TopicListAdapter
import com.privetra.microtalk.view.dialog.MainTopicMenuDialog
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.MainTopicListViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainTopicListFragment : BaseFragment<MicrotalkMainTopicListBinding>() {


    /**
     * Assigned in onViewReady from the binding's vm; every click handler and subscriber reads it,
     * so none of them may run before that.
     */
    lateinit var vm : MainTopicListViewModel


    /**
     * Kept so onDestroy can detach this same callback instance from the view model's list; it
     * stays uninitialized if initView never ran, which is why onDestroy checks isInitialized.
     */
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>

    lateinit var topicListAdapter:TopicListAdapter

    /**
     * Builds all view wiring once; the adapter is built on vm.topics directly, so later edits made
     * by the view model reach the screen through the list callback.
     */
    @SuppressLint("SetTextI18n")
    fun initView() {

        // Retry reloads the list for the current user id rather than repeating the network check
        // further down.
        binding!!.loaddingView.setOnRetryClickListener {
            vm.reloadMainTopicList(UserRepo.userId())
        }

        binding!!.refresh.setLoadingBackGroundColor(resources.getColor(R.color.microtalk_sper))
        // Both directions are always allowed. Pulling up calls fetchMainTopicList and pulling down
        // calls reloadMainTopicList, each after a 500 ms Scheduler.delay, and the spinner stays
        // until pullDone handles a PullEvent.
        binding!!.refresh.setOnPullRefreshListener(object :
            PullToRefreshLayout.OnRefreshListener {
            override fun canRefresh(): Boolean {
                return true
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.fetchMainTopicList(UserRepo.userId())
                }, 500)
            }

            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {
                Scheduler.delay({
                    LogUtils.d("pull => onRefresh")
                    vm.reloadMainTopicList(UserRepo.userId())
                }, 500)
            }

        })


        val topics = vm.topics
        topicListAdapter = TopicListAdapter(topics)
        binding!!.topicList?.layoutManager = LinearLayoutManager(context)
        binding!!.topicList?.adapter = topicListAdapter


        // Any change to the topic list redraws the whole adapter
        topics.addOnListChangedCallback(object : ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>() {
            override fun onItemRangeMoved(
                sender: ObservableArrayList<Topic>?,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<Topic>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("topics => onItemRangeInserted $positionStart, $itemCount")
                topicListAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<Topic>?,
                positionStart: Int,
                itemCount: Int
            ) {
                topicListAdapter.notifyDataSetChanged()
            }

            override fun onChanged(sender: ObservableArrayList<Topic>?) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<Topic>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("topics => onItemRangeRemoved $positionStart, $itemCount")
                topicListAdapter.notifyDataSetChanged()
            }
        }.also { listCallback = it })

        // With a connection, only the user's own info is requested here; without one, the error
        // view shows at once and its retry becomes the way to start a load.
        if(SystemUtils.isNetworkConnected(context)){
            vm.findSelfInfo(UserRepo.userId())
        }else{
            binding!!.loaddingView.showError(true)
        }


        // 菜单
        binding!!.more.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The dialog hands back the chosen index: 0 adds a topic, 1 opens the user's own
                // profile, 2 opens favorites and 3 opens user search; any other index matches no
                // branch and does nothing.
                MainTopicMenuDialog.show(context!!, binding!!.more){
                    LogUtils.d("index => $it")
                    when(it){
                        0 -> {
                            vm.addTopic()
                        }
                        1 -> {
                            // return@show leaves only this lambda, so a logged-out user gets the
                            // login trigger and no activity is started.
                            if(!UserRepo.isLogin()) {
                                MicroTalk.triggerLogin()
                                return@show
                            }
                            val intent = Intent(context, UserInfoActivity::class.java)
                            intent.putExtra(Config.INTENT.USER_DATA, UserRepo.userId())
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity?).toBundle())
                        }
                        2 -> {
                            val intent = Intent(context, FavorActivity::class.java)
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity?).toBundle())
                        }
                        3 -> {
                            val intent = Intent(context, SearchUserActivity::class.java)
                            startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(context as Activity).toBundle())
                        }
                    }
                }
            }
        })

        // Logged-out taps only trigger login; the notification screen opens only for a logged-in
        // user.
        binding!!.goNotification.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if(!UserRepo.isLogin()){
                    // 触发登录事件
                    MicroTalk.triggerLogin()
                    return
                }
                val intent = Intent(context, NotificationActivity::class.java)
                startActivity(intent)
            }
        })

    }

    fun initEvent() {
        EventBus.getDefault().register(this)
    }

    /**
     * Every subscriber here uses POSTING, so it runs on whichever thread posted the event; the
     * handlers that touch binding views need that thread to be the main thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun showToast(event: ToastEvent) {
        LogUtils.d("event = ${event.message} ,context ${context}")
        ToastUtils.showToast(context, event.message)

    }

    /**
     * Reloads for the current user id, the same call that the login and logout handlers make.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun refreshTopic(event: RefreshTopicEvent) {
        vm.reloadMainTopicList(UserRepo.userId())
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun refreshUser(event: RefreshUserEvent) {
        val user = event.user

        // The count is always written; the badge is hidden at zero and shown again for a later
        // nonzero count.
        binding!!.newMsgNum.text = "${user.new_msg_num}"
        if(user.new_msg_num == 0){
            binding!!.newMsgNum.visibility = View.GONE
        }else{
            binding!!.newMsgNum.visibility = View.VISIBLE
        }

        // After the badge update, the list is fetched with fetchMainTopicList rather than
        // reloaded.
        vm.fetchMainTopicList(UserRepo.userId())
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun firstLoad(event: MainTopicFirstLoadEvent) {
        LogUtils.d("MainTopicListFragment => firstLoad ${event.status}")
        val status = event.status
        // The loading view switches 100 ms later. Config.RESP.OK shows the content,
        // Config.RESP.NO_MORE shows the empty view, and any other status shows the error view with
        // its retry.
        Scheduler.delay({
            if(status == Config.RESP.OK){
                binding!!.loaddingView.showContent(true)
            }else if(status == Config.RESP.NO_MORE){
                binding!!.loaddingView.showEmpty(true)
            }else{
                binding!!.loaddingView.showError(true)
            }
        }, 100)

    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogin(event: UserLoginEvent) {
        LogUtils.d("MainTopicListFragment => userLogin ")
        vm.reloadMainTopicList(UserRepo.userId())
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogout(event: UserLogoutEvent) {
        LogUtils.d("MainTopicListFragment => userLogout ")
        vm.reloadMainTopicList(UserRepo.userId())
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: PullEvent) {
        // Refreshing is checked first, so if both flags were set only the refresh would finish;
        // with neither set, the event changes nothing.
        if(binding!!.refresh.isRefreshing){
            binding!!.refresh.refreshFinish(PullToRefreshLayout.SUCCEED)
        }else if(binding!!.refresh.isLoading){
            binding!!.refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        if (::listCallback.isInitialized) vm.topics.removeOnListChangedCallback(listCallback)
        EventBus.getDefault().unregister(this)
    }

    override fun getLayoutRes(): Int {
        return R.layout.microtalk_main_topic_list
    }

    override fun onInit() {
        initView()
    }

    override fun onViewReady() {
        binding!!.lifecycleOwner = this
        // The view model is stored in this fragment's store under the key of this class's simple
        // name, so the same instance comes back while that store lives; the factory receives the
        // host activity's application.
        binding!!.vm = ViewModelProvider(this, MainTopicListViewModel.ViewModelFactory((context as Activity).application))
            .get(this.javaClass.simpleName, MainTopicListViewModel::class.java)
        // vm is read back from the binding so that the layout and this code always share one
        // instance.
        vm = binding!!.vm!!

        // 显示loading
        binding!!.loaddingView.showLoading()
        // Registering last means no event is delivered before vm is set, and every handler reads
        // vm.
        initEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops event delivery once the view is gone, since every handler that touches binding
        // needs a live view.
        EventBus.getDefault().unregister(this)
    }
}
