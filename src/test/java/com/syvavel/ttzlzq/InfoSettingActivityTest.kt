/*
 * Edits sex, birthday and region on the profile screen for a new user. Each change is checked both
 * in the user record on the server and in the screen's text. Each picker is opened by clicking its
 * row and confirmed with its own button. The birthday part also writes a leap-day date on the
 * server, reloads it and moves the year wheel to check how that date is carried into the next
 * year.
 */
package com.syvavel.ttzlzq

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.privetra.microtalk.drag
import com.syvavel.ttzlzq.view.activity.InfoSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InfoSettingActivityTest {

    @Test fun sexBirthdayAndRegionAreSavedOnTheServerAndShown() {
        val account = newUser()

        val screen = Robolectric.buildActivity(InfoSettingActivity::class.java).setup().get()
        // A new user shows as 男 before anything is changed.
        assertEquals("男", screen.findViewById<TextView>(R.id.sex_text).text.toString())
        screen.findViewById<View>(R.id.sex_layout).performClick()
        screen.window.decorView.findViewById<View>(R.id.woman_icon).performClick()
        waitUntil("the saved sex") { screen.findViewById<TextView>(R.id.sex_text).text.toString() == "女" }
        // Picking the woman icon is stored on the server as sex 1.
        assertEquals(1, account.user["sex"])

        screen.findViewById<View>(R.id.birthday_layout).performClick()
        screen.window.decorView.findViewById<View>(R.id.finish).performClick()
        // The server stores the birthday before its answer reaches the screen.
        waitUntil("the saved birthday shown") { account.user["birthday"] != null && account.user["birthday"] == screen.findViewById<TextView>(R.id.birthday_text).text.toString() }
        // From 29 February of a leap year, one year on by the year wheel gives the 28th.
        account.user["birthday"] = "2024-02-29"
        reloadUser()
        // The previous date sheet has to be gone before the row is clicked again; otherwise wheel1
        // could be found in the old sheet.
        waitUntil("the date sheet closed", 10000, 50) { screen.window.decorView.findViewById<View>(R.id.wheel1) == null }
        screen.findViewById<View>(R.id.birthday_layout).performClick()
        val years = screen.window.decorView.findViewById<View>(R.id.wheel1)
        // The drag is at least one pixel, even if the wheel has not been given a height.
        drag(years, -(years.height / 5f).coerceAtLeast(1f))
        screen.window.decorView.findViewById<View>(R.id.finish).performClick()
        waitUntil("the next year's birthday") { account.user["birthday"] == "2025-02-28" }

        screen.findViewById<View>(R.id.area_layout).performClick()
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val list = picker.findViewById<ListView>(R.id.address_list)
        // Taking the first entry three times picks one entry on each of three levels, which the
        // screen joins with spaces.
        repeat(3) { list.performItemClick(null, 0, 0) }
        picker.findViewById<View>(R.id.address_sure).performClick()
        waitUntil("the saved region") { screen.findViewById<TextView>(R.id.area_text).text.toString() == "北京市 北京市 东城区" }
        // The server stores the same space-joined text that the screen shows.
        assertEquals("北京市 北京市 东城区", account.user["locale"])
    }
}
