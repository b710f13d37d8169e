/*
 * Tests the task tab (position 2). setUp opens the main screen with the red packet off, selects
 * the tab and waits until both task lists have rows. Rows are found by title prefix, and each
 * row's recv button text shows its state. The tests compare the lists with the server's task
 * config, then claim a task, sign in through a video, watch a task video, follow each task's route
 * and reload sign data. After each step they check the server account and the toasts.
 */
package com.syvavel.ttzlzq.view.fragment

import android.app.Activity
import android.view.View
import com.alibaba.fastjson.JSONObject
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.syvavel.ttzlzq.wxapi.WxMain
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.account
import com.syvavel.ttzlzq.closeMains
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.databinding.FragmentTaskBinding
import com.syvavel.ttzlzq.lastToast
import com.syvavel.ttzlzq.openMain
import com.syvavel.ttzlzq.tab
import com.syvavel.ttzlzq.top
import com.syvavel.ttzlzq.view.activity.MainActivity
import com.syvavel.ttzlzq.view.activity.PackageActivity
import com.syvavel.ttzlzq.waitUntil
import com.zalroria.step.StepActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskTabTest {
    private lateinit var main: MainActivity
    private lateinit var tasks: FragmentTaskBinding

    @Before fun setUp() {
        Config.showProduct = false // no new-user red packet over the tab
        main = openMain()
        main.binding.viewPager.setCurrentItem(2, false)
        tasks = main.tab<TaskFragment>(2).binding!!
        // Both containers must have rows before any test reads them.
        waitUntil("the task lists", 10000, 50) { tasks.achiContainer.childCount > 0 && tasks.dayContainer.childCount > 0 }
    }

    @After fun tearDown() = closeMains()

    private fun rows(list: ViewGroup) = (0 until list.childCount).map { list.getChildAt(it) }
    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    /**
     * Titles can carry a progress suffix such as (0/5), so rows are matched by prefix.
     */
    private fun row(list: ViewGroup, title: String) = rows(list).first { text(it, R.id.title).startsWith(title) }
    private fun button(list: ViewGroup, title: String) = text(row(list, title), R.id.recv)

    @Test fun listsComeFromTheServerAndAClaimPaysOnce() {
        // Only the server's type 0 tasks fill the achievement list, in the server's order.
        assertEquals(server().filter { it.getIntValue("type") == 0 }.map { it.getString("taskName") }, rows(tasks.achiContainer).map { text(it, R.id.title) })
        assertEquals("看视频(0/5)", text(row(tasks.dayContainer, "看视频"), R.id.title))
        assertEquals("领奖励", button(tasks.achiContainer, "首次登录"))
        assertEquals("去运动", button(tasks.achiContainer, "累计步数"))

        val before = balance()
        row(tasks.achiContainer, "首次登录").findViewById<View>(R.id.recv).performClick()
        waitUntil("the claim") { button(tasks.achiContainer, "首次登录") == "已完成" }
        assertEquals("获得金币：100", lastToast())
        // The claim pays 100 exactly once; the server then records task 1 as claimed.
        assertEquals(before + 100, balance())
        assertTrue(account().claimed.containsKey(1))
    }

    @Test fun signInThroughItsVideoFillsTheStreakSlot() {
        // The sign row turns visible only after the sign data loads.
        waitUntil("the sign row", 10000, 50) { tasks.bb1Layout.visibility == View.VISIBLE }
        assertEquals("已签到 0/7 天", tasks.signAlready.text.toString())
        val before = balance()
        tasks.taskRoot.findViewById<View>(R.id.day_image_1).performClick()
        // Signing runs through a video, hence the long wait with clock steps; the streak moves
        // from 0/7 to 1/7.
        waitUntil("the sign-in", 20000, 50) { tasks.signAlready.text.toString() == "已签到 1/7 天" }
        assertEquals("签到成功，获得10金币", lastToast())
        assertEquals("10金币", tasks.taskRoot.findViewById<TextView>(R.id.day_text_1).text.toString())
        assertTrue(tasks.taskRoot.findViewById<View>(R.id.day_image_1).isSelected)
        assertEquals(1, account().user["continueSign"])
        // The sign-in credits 10, matching the first slot's text and the raised continueSign.
        assertEquals(before + 10, balance())
    }

    @Test fun taskVideoPaysAndCounts() {
        val before = balance()
        row(tasks.dayContainer, "看视频").findViewById<View>(R.id.recv).performClick()
        // The count moves from 0/5 to 1/5, and the tab's gold text adds 50.
        waitUntil("the video's reward", 20000, 50) { text(row(tasks.dayContainer, "看视频"), R.id.title) == "看视频(1/5)" }
        assertEquals("观看视频结束，获得50金币", lastToast())
        assertEquals("金币:${before + 50}", tasks.curGold.text.toString())
    }

    @Test fun doTaskOpensItsRoute() {
        val unfinished = row(tasks.achiContainer, "累计步数").findViewById<View>(R.id.recv)
        assertNotNull("an unfinished task's button is drawn", unfinished.background)
        unfinished.performClick()
        // Each unfinished task routes to its screen: the steps task to StepActivity, the first
        // cash-out to the wallet.
        assertEquals(StepActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        row(tasks.achiContainer, "首次提现").findViewById<View>(R.id.recv).performClick()
        assertEquals(PackageActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        row(tasks.achiContainer, "填写邀请码").findViewById<View>(R.id.recv).performClick()
        // The invite-code task opens a dialog instead of a screen.
        assertNotNull(main.top<View>(R.id.dialogplus_outmost_container))
        val menu = WxMain::class.java.getDeclaredField("mMenuPop").apply { isAccessible = true }
        // This leaves a menu built for another activity in WxMain's static mMenuPop; the share
        // task must show a menu whose content belongs to main.
        WxMain.initShareMenu(Robolectric.buildActivity(Activity::class.java).setup().get(), "") // an earlier screen's menu
        row(tasks.dayContainer, "分享应用").findViewById<View>(R.id.recv).performClick()
        assertTrue((menu.get(null) as PopupWindow).isShowing)
        assertSame(main, (menu.get(null) as PopupWindow).contentView.context)
    }

    @Test fun signDataLoadedAgainHoldsEachRecordOnce() {
        val vm = main.tab<TaskFragment>(2).vm
        account().signs.add(mutableMapOf<String, Any>("date" to "${LocalDate.now().minusDays(1)} 00:00:00", "reward" to 10))
        // Loading twice must add only the new record, so the rewards end as 10 then 20 with no
        // repeat.
        vm.getSignData()
        waitUntil("yesterday's record") { vm.signRecords.isNotEmpty() }
        account().signs.add(mutableMapOf<String, Any>("date" to "${LocalDate.now()} 00:00:00", "reward" to 20))
        vm.getSignData()
        waitUntil("today's record") { vm.signRecords.any { it.reward == 20 } }
        assertEquals(listOf(10, 20), vm.signRecords.map { it.reward })
    }

    /**
     * Read from the server account on every call, so it always reflects the latest credit.
     */
    private fun balance() = account().user["balance"] as Int

    /** The tasks the server is set up with. */
    private fun server() = com.syvavel.ttzlzq.server.app.config.getJSONArray("tasks").map { it as JSONObject }
}
