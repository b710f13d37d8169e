/*
 * Exercises the home tab (position 0) of a MainActivity opened through openMain, with steps fed
 * through StepUserManager before the screen exists. It checks the figures derived from the steps
 * and their sync to the server, and the buttons that start step screens. It also covers the
 * new-user red packet that pays once, the coin dialog with its doubling video and daily cap, and
 * pull-to-refresh with the invite picture. Each test ends with closeMains, so tabs left over from
 * one test stop reacting in the next.
 */
package com.syvavel.ttzlzq.view.fragment

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.privetra.microtalk.drag
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.account
import com.syvavel.ttzlzq.closeMains
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.failing
import com.syvavel.ttzlzq.lastToast
import com.syvavel.ttzlzq.openMain
import com.syvavel.ttzlzq.pull
import com.syvavel.ttzlzq.stepsPayload
import com.syvavel.ttzlzq.tab
import com.syvavel.ttzlzq.top
import com.syvavel.ttzlzq.view.activity.LoginActivity
import com.syvavel.ttzlzq.view.activity.MainActivity
import com.syvavel.ttzlzq.waitUntil
import com.zalroria.step.BodyRecordActivity
import com.zalroria.step.CountTimeActivity
import com.zalroria.step.CustomTargetActivity
import com.zalroria.step.StepActivity
import com.zalroria.step.StepUserManager
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    /**
     * ISO date; the server account keys per-day steps and gold counts by it.
     */
    private val today = LocalDate.now().toString()

    @After fun tearDown() = closeMains()

    private fun home(main: MainActivity) = main.tab<MainFragment>(0).binding!!

    @Test fun todaysFiguresAreShownAndTheStepButtonsOpenTheirScreens() {
        // The payload gives 900 steps for yesterday and 10000 for today; feeding it in the before
        // hook means the tab's first draw already has them.
        val main = openMain { StepUserManager.getInstance().setTodaySteps(RuntimeEnvironment.getApplication(), stepsPayload(10000)) }
        val home = home(main)
        assertEquals("10000", home.steps.text.toString())
        // 10000 steps show as 1.00 yuan, the same rate of 10000 per yuan the wallet uses for
        // coins.
        assertEquals("1.00元", home.rmb.text.toString())
        assertEquals("里程 6公里  时长  1.4小时", home.stepData.text.toString())
        assertEquals("消耗卡路里 336千卡", home.stepKal.text.toString())
        // The upload happens after the screen is up, so the server's count is waited for.
        waitUntil("today's steps synced") { account().steps[today] == 10000 }

        for ((button, screen) in listOf(home.bodyRecord to BodyRecordActivity::class.java, home.targetRecord to CustomTargetActivity::class.java,
                home.sportRecord to CountTimeActivity::class.java, home.startSport to StepActivity::class.java)) {
            button.performClick()
            // nextStartedActivity takes started intents off in order, so each click is matched to
            // its own screen.
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
        // Both step buttons show the WeChat hint; its OK asks WeChat, which this machine lacks.
        home.stepBtn.performClick()
        val hint = ShadowDialog.getLatestDialog()
        assertTrue(hint.isShowing)
        hint.findViewById<View>(R.id.ok).performClick()
        // With no WeChat package registered, OK ends in the install-WeChat toast rather than a
        // launch.
        assertEquals("请先安装微信", lastToast())
    }

    @Test fun newUserRedPacketIsShownOnceAndCreditedAfterItsVideo() {
        var main = openMain()
        // The packet shows in a DialogPlus dialog after the user loads; 500 ms clock steps let its
        // delayed display run.
        waitUntil("the red packet", 20000, 500) { main.top<View>(R.id.anim) != null }
        main.top<View>(R.id.anim)!!.performClick()
        waitUntil("the reward shown", 20000, 100) { main.top<TextView>(R.id.reward)?.isShown == true }
        // The reward is read from the server's note instead of being fixed. The note's digits form
        // the amount, and the toast shows it divided by 10000 to one decimal, so 3000 becomes 0.3.
        val reward = (account().notes.first { it["title"] == "任务奖励：新人红包" }["content"] as String).filter { it.isDigit() }.toInt()
        assertEquals("恭喜获得新人奖励${String.format("%.1f", reward / 10000f)}元", lastToast())
        val balance = account().user["balance"] as Int
        // The cached user catches up with the credited server balance.
        waitUntil("the credited user") { DbManager.INSTANCE!!.cacheUser!!.balance == balance }

        main.top<View>(R.id.anim)!!.performClick()
        waitUntil("the red packet closed", 5000, 100) { main.top<View>(R.id.anim) == null }
        closeMains()
        main = openMain()
        // Waiting for the second check makes the absence below mean the server offered nothing,
        // not that it was never asked.
        waitUntil("the second check", 20000, 100) { main.tab<MainFragment>(0).hasRedPacketChecked }
        // Nothing signals a packet that never comes, so the wait ends on a dialog or after two
        // seconds.
        val end = System.currentTimeMillis() + 2000 // the server's answer offers nothing now
        waitUntil("a while", 5000, 100) { main.top<View>(R.id.anim) != null || System.currentTimeMillis() > end }
        assertNull(main.top<View>(R.id.anim))
        assertEquals(balance, account().user["balance"])
    }

    @Test fun coinShowsTheServersGoldItsVideoDoublesItAndTheCapStopsIt() {
        // closeMains sets this back to true.
        Config.showProduct = false // no new-user red packet over the coin dialog
        val main = openMain()
        val home = home(main)
        home.coin1.performClick()
        // The coin hides as soon as it is tapped, before the server answers.
        assertEquals(View.GONE, home.coin1.visibility)
        waitUntil("the gold dialog") { main.top<View>(R.id.double_btn) != null }
        // The server records today's gold under gold:<date>; for this new user both the dialog
        // text and the cached balance equal it.
        val gold = account().counts["gold:$today"]!!
        assertEquals("恭喜获得${gold}金币", main.top<TextView>(R.id.gold)!!.text.toString())
        assertEquals(gold, DbManager.INSTANCE!!.cacheUser!!.balance)

        main.top<View>(R.id.double_btn)!!.performClick()
        // The double video pays the same amount again, so the balance reaches twice gold and the
        // dialog closes.
        waitUntil("the doubled gold", 20000, 50) { DbManager.INSTANCE!!.cacheUser!!.balance == 2 * gold }
        assertEquals(2 * gold, account().user["balance"])
        assertNull(main.top<View>(R.id.double_btn))

        // Today's count is set to 200 so the server refuses the next coin: it only toasts and
        // credits nothing.
        account().counts["gold:$today"] = 200
        home.coin3.performClick()
        waitUntil("the cap toast") { lastToast() == "已达到领取上限，明天再来吧~" }
        assertNull(main.top<View>(R.id.double_btn))
        assertEquals(2 * gold, account().user["balance"])
    }

    @Test fun pullRefreshesTheUserAndTheInvitePictureAsksToSignInThenIsShared() {
        val main = openMain()
        val home = home(main)
        home.newHomeShareFriend.performClick()
        // Not yet signed in, the invite picture sends the user to login first.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // A pull whose request for the user fails closes again.
        failing("/ttzlzq/account/requestUserInfo") {
            // A 1200 px drag starts the refresh; the failing request must still end it.
            drag(home.refresh, 1200f)
            assertTrue(home.refresh.isRefreshing)
            waitUntil("the failed pull closed", 10000, 50) { !home.refresh.isRefreshing }
        }

        account().user["isSignIn"] = 1
        // pull() calls the layout's listener directly instead of replaying a gesture.
        home.refresh.pull()
        waitUntil("the refreshed user", 10000, 50) { DbManager.INSTANCE!!.cacheUser!!.isSignIn == 1 }
        // Signed in, the picture is stored in the media store and offered to other apps.
        home.newHomeShareFriend.performClick()
        // The started intent wraps the ACTION_SEND one in EXTRA_INTENT, so that is where the share
        // is read.
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "image/*", send.action to send.type)
        assertEquals("content", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)
    }
}
