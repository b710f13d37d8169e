package com.syvavel.ttzlzq

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.privetra.microtalk.database.ShareData
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.view.activity.LogoActivity
import com.syvavel.ttzlzq.view.activity.MainActivity
import com.syvavel.ttzlzq.view.fragment.InfoFragment
import com.syvavel.ttzlzq.view.fragment.MainFragment
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.privetra.microtalk.view.loading.LoadingView
import com.zalroria.step.StepUserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app started as a device starts it: the Application, the launcher's LogoActivity, then
 * MainActivity.
 */
@RunWith(RobolectricTestRunner::class)
open class AppStartTest {
    private val app = RuntimeEnvironment.getApplication() as AppApplication

    @Before fun setUp() {
        server
        // Overrides the "market" meta-data before any activity reads it, so one run can start as
        // that channel.
        System.getProperty("start.market")?.let { market ->
            shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData.putString("market", market)
        }
    }

    @After fun tearDown() = closeMains()

    private fun launch(): LogoActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // As on a device, the launcher intent must resolve to LogoActivity.
        assertEquals(LogoActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(LogoActivity::class.java, intent).setup().also { opened.add(it) }.get()
    }

    /** Follows the splash to the activity it starts, and starts that one. */
    private fun next(from: Activity): MainActivity {
        var started: Intent? = null
        // The permission request also goes out as an intent, one without a component.
        waitUntil("the splash to go on", 20000, 50) {
            // Each poll takes the next started intent, so ones without MainActivity as their
            // component are passed over.
            started = shadowOf(from).nextStartedActivity
            started?.component?.className == MainActivity::class.java.name
        }
        // The splash finishes itself when it goes on.
        assertTrue(from.isFinishing)
        return Robolectric.buildActivity(MainActivity::class.java, started).setup().also { opened.add(it) }.get()
    }

    @Test fun firstRunAgreeAsksPermissionsThenShowsTheSplashAdAndMain() {
        val logo = launch()
        logo.window.decorView.findViewById<View>(R.id.agree).performClick()
        val asked = shadowOf(logo).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))
        // Agreeing stores SHOW_YHXZ as 1 before the permissions are answered.
        assertEquals(1, ShareData.getInt(Config.SHAREDATA.SHOW_YHXZ, 0))
        // Grants every permission that was asked for.
        logo.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val ads = logo.findViewById<ViewGroup>(R.id.ads_contaner)
        waitUntil("the splash ad", 20000, 50) { ads.childCount > 0 }
        assertTrue(Config.showAd)
        next(logo)
    }

    @Test fun firstRunRefuseCloses() {
        val logo = launch()
        logo.window.decorView.findViewById<View>(R.id.refuse).performClick()
        assertTrue(logo.isFinishing)
        // Refusing asks for nothing and stores nothing, so SHOW_YHXZ stays 0.
        assertNull(shadowOf(logo).lastRequestedPermission)
        assertEquals(0, ShareData.getInt(Config.SHAREDATA.SHOW_YHXZ, 0))
    }

    @Test fun laterRunShowsMainWithTheUserInEveryTab() {
        // A later start: the agreement is stored, so the Application starts the SDKs itself.
        ShareData.putInt(Config.SHAREDATA.SHOW_YHXZ, 1)
        app.init()
        val logo = launch()
        // With the agreement stored, the splash shows no agreement view.
        assertNull(logo.window.decorView.findViewById<View>(R.id.agree))
        val main = next(logo)
        val pager = main.binding.viewPager
        val pages = pager.adapter as FragmentPagerItemAdapter
        for (tab in 0 until pages.count) {
            pager.setCurrentItem(tab, false)
            // A tab's LoadingView shows its content (the children after its state views) once loaded.
            waitUntil("the content of tab $tab", 20000, 50) {
                // A page whose view is not created yet keeps the wait going; a page without a
                // LoadingView counts as loaded.
                pages.getPage(tab).view?.let { v -> loadingView(v)?.let { it.getChildAt(it.childCount - 1).isShown } ?: true } == true
            }
        }
        val user = DbManager.INSTANCE!!.cacheUser!!
        val home = pages.getPage(0) as MainFragment
        assertEquals("${StepUserManager.getInstance().todaySteps}", home.binding!!.steps.text.toString())
        // Page 3 is the "me" tab.
        assertEquals(user.user_name, (pages.getPage(3) as InfoFragment).binding!!.nickName.text.toString())

        shown(main)
    }

    /** What the start command adds once MainActivity is up (see AppStart). */
    protected open fun shown(main: MainActivity) {}

    /**
     * Depth-first, the view itself before its children; the first LoadingView found is returned.
     */
    private fun loadingView(v: View): LoadingView? = v as? LoadingView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { loadingView(g.getChildAt(it)) } }
}

/**
 * The README's start command: the later start of AppStartTest with native graphics, then the tab
 * asked for by the property start.tab (0 home, 1 statistics, 2 tasks, 3 me), its texts printed
 * and a screenshot in target/start.png; start.market picks the channel (e.g. oppo, a check
 * channel). Not part of the test suite (no Test suffix).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RoboConfig(qualifiers = "w360dp-h640dp-xhdpi")
class AppStart : AppStartTest() {
    override fun shown(main: MainActivity) {
        // Defaults to tab 0; a value that is not a number throws NumberFormatException.
        main.binding.viewPager.setCurrentItem((System.getProperty("start.tab") ?: "0").toInt(), false)
        // Lets the page change and its layout finish before the texts are read and the screenshot
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        println("SCREEN " + texts(main.window.decorView).joinToString(" | "))
        shot(main, File("target/start.png"))
        println("SCREENSHOT target/start.png")
    }

    /** The texts on screen: shown TextViews inside the window's bounds (not on other pager pages). */
    private fun texts(v: View, root: View = v): List<String> {
        // A hidden group hides all of its children.
        if (!v.isShown) return emptyList()
        if (v is ViewGroup) return (0 until v.childCount).flatMap { texts(v.getChildAt(it), root) }
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        // A view counts if any part of it overlaps the root. One at x = -720 with width 720 ends
        // at 0 and is left out.
        val onScreen = at[0] < root.width && at[0] + v.width > 0 && at[1] < root.height && at[1] + v.height > 0
        return if (v is TextView && v.text.isNotEmpty() && onScreen) listOf(v.text.toString()) else emptyList()
    }

    private fun shot(a: Activity, file: File) {
        val root = a.window.decorView
        // createBitmap rejects a width or height of 0, which a window not yet laid out would give.
        val bmp = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        // PNG is lossless, so the quality argument of 100 does not matter for it.
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
