package com.syvavel.ttzlzq

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.privetra.microtalk.core.MicroTalk
import com.privetra.microtalk.database.ShareData
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.view.activity.MainActivity
import com.syvavel.ttzlzq.view.refresh.PullToRefreshLayout
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.server.AppApi

/**
 * MainActivity as a later start opens it (the agreement stored, [market] as the channel when
 * given), once the user is fetched; [before] runs after the Application started, before the screen.
 */
fun openMain(market: String? = null, before: () -> Unit = {}): MainActivity {
    val app = RuntimeEnvironment.getApplication() as AppApplication
    // Reading the lazy server starts it before the Application sends any request.
    server
    // Set before init and before the screen is built, so both see this channel.
    market?.let { shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("market", it) }
    // With the agreement stored, no first-start agreement dialog covers the screen.
    ShareData.putInt(Config.SHAREDATA.SHOW_YHXZ, 1)
    // As in a new process: earlier tests may leave a dialog up and their user's database open.
    MicroTalk.setDialogShowing(false)
    app.init()
    newUser() // registered at the first start
    before()
    // Recorded in opened so closeMains destroys it after the test.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }.get()
    val pages = main.binding.viewPager.adapter as FragmentPagerItemAdapter
    // Allows 20 s and moves the looper clock 50 ms per round, so delayed posts that build the tab
    // pages run.
    waitUntil("the user and the tabs", 20000, 50) {
        DbManager.INSTANCE?.cacheUser != null && (0 until pages.count).all { pages.getPage(it)?.view != null }
    }
    return main
}

/** The screens a test opened (openMain adds its own), for closeMains. */
val opened = mutableListOf<ActivityController<*>>()

/** Destroys the [opened] screens, so their tabs stop answering the app's events in later tests. */
fun closeMains() {
    opened.forEach { it.pause().stop().destroy() }
    opened.clear()
    // Restores the default, which some tests turn off to keep the new-user red packet away.
    Config.showProduct = true
}

@Suppress("UNCHECKED_CAST")
fun <T> MainActivity.tab(position: Int): T = (binding.viewPager.adapter as FragmentPagerItemAdapter).getPage(position) as T

/** The signed-in user's account on the stand-in server. */
fun account(): AppApi.Account = server.app.accounts[DbManager.INSTANCE!!.cacheUser!!.user_id]!!

/** The text of the latest toast, plain or the app's emoji toast. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let { (it.view as? TextView)?.text?.toString() ?: ShadowToast.getTextOfLatestToast() }

/** The view with this id in the DialogPlus dialog shown last, if one is up. */
fun <T : View> MainActivity.top(id: Int): T? =
    shownWithId(window.decorView, R.id.dialogplus_outmost_container).lastOrNull()?.findViewById(id)

/**
 * A view that isn't shown hides its whole subtree, so the search stops there. Results come
 * depth-first, so lastOrNull takes the last container in that order.
 */
private fun shownWithId(v: View, id: Int): List<View> = if (!v.isShown) emptyList() else
    listOfNotNull(v.takeIf { it.id == id }) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shownWithId(g.getChildAt(it), id) } } ?: emptyList())

/** The step mini-program's answer: steps of yesterday and, when given, of today. */
fun stepsPayload(today: Int?): String {
    // Timestamps are in seconds: yesterday is now minus 86400 s, always with 900 steps.
    val now = System.currentTimeMillis() / 1000
    val days = listOfNotNull("{\"timestamp\":${now - 86400},\"step\":900}", today?.let { "{\"timestamp\":$now,\"step\":$it}" })
    return "{\"stepInfoList\":[${days.joinToString(",")}]}"
}

/** What a pull down on the layout ends in: its listener's onRefresh. */
fun PullToRefreshLayout.pull() =
    (PullToRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(this) as PullToRefreshLayout.OnRefreshListener).onRefresh(this)
