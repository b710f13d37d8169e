/*
 * Checks the statistics tab (position 1) on two starts. With only today's steps, the charts show
 * sample data and the testData marker is visible. Once the server also holds yesterday's steps, a
 * second start draws the server's seven-day line and hides the marker.
 */
package com.syvavel.ttzlzq.view.fragment

import android.view.View
import com.github.mikephil.charting.data.LineDataSet
import com.syvavel.ttzlzq.account
import com.syvavel.ttzlzq.closeMains
import com.syvavel.ttzlzq.config.Config
import com.syvavel.ttzlzq.openMain
import com.syvavel.ttzlzq.stepsPayload
import com.syvavel.ttzlzq.tab
import com.syvavel.ttzlzq.waitUntil
import com.zalroria.step.StepUserManager
import java.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StaticsTabTest {

    @After fun tearDown() = closeMains()

    @Test fun sampleDataWithItsMarkerUntilTwoDaysOfStepsThenTheServersSteps() {
        Config.showProduct = false // no new-user red packet over the tabs
        val main = openMain { StepUserManager.getInstance().setTodaySteps(RuntimeEnvironment.getApplication(), stepsPayload(4321)) }
        main.binding.viewPager.setCurrentItem(1, false)
        val first = main.tab<StaticsFragment>(1).binding!!
        // The loading view's last child shows once the charts are up.
        waitUntil("the sample charts", 10000, 50) { first.loaddingView.getChildAt(first.loaddingView.childCount - 1).isShown }
        assertEquals(View.VISIBLE, first.testData.visibility)
        waitUntil("today's steps synced") { account().steps[LocalDate.now().toString()] == 4321 }

        // With 900 yesterday and 4321 today the server has two days; the seven-point line runs
        // oldest first, so five zeros come before them.
        account().steps[LocalDate.now().minusDays(1).toString()] = 900 // yesterday's sync
        val again = openMain()
        again.binding.viewPager.setCurrentItem(1, false)
        val statics = again.tab<StaticsFragment>(1).binding!!
        val line = { (statics.lineChat.data.getDataSetByIndex(0) as LineDataSet).values.map { it.y } }
        waitUntil("the server's charts", 10000, 50) { line().last() == 4321f }
        assertEquals(listOf(0f, 0f, 0f, 0f, 0f, 900f, 4321f), line())
        // The sample marker hides once real data is drawn.
        assertEquals(View.GONE, statics.testData.visibility)
    }
}
