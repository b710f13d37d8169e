/*
 * Shows the user's cash records as a list that grows by load-more and keeps it in step with the
 * list the view model holds. onCreate gets the view model, sets slide transitions and calls
 * initView. initView binds an adapter to the view model's records, sends the list's change
 * callbacks to that adapter, allows only pull-up loading and starts the first fetch behind a
 * loading view. Two EventBus handlers then close the load-more indicator and switch the loading
 * view to content, empty or error. The list callback added in initView is removed again in
 * onDestroy.
 */
package com.syvavel.ttzlzq.view.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvavel.ttzlzq.model.GetCashRecord
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.databinding.ActivityCashRecordBinding
import com.syvavel.ttzlzq.event.AnswerListPullDoneEvent
import com.syvavel.ttzlzq.event.AnswerViewFirstLoadedEvent
import com.syvavel.ttzlzq.view.adapter.GetCashRecordAdapter
import com.syvavel.ttzlzq.view.adapter.SpacesItemDecoration
import com.syvavel.ttzlzq.view.custom.CommonTitleView
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout
import com.syvavel.ttzlzq.viewmodel.GetcashRecordViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CashRecordActivity : BaseActivity<ActivityCashRecordBinding>() {

    lateinit var getcashrecordAdapter: GetCashRecordAdapter
    lateinit var vm: GetcashRecordViewModel
    lateinit var listCallback: ObservableList.OnListChangedCallback<ObservableArrayList<GetCashRecord>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        // The key is the class's simple name, so this screen's ViewModelStore holds one
        // GetcashRecordViewModel under it, and a recreated screen gets the same instance and its
        // records back.
        binding.vm =
            ViewModelProvider(this, GetcashRecordViewModel.ViewModelFactory(application)).get(
                javaClass.simpleName,
                GetcashRecordViewModel::class.java
            )
        // Kept in its own field so later code does not repeat the non-null check on binding.vm.
        vm = binding.vm!!

        window.enterTransition = Slide(Gravity.RIGHT)
        window.returnTransition = Slide(Gravity.RIGHT)

        initView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_cash_record
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        setWindowBlackStatusBarColor()
    }

    fun initView() {

        // The adapter is handed the view model's records list itself, so a notify call makes it
        // read whatever the list holds at that moment.
        getcashrecordAdapter = GetCashRecordAdapter(vm.records)

        binding.searchList?.layoutManager = LinearLayoutManager(this)
        // The gap passed to the decoration is 20 run through SystemUtils.getScaleSize, which
        // scales the size for this device.
        binding.searchList?.addItemDecoration(
            SpacesItemDecoration(
                SystemUtils.getScaleSize(
                    this,
                    20
                )
            )
        )
        binding.searchList?.adapter = getcashrecordAdapter
        // Removals notify only the removed range. Inserts and changes redraw the whole list. Moves
        // and plain onChanged do nothing here.
        listCallback = object :
            ObservableList.OnListChangedCallback<ObservableArrayList<GetCashRecord>>() {
            override fun onChanged(sender: ObservableArrayList<GetCashRecord>?) {
            }

            override fun onItemRangeRemoved(
                sender: ObservableArrayList<GetCashRecord>,
                positionStart: Int,
                itemCount: Int
            ) {
                getcashrecordAdapter.notifyItemRangeRemoved(positionStart, itemCount)
            }

            override fun onItemRangeMoved(
                sender: ObservableArrayList<GetCashRecord>,
                fromPosition: Int,
                toPosition: Int,
                itemCount: Int
            ) {
            }

            override fun onItemRangeInserted(
                sender: ObservableArrayList<GetCashRecord>,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeInserted $positionStart, $itemCount")
                // For a page of 10 records appended after 20, the log reads "20, 10" and all 30
                // rows are bound again, not just the 10 new ones.
                getcashrecordAdapter.notifyDataSetChanged()
            }

            override fun onItemRangeChanged(
                sender: ObservableArrayList<GetCashRecord>,
                positionStart: Int,
                itemCount: Int
            ) {
                LogUtils.d("searchUsers => onItemRangeChanged $positionStart")
                getcashrecordAdapter.notifyDataSetChanged()
            }
        }
        vm.records.addOnListChangedCallback(listCallback)

        // Pull-down is turned off here and canRefresh returns false, so only the load-more path
        // below can fetch more records.
        binding.refresh.setPullDownEnable(false)
        binding.refresh.setOnPullRefreshListener(object :
            PullToRefreshLayout.OnRefreshListener {
            override fun onRefresh(pullToRefreshLayout: PullToRefreshLayout) {

            }

            override fun onLoadMore(pullToRefreshLayout: PullToRefreshLayout) {
                // The fetch starts 1000 ms after the load-more gesture. The indicator stays up
                // until pullDone receives AnswerListPullDoneEvent.
                Scheduler.delay({
                    LogUtils.d("pull => onLoadMore")
                    vm.fetchCashRecord()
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
        binding.titleview.setTitle("我的账单")
        binding.titleview.setCLickListener(object : CommonTitleView.OnClickListener {
            override fun onCLick() {
                finish()
            }
        }, object : CommonTitleView.OnClickListener {
            override fun onCLick() {

            }
        })


        // This first fetch runs while the loading view is shown. That view changes only when
        // loaded receives AnswerViewFirstLoadedEvent.
        vm.fetchCashRecord()
        binding.loadingView.showLoading()
    }

    /**
     * POSTING runs this handler on the thread that posted the event, so its view calls run on that
     * thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun pullDone(event: AnswerListPullDoneEvent) {
        // Only one state is closed per event, and a refresh in progress wins over a load in
        // progress.
        if (binding.refresh.isRefreshing()) {
            binding.refresh.refreshFinish(0)
        } else if (binding.refresh.isLoading()) {
            binding.refresh.loadmoreFinish(0)
        }
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun loaded(event: AnswerViewFirstLoadedEvent) {
        // OK shows the list. NO_MORE shows the empty view. Any other status shows the error view.
        when (event.status) {
            Config.RESP.OK -> {
                binding.loadingView.showContent(true)
            }
            Config.RESP.NO_MORE -> {
                binding.loadingView.showEmpty(true)
            }
            else -> {
                binding.loadingView.showError(true)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives a recreated screen, so its list lets go of this screen's callback.
        vm.records.removeOnListChangedCallback(listCallback)
    }
}
