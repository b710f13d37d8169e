/*
 * Tests the me tab (position 3) of MainActivity, which meTab opens directly, without openMain.
 * meTab waits until the nickname matches the server user. The open helper clicks a row, checks
 * which activity the click started and builds it from the recorded intent, so the new screen can
 * be inspected. The tests cover the profile texts, the unread badge and message list, the sound
 * switch kept in ShareData, and the rows that open help and policy screens. They also cover the
 * invite-code dialog's checks, ending with the code bound on both accounts.
 */
package com.syvavel.ttzlzq.view.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privetra.microtalk.database.ShareData
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.closeMains
import com.syvavel.ttzlzq.failing
import com.syvavel.ttzlzq.newUser
import com.syvavel.ttzlzq.opened
import com.syvavel.ttzlzq.tab
import com.syvavel.ttzlzq.server
import com.syvavel.ttzlzq.lastToast
import com.syvavel.ttzlzq.view.activity.LoginActivity
import com.syvavel.ttzlzq.view.activity.MainActivity
import com.syvavel.ttzlzq.view.activity.NotificationListActivity
import com.syvavel.ttzlzq.view.activity.PrivacyActivity
import com.syvavel.ttzlzq.view.activity.QAActivity
import com.syvavel.ttzlzq.view.activity.UserProtocolActivity
import com.syvavel.ttzlzq.waitUntil
import com.zalroria.step.StepCountTargetActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import stubs.server.AppApi

@RunWith(RobolectricTestRunner::class)
class InfoTabTest {

    /**
     * Set by meTab; open and the invite test read it, so meTab has to run first.
     */
    private lateinit var main: MainActivity

    @After fun tearDown() = closeMains()

    private fun meTab(account: AppApi.Account): InfoFragment {
        // Added to opened so that closeMains destroys it after the test.
        main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }.get()
        main.binding.viewPager.setCurrentItem(3, false)
        val tab = main.tab<InfoFragment>(3)
        // A nickname equal to the server's user_name shows the user has loaded and been bound into
        // the tab.
        waitUntil("the me tab", 10000, 50) { tab.binding?.nickName?.text.toString() == account.user["user_name"] }
        return tab
    }

    /** Clicks the row and returns the activity it starts, created and shown. */
    private fun <T : android.app.Activity> open(row: View, type: Class<T>): T {
        row.performClick()
        // Each call takes one intent off the queue, so it sees only its own click's start.
        val started: Intent = shadowOf(main).nextStartedActivity
        assertEquals(type.name, started.component!!.className)
        return Robolectric.buildActivity(type, started).setup().get()
    }

    @Test fun profileBadgeAndMessagesWithTheBadgeCleared() {
        val account = newUser()
        // Two unread notes on the server make the badge show 2; both are marked read once the list
        // is fetched.
        for (i in 1..2) account.notes.add(mutableMapOf<String, Any>("title" to "标题$i", "content" to "内容$i", "create_time" to "2026-01-0$i 10:00:00", "is_read" to 0))
        val tab = meTab(account)
        val b = tab.binding!!
        assertEquals("还没有个性签名，快去编辑吧~", b.tips.text.toString())
        assertEquals("未填写", b.bangdingState.text.toString())
        waitUntil("the unread badge") { b.unreadMsg.visibility == View.VISIBLE }
        assertEquals("2", b.unreadMsg.text.toString())

        val list = open(b.msg, NotificationListActivity::class.java)
        // The badge clears as soon as the list opens, before its rows arrive.
        assertEquals(View.GONE, b.unreadMsg.visibility)
        val rows = list.findViewById<RecyclerView>(R.id.searchList)
        waitUntil("the messages", 10000, 50) { rows.isShown && rows.childCount == 2 }
        assertEquals("标题1", rows.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())
        assertTrue(account.notes.all { it["is_read"] == 1 })
        // When the list can't be fetched, the screen says so.
        failing("/ttzlzq/notification/getMessageList") {
            val failed = open(b.msg, NotificationListActivity::class.java)
            // The loading view's third child is the one that shows when the fetch fails.
            waitUntil("the error", 10000, 50) { failed.findViewById<ViewGroup>(R.id.loading_view).getChildAt(2).isShown }
        }

        // Not signed in with WeChat: the wallet sends to login.
        open(b.qianbao, LoginActivity::class.java)
    }

    @Test fun soundSwitchIsKeptAndTheRowsOpenTheirScreens() {
        val tab = meTab(newUser())
        val b = tab.binding!!
        // A new user's switch starts on.
        assertTrue(b.yinxiaoBtn.isChecked)
        b.yinxiaoBtn.performClick()
        // The click stores 0; reading with a default of 1 proves a value was stored rather than
        // defaulted.
        assertEquals(0, ShareData.getInt(Config.SHAREDATA.YINXIAO, 1))
        // Running initView again reads the stored value back into the switch.
        tab.initView()
        assertFalse(b.yinxiaoBtn.isChecked)

        val records = open(b.dati, StepCountTargetActivity::class.java)
        assertEquals("所有类型", records.findViewById<TextView>(R.id.title).text.toString())

        val qa = open(b.wenti, QAActivity::class.java).findViewById<RecyclerView>(R.id.listview)
        waitUntil("the questions", 10000, 50) { qa.childCount > 0 }
        // The first row's title comes from the qa_title string array.
        assertEquals(qa.resources.getStringArray(R.array.qa_title)[0], qa.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        for (text in listOf(open(b.xieyi, UserProtocolActivity::class.java), open(b.zhengce, PrivacyActivity::class.java))
            .map { it.findViewById<TextView>(R.id.policy_content).text.toString() }) {
            // Both policy texts must contain the first phrase and not the second.
            assertTrue(text.contains("天天走路赚钱"))
            assertFalse(text.contains("答题赚钱花"))
        }

        b.banben.performClick()
        assertEquals("已是最新版本", lastToast())
    }

    @Test fun inviteCodeEmptyUnknownOwnThenAccepted() {
        val account = newUser()
        // Another user, registered the way the app registers one.
        java.net.URL(server.baseUrl() + "ttzlzq/account/requestUserInfo?user_id=").readText()
        val inviter = server.app.accounts.values.last()
        // The new-user red packet already taken, so its dialog doesn't cover the tab.
        account.claimed[102] = java.time.LocalDate.now().toString()
        val tab = meTab(account)
        tab.binding!!.yaoqingma.performClick()
        val root = main.window.decorView
        // Searching from the decor view finds the dialog's confirm button.
        val confirm = root.findViewById<View>(R.id.confirm)
        // The dialog's field shares its id with the tab's row.
        val code = (confirm.parent as View).findViewById<EditText>(R.id.yaoqingma)
        confirm.performClick()
        assertEquals("邀请码不能为空", lastToast())
        // An unknown code and the user's own code each get their own toast; both are waited for
        // because they arrive after a request.
        for ((typed, answer) in listOf("ZZZZZZ" to "邀请码不存在", account.user["inviteCode"] to "不能填写自己的邀请码")) {
            code.setText(typed as String)
            confirm.performClick()
            waitUntil(answer) { lastToast() == answer }
        }
        code.setText(inviter.user["inviteCode"] as String)
        // A failed request closes the progress and says so; the code can be sent again.
        failing("/ttzlzq/invite/invite") {
            confirm.performClick()
            waitUntil("绑定失败") { lastToast() == "绑定失败" }
        }
        // The failure also closes the progress dialog, leaving confirm usable again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        confirm.performClick()
        waitUntil("the code accepted") { tab.binding!!.bangdingState.text.toString() == "已填写" }
        assertEquals("绑定成功", lastToast())
        assertEquals(inviter.user["inviteCode"], account.user["beInviteCode"])
        // Binding stores the inviter's code on the invitee and raises the inviter's total from 0
        // to 1.
        assertEquals(1, inviter.user["inviteTotal"])
    }
}
