/*
 * Shows the user's answer records in a paged list. onCreate obtains AnswerListViewModel, and its
 * observable answers list drives AnswerListAdapter through a change callback. The first page is
 * fetched by selectAnswerList while the loading view is up. Pulling up to load more waits one
 * second and then asks the view model for more. An AnswerListPullDoneEvent stops the pull
 * indicator, and an AnswerViewFirstLoadedEvent chooses between the content, empty and error
 * states. The callback registered in initView is removed in onDestroy.
 */
package com.syvavel.ttzlzq.view.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.syvavel.ttzlzq.model.Analyse
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.databinding.ActivityAnswerListBinding
import com.syvavel.ttzlzq.event.AnswerListPullDoneEvent
import com.syvavel.ttzlzq.event.AnswerViewFirstLoadedEvent
import com.syvavel.ttzlzq.view.adapter.AnswerListAdapter
import com.syvavel.ttzlzq.view.adapter.SpacesItemDecoration
import com.syvavel.ttzlzq.view.custom.CommonTitleView
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout
import com.syvavel.ttzlzq.viewmodel.AnswerListViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AnswerListActivity  : BaseActivity<ActivityAnswerListBinding>() {

    lateinit var vm: AnswerListViewModel
    lateinit var answerlistAdapter: AnswerListAdapter
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<Analyse>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The view model is keyed by this class's simple name, so a recreated screen gets the same
        // instance and its list back.
        binding.vm = ViewModelProvider(this, AnswerListViewModel.ViewModelFactory(application))
                .get(javaClass.simpleName, AnswerListViewModel::class.java)
        vm = binding.vm!!

        this.window.enterTransition = Slide(Gravity.RIGHT)
        this.window.returnTransition = Slide(Gravity.RIGHT)

        initView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setWindowBlackStatusBarColor()
    }

    fun initView() {
        answerlistAdapter = AnswerListAdapter(vm.answers)
        binding.searchList?.layoutManager = LinearLayoutManager(this)
        binding.searchList?.addItemDecoration(SpacesItemDecoration(SystemUtils.getScaleSize(this, 20)))
        binding.searchList?.adapter = answerlistAdapter

        // Removals are forwarded by range, while inserts and changes redraw the whole list; moves
        // and whole-list changes are ignored.
        listCallback = object : ObservableList.OnListChangedCallback <ObservableArrayList<Analyse>>() {
            override fun onItemRangeRemoved(sender: ObservableArrayList<Analyse>?, positionStart: Int, itemCount: Int) {
                answerlistAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeInserted(sender: ObservableArrayList<Analyse>?, positionStart: Int, itemCount: Int) {
                LogUtils.d("searchUsers => onItemRangeInserted $positionStart, $itemCount")
                answerlistAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeMoved(sender: ObservableArrayList<Analyse>?, fromPosition: Int, toPosition: Int, itemCount: Int) {

            }

            override fun onItemRangeChanged(sender: ObservableArrayList<Analyse>?, positionStart: Int, itemCount: Int) {
                LogUtils.d("searchUsers => onItemRangeChanged $positionStart")
                answerlistAdapter.notifyDataSetChanged()
            }

            override fun onChanged(sender: ObservableArrayList<Analyse>?) {
            }

        }
        // This is registered once per onCreate, and the removal in onDestroy needs this same
        // object.
        vm.answers.addOnListChangedCallback(listCallback)

        // Only pull-up loading is used: pull-down is disabled and canRefresh returns false, so
        // onRefresh stays empty.
        binding.refresh.pullDownEnable = false
        binding.refresh.setOnPullRefreshListener(object : PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout?) {

            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout?) {
                // The one-second delay runs before the next page is requested, and the spinner
                // keeps going until pullDone receives its event.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.selectAnswerList()
                }, 1000)
            }

            override fun canRefresh(): Boolean {
                return false
            }

            override fun canOnLoadMore(): Boolean {
                return true
            }

        })

        binding.titleview.setTitleColor(R.color.black)
        binding.titleview.setTitle("答题记录")
        // The first listener closes the screen; the second is given an empty handler.
        binding.titleview.setCLickListener(object : CommonTitleView.OnClickListener {
            override fun onCLick() {
                finish()
            }
        }, object : CommonTitleView.OnClickListener {
            override fun onCLick() {

            }
        })

        // The first page is requested before the loading view shows; loaded later swaps it for
        // content, empty or error.
        vm.selectAnswerList()

        binding.loadingView.showLoading()
    }

    /**
     * POSTING runs this on whichever thread posted the event, so the refresh view is touched on
     * that thread. Only one of the two states is finished, and refresh is checked first.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: AnswerListPullDoneEvent) {
        if (binding.refresh.isRefreshing) {
            binding.refresh.refreshFinish(0)
        } else if (binding.refresh.isLoading) {
            binding.refresh.loadmoreFinish(0)
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun loaded(event: AnswerViewFirstLoadedEvent) {
        // An ENERGY_EMPTY status is shown as the empty state, and any status other than OK or
        // ENERGY_EMPTY shows the error state.
        if (event.status == Config.RESP.OK) {
            binding.loadingView.showContent(true)
        } else if (event.status == Config.RESP.ENERGY_EMPTY) {
            binding.loadingView.showEmpty(true)
        } else {
            binding.loadingView.showError(true)
        }
    }

    override fun getLayoutResId() = R.layout.activity_answer_list

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        vm.answers.removeOnListChangedCallback(listCallback)
    }
}
