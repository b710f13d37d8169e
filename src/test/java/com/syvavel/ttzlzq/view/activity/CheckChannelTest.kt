/*
 * Opens the main screen once for each listed market channel and checks that tab 2 holds the step
 * fragment with the check-channel label and icon selector. closeMains destroys every screen opened
 * here.
 */
package com.syvavel.ttzlzq.view.activity

import android.widget.ImageView
import android.widget.TextView
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.closeMains
import com.syvavel.ttzlzq.openMain
import com.syvavel.ttzlzq.tab
import com.zalroria.step.fragment.StepFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckChannelTest {

    @After fun tearDown() = closeMains()

    @Test fun checkChannelsShowTheStepTabThird() {
        // Each pass goes through openMain again, which re-inits the app with the new market
        // metadata.
        for (market in listOf("oppo", "xiaomi")) {
            val main = openMain(market)
            assertTrue(main.tab<Any>(2) is StepFragment)
            val tab = main.binding.smartTab.getTabAt(2)
            assertEquals(main.getString(R.string.tabbar_item_3_check), tab.findViewById<TextView>(R.id.name).text.toString())
            // createdFromResId compares the selector resource the icon came from, not its current
            // state.
            assertEquals(R.drawable.mainitem_tab_3_selector, shadowOf(tab.findViewById<ImageView>(R.id.icon).drawable).createdFromResId)
        }
    }
}
