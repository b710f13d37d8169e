/*
 * Search screen for users. Each edit to the search field clears the view model's results and, once
 * the text has at least two characters, asks it to fetch matching users. Pulling up to load more
 * fetches again with the same text. The adapter reads the view model's observable users list
 * directly. A callback on that list refreshes the adapter when items are inserted or changed, and
 * removes just the affected rows when items are removed. Event bus subscribers close the pull
 * layout's loading state on SearchPullEvent and run setup on UserEvent if it hasn't run yet.
 * onDestroy detaches the callback.
 */
package com.privetra.microtalk.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.transition.Slide
import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetra.microtalk.R
import com.privetra.microtalk.config.Config
import com.privetra.microtalk.databinding.MicrotalkActivitySearchUserBinding
import com.privetra.microtalk.eventbus.SearchPullEvent
import com.privetra.microtalk.eventbus.UserEvent
import com.privetra.microtalk.model.Topic
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.view.adapter.SearchUserAdapter
import com.privetra.microtalk.view.refresh.PullToRefreshLayout
import com.privetra.microtalk.viewmodel.UserSearchViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SearchUserActivity : BaseActivity<MicrotalkActivitySearchUserBinding>() {
    lateinit var userId: String
    lateinit var vm: UserSearchViewModel
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>
    lateinit var searchUserAdapter: SearchUserAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString on a nullable String gives the text "null" when the extra is absent, so
        // userId is then "null" rather than a null reference.
        userId = (intent.getStringExtra(Config.INTENT.USER_DATA) as String?).toString()


        // Lets bound observable values in the layout update under this activity's lifecycle.
        binding.lifecycleOwner = this@SearchUserActivity
        //初始化视图模型 ViewModel Model ViewController
        vm = ViewModelProvider(
            this@SearchUserActivity,
            UserSearchViewModel.ViewModelFactory(application)
        ).get(javaClass.simpleName, UserSearchViewModel::class.java).apply {
            // The instance is fetched under this class's simple name as key, and the layout
            // expressions read that same instance.
            binding.vm = this
        }
        // The screen slides in from the right and slides back out to the right.
        window.apply {
            enterTransition = Slide(Gravity.RIGHT)
            returnTransition = Slide(Gravity.RIGHT)
        }
        // Runs after vm is assigned, because the adapter and listeners all read vm.users.
        initView()

    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    override fun getLayoutResId(): Int {
        return R.layout.microtalk_activity_search_user
    }

    fun initView() {
        binding.refresh.apply {
            // Only pull-up loading is used; canRefresh returning false below agrees with this.
            setPullDownEnable(false)
        }
        binding.refresh.setOnPullRefreshListener(object :
            PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {
                // Refresh only logs, since pull-down is disabled.
                Scheduler.delay({
                    LogUtils.d("pull => onRefresh")
                }, 100)
            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    // Fetches again with the field's current text after 100 ms. The layout's
                    // loading state is closed later by pullDone when a SearchPullEvent arrives.
                    vm.fetchUsers(binding.search.text.toString())
                }, 100)
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

            override fun canRefresh(): Boolean {
                return false
            }


        })

        // The adapter and the callback below share the one vm.users list.
        searchUserAdapter = SearchUserAdapter(vm.users)
        binding.searchList?.apply {
            layoutManager = LinearLayoutManager(this@SearchUserActivity)
        }
        binding.searchList?.apply {
            adapter = searchUserAdapter
        }
        vm.users.addOnListChangedCallback(object :
            ObservableList.OnListChangedCallback<ObservableArrayList<Topic>>() {
            // Whole-list change notifications are ignored, so they don't reach the adapter.
            override fun onChanged(sender: ObservableArrayList<Topic>?) {
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<Topic>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeChanged ${positionStart}")
                // Redraws the whole list rather than only the changed range.
                searchUserAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<Topic>?,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeInserted ${positionStart}, ${itemCount}")
                searchUserAdapter.notifyDataSetChanged()
            }

            // Moves are ignored and leave the adapter's rows as they were.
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
                // Only the removed range is notified; for example, removing 3 items from position
                // 0 arrives as (0, 3).
                searchUserAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }
        }.also { listCallback = it })
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                LogUtils.d("onTextChanged => ${binding.search.text}")
                // Clearing on every keystroke keeps results for an old query from mixing with new
                // ones. For example, "a" clears and fetches nothing, while "ab" clears and fetches
                // "ab".
                vm.clear()
                // s holds the same text that the field passes to the fetch.
                if (s != null && s.length >= 2) {
                    vm.fetchUsers(
                        binding.search.text.toString()
                    )
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }


    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: SearchPullEvent) {
        // Only one of the two states is closed. If the layout is neither refreshing nor loading,
        // the event changes nothing.
        if (binding.refresh.isRefreshing) {
            binding.refresh.refreshFinish(PullToRefreshLayout.SUCCEED)
        } else if (binding.refresh.isLoading) {
            binding.refresh.loadmoreFinish(PullToRefreshLayout.SUCCEED)
        }
        LogUtils.d("userInfo pullDone ")

    }

    /**
     * initView runs only while the screen has no adapter yet: calling it again would attach
     * another list callback and text watcher each time, so every update would run once per call.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun initUser(userEvent: UserEvent) {
        // Because onCreate already calls initView, this only runs setup if the event arrives
        // before the adapter exists.
        if (!::searchUserAdapter.isInitialized) initView()
        LogUtils.d("userInfo initUser ")
    }



    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        if (::listCallback.isInitialized) vm.users.removeOnListChangedCallback(listCallback)
    }
}
