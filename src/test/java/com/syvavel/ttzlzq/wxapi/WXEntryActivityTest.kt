/*
 * Robolectric tests that hand WeChat responses straight to WXEntryActivity.onResp and follow their
 * effects through the app. A mini-program launch response whose payload carries steps sets
 * StepUserManager's steps for today and the home tab's step text, and later the account's step
 * entry for today. A payload without today leaves these as they were. A successful share response
 * is counted in the account under a "share:" key for today, and after a pull-to-refresh the task
 * tab offers that task's reward.
 */
package com.syvavel.ttzlzq.wxapi

import com.syvavel.ttzlzq.account
import com.syvavel.ttzlzq.closeMains
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.databinding.FragmentTaskBinding
import com.syvavel.ttzlzq.databinding.MainFragmentBinding
import com.syvavel.ttzlzq.openMain
import com.syvavel.ttzlzq.pull
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.stepsPayload
import com.syvavel.ttzlzq.tab
import com.syvavel.ttzlzq.view.fragment.MainFragment
import com.syvavel.ttzlzq.view.fragment.TaskFragment
import com.syvavel.ttzlzq.waitUntil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.zalroria.step.StepUserManager
import android.widget.TextView
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** WeChat's answers as the WeChat app hands them to the entry activity. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    /**
     * ISO text from LocalDate.toString, the form the account's steps and counts maps are keyed by
     * in the checks below.
     */
    private val today = LocalDate.now().toString()

    @After fun tearDown() = closeMains()

    /**
     * setup() takes the activity through create, start and resume before onResp is called
     * directly; the activity is returned so a test can check that it finished.
     */
    private fun answer(resp: BaseResp): WXEntryActivity =
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().apply { onResp(resp) }

    @Test fun miniProgramStepsOfTodayAreStoredSyncedAndShown() {
        val main = openMain()
        WxMain.init(main)
        val home: MainFragmentBinding = main.tab<MainFragment>(0).binding!!

        assertTrue(answer(WXLaunchMiniProgram.Resp().apply { extMsg = stepsPayload(5321) }).isFinishing)
        assertEquals(5321, StepUserManager.getInstance().todaySteps)
        assertEquals("5321", home.steps.text.toString())
        // Polled rather than asserted at once, because the account value is not yet in place when
        // onResp returns, unlike the count and the text checked just above.
        waitUntil("steps synced") { account().steps[today] == 5321 }

        // an answer without today's entry leaves today's steps as they are
        answer(WXLaunchMiniProgram.Resp().apply { extMsg = stepsPayload(null) })
        assertEquals("5321", home.steps.text.toString())
    }

    @Test fun shareResultIsReportedAndTheShareTaskCanBeClaimed() {
        Config.showProduct = false // no new-user red packet over the tabs
        val main = openMain()
        WxMain.init(main)
        main.binding.viewPager.setCurrentItem(2, false)
        val tasks: FragmentTaskBinding = main.tab<TaskFragment>(2).binding!!
        waitUntil("the task lists", 10000, 50) { tasks.dayContainer.childCount > 0 }
        answer(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK })
        waitUntil("the share reported") { account().counts["share:$today"] == 1 }

        // Refreshing loads the task list again after the share was counted; the wait then scans
        // every row for the share task whose button reads 领奖励 (claim reward).
        tasks.refresh.pull()
        waitUntil("the share task claimable", 10000, 50) {
            (0 until tasks.dayContainer.childCount).map { tasks.dayContainer.getChildAt(it) }
                .any { it.findViewById<TextView>(R.id.title).text.startsWith("分享应用") && it.findViewById<TextView>(R.id.recv).text == "领奖励" }
        }
    }
}
