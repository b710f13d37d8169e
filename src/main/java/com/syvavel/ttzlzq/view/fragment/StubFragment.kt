/*
 * Shows the statistics screen: once its view is ready, it registers with EventBus, reads the
 * stored user from DbManager, and attaches a StaticsViewModel to the binding. onDestroy undoes the
 * EventBus registration.
 */
package com.syvavel.ttzlzq.view.fragment

import androidx.lifecycle.ViewModelProvider

import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.databinding.StaticsFragmentBinding
import com.syvavel.ttzlzq.event.LoginEvent
import com.syvavel.ttzlzq.model.Analyse
import com.syvavel.ttzlzq.model.User
import com.syvavel.ttzlzq.view.chart.XLineAxisValueFormatter
import com.syvavel.ttzlzq.viewmodel.StaticsViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StubFragment : BaseFragment<StaticsFragmentBinding>() {

    /**
     * Assigned only at the end of onViewReady, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vm: StaticsViewModel
    var lineData: LineData? = null
    var user: User? = null
    var lineDataSet: LineDataSet? = null
    var mLineXAxisFormatter: XLineAxisValueFormatter? = null
    var lineDataList: List<Analyse> = ArrayList()

    override fun getLayoutRes(): Int = R.layout.statics_fragment
    override fun onInit() {}

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogin(event: LoginEvent) {

    }

    override fun onViewReady() {
        // Registration is what lets EventBus deliver LoginEvent to the @Subscribe method; it is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        user = DbManager.INSTANCE?.userInfo()

        binding!!.lifecycleOwner = this
        // Keying by the class's simple name within this fragment's store makes the provider hand
        // back the same StaticsViewModel instance while that store lives, rather than building a
        // new one.
        binding!!.vm = ViewModelProvider(
            this,
            StaticsViewModel.ViewModelFactory(activity!!.application)
        ).get(javaClass.simpleName, StaticsViewModel::class.java)

        // Keeps a non-null handle to the view model so later code need not go through the nullable
        // binding.
        vm = binding!!.vm!!
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
