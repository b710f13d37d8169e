/*
 * Robolectric tests that drive the step module's screens with touches and clicks and check what
 * they show and store. They cover the sport-record form with its calendar and three rulers, the
 * record list by sport type, the body-record screen, the custom step target and StepUserManager's
 * start of a new day. Rulers are moved in whole ticks by drag, and lists are read through rows
 * after the main looper is idled and the RecyclerView is laid out. A sport record's save is
 * checked only after the form activity is destroyed, through the list screen or the service's
 * stored records.
 */
package com.zalroria.step

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CalendarView
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvavel.ttzlzq.AppApplication
import com.syvavel.ttzlzq.R
import com.zalroria.step.view.Rulerview
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.syvavel.ttzlzq.stepsPayload
import com.zalroria.step.database.StepPerDayModel
import java.time.LocalDate
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class StepModuleTest {

    /** Drags a ruler by the given number of ticks (positive: to higher values). */
    private fun drag(ruler: Rulerview, ticks: Int) {
        // Assumes ticks 10 dp apart: the touch goes down at x = 5000 and moves left by ticks
        // spacings plus one pixel, so with density 1 and 25 ticks it ends at 4749. All three
        // events share one timestamp. Drags add to the ruler's current position rather than
        // setting it.
        val space = 10 * ruler.resources.displayMetrics.density
        val t = SystemClock.uptimeMillis()
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5000f, 10f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 5000f - ticks * space - 1, 10f, 0))
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5000f - ticks * space - 1, 10f, 0))
    }

    /** The text of the given view in each row the list shows. */
    private fun rows(list: RecyclerView, id: Int): List<String> {
        // Idling the main looper first runs posted work such as adapter updates; the fixed 480 by
        // 4000 layout then gives the RecyclerView room to lay out every row of these short lists,
        // since only laid-out children are read.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Walks the whole flow: choose walking, pick a date in CalenderActivity, set times and
     * distance, destroy the form to save, then find the record in the walking list and switch the
     * list's type away and back.
     */
    @Test fun sportRecordAddedWithCalendarAndRulersIsListedUnderItsType() {
        val add = Robolectric.buildActivity(AddSportRecordActivity::class.java).setup()
        val form = add.get()
        form.findViewById<View>(R.id.sport_go_walk).performClick()
        form.findViewById<View>(R.id.right_btn_text).performClick()
        val calIntent = shadowOf(form).nextStartedActivityForResult
        // The date button must start CalenderActivity for a result, otherwise no date reaches the
        // form.
        assertEquals(CalenderActivity::class.java.name, calIntent.intent.component!!.className)
        val calender = Robolectric.buildActivity(CalenderActivity::class.java, calIntent.intent).setup().get()
        // Calendar months count from zero, so month 4 set here appears as 05月 in the listed time
        // at the end.
        calender.findViewById<CalendarView>(R.id.calendar).date = Calendar.getInstance().apply { set(2024, 4, 3) }.timeInMillis
        calender.findViewById<View>(R.id.ok).performClick()
        assertTrue(calender.isFinishing)
        // The two activities are built separately, so the calendar's result code and intent are
        // passed to the form by hand.
        shadowOf(form).receiveResult(calIntent.intent, shadowOf(calender).resultCode, shadowOf(calender).resultIntent)

        // 605 ticks read as 10时5分 and 635 as 10时35分, so each tick of a time ruler is one minute
        // counted from 0:00.
        drag(form.findViewById(R.id.ruler_start_time), 10 * 60 + 5)
        drag(form.findViewById(R.id.ruler_end_time), 10 * 60 + 35)
        // 25 ticks give 2.5公里, one tenth of a kilometre per tick; over the 30 minutes between the
        // times this yields the 5公里/小时 speed asserted below.
        drag(form.findViewById(R.id.ruler_sport_distance), 25)
        assertEquals("10时5分", text(form, R.id.start_time))
        assertEquals("10时35分", text(form, R.id.end_time))
        assertEquals("2.5公里", text(form, R.id.sport_distance))
        assertEquals("139千卡", text(form, R.id.sport_cal_text))
        assertEquals("5公里/小时", text(form, R.id.sport_speed_text))
        form.findViewById<View>(R.id.back_btn).performClick()
        // Destroying the form is what saves it; the next two tests show the date and time checks,
        // with their toasts, happen at this point.
        add.pause().stop().destroy()

        // STEP_TYPE 3 with the title 健走 opens the list on the walking type, the type chosen in the
        // form.
        val intent = Intent(RuntimeEnvironment.getApplication(), StepCountTargetActivity::class.java)
            .putExtra("STEP_TYPE", 3).putExtra("title", "健走")
        val listScreen = Robolectric.buildActivity(StepCountTargetActivity::class.java, intent).setup().get()
        val list = listScreen.findViewById<RecyclerView>(R.id.list)
        assertEquals(listOf("健走"), rows(list, R.id.name))
        assertEquals("05月03日 10时05分", rows(list, R.id.time)[0])

        // The title opens a popup of types; its second entry switches to running, which has no
        // records, and the arrow button's popup, first entry, brings the walking record back.
        listScreen.findViewById<View>(R.id.title).performClick()
        val types = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout
        types.getChildAt(1).performClick()
        assertEquals("跑步", text(listScreen, R.id.title))
        assertEquals(emptyList<String>(), rows(list, R.id.name))
        listScreen.findViewById<View>(R.id.down_btn_src).performClick()
        (shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as LinearLayout).getChildAt(0).performClick()
        assertEquals(listOf("健走"), rows(list, R.id.name))
    }

    /**
     * Only a start time and no date: destroying the form must show the missing-date toast and
     * store nothing.
     */
    @Test fun sportRecordWithoutDateIsNotSaved() {
        val add = Robolectric.buildActivity(AddSportRecordActivity::class.java).setup()
        drag(add.get().findViewById(R.id.ruler_start_time), 60)
        add.pause().stop().destroy()
        assertEquals("还没选择日期", ShadowToast.getTextOfLatestToast())
        assertEquals(0, AppApplication.instance!!.service!!.findAll().size)
    }

    /**
     * A date arrives through a result intent with year, month and day extras, but only the end
     * time is set, so the missing-time toast is shown and nothing is stored.
     */
    @Test fun sportRecordWithoutStartTimeIsNotSaved() {
        val add = Robolectric.buildActivity(AddSportRecordActivity::class.java).setup()
        add.get().findViewById<View>(R.id.right_btn_text).performClick()
        val calIntent = shadowOf(add.get()).nextStartedActivityForResult
        shadowOf(add.get()).receiveResult(calIntent.intent, Activity.RESULT_OK, Intent().putExtra("year", 2024).putExtra("month", 5).putExtra("day", 3))
        drag(add.get().findViewById(R.id.ruler_end_time), 60)
        add.pause().stop().destroy()
        assertEquals("还没选择时间", ShadowToast.getTextOfLatestToast())
        assertEquals(0, AppApplication.instance!!.service!!.findAll().size)
    }

    /**
     * Start 60 ticks (1:00), end 150 (2:30) and distance 10 ticks (1 km) give 1 / 1.5 = 0.666…,
     * shown as 0.67. Moving the start by another 30 ticks makes it 1:30, so the speed is 1 / 1 =
     * 1, shown without decimals.
     */
    @Test fun sportDurationRunsFromStartToEnd() {
        val form = Robolectric.buildActivity(AddSportRecordActivity::class.java).setup().get()
        drag(form.findViewById(R.id.ruler_start_time), 60)
        drag(form.findViewById(R.id.ruler_end_time), 150)
        drag(form.findViewById(R.id.ruler_sport_distance), 10)
        assertEquals("0.67公里/小时", text(form, R.id.sport_speed_text))
        drag(form.findViewById(R.id.ruler_start_time), 30)
        assertEquals("1公里/小时", text(form, R.id.sport_speed_text))
    }

    /**
     * Both cases run 1:00 to 2:30, 1.5 hours. Swimming's 900千卡 is 600 an hour. After switching to
     * riding and dragging the distance 10 more ticks, the 600千卡 is 400 an hour over the same time.
     */
    @Test fun swimmingAndRidingCaloriesFollowTheHours() {
        val form = Robolectric.buildActivity(AddSportRecordActivity::class.java).setup().get()
        form.findViewById<View>(R.id.sport_swiming).performClick()
        drag(form.findViewById(R.id.ruler_start_time), 60)
        drag(form.findViewById(R.id.ruler_end_time), 150)
        drag(form.findViewById(R.id.ruler_sport_distance), 10)
        assertEquals("900千卡", text(form, R.id.sport_cal_text))
        form.findViewById<View>(R.id.sport_ride).performClick()
        drag(form.findViewById(R.id.ruler_sport_distance), 10)
        assertEquals("600千卡", text(form, R.id.sport_cal_text))
    }

    /**
     * The first summary row is height (身高), 暂无记录 while empty. Modify copies the value into the
     * input and labels the button 修改; saving replaces the row and restores 添加. Deleting empties
     * the history and resets the summary.
     */
    @Test fun bodyRecordsAreAddedModifiedAndDeleted() {
        val screen = Robolectric.buildActivity(BodyRecordActivity::class.java).setup().get()
        val summary = screen.findViewById<RecyclerView>(R.id.summary)
        val history = screen.findViewById<RecyclerView>(R.id.list)
        val input = screen.findViewById<EditText>(R.id.input)
        val add = screen.findViewById<TextView>(R.id.add)
        assertEquals("身高 : 暂无记录", rows(summary, R.id.data)[0])

        input.setText("172")
        add.performClick()
        assertEquals(listOf("172cm"), rows(history, R.id.data))
        assertEquals("身高 : 172cm", rows(summary, R.id.data)[0])

        history.getChildAt(0).findViewById<View>(R.id.modify).performClick()
        assertEquals("172", input.text.toString())
        assertEquals("修改", add.text.toString())
        input.setText("173")
        add.performClick()
        assertEquals(listOf("173cm"), rows(history, R.id.data))
        assertEquals("添加", add.text.toString())

        history.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        assertEquals(emptyList<String>(), rows(history, R.id.data))
        assertEquals("身高 : 暂无记录", rows(summary, R.id.data)[0])
    }

    @Test fun summaryRowScrolledBackShowsItsTime() {
        val screen = Robolectric.buildActivity(BodyRecordActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.input).setText("172")
        screen.findViewById<View>(R.id.add).performClick()
        val summary = screen.findViewById<RecyclerView>(R.id.summary)
        // A 60-pixel-tall list scrolled out to position 7 and back to 0 pushes the first summary
        // row out of view, so its view is bound again before it is checked.
        for (position in (0..7) + (6 downTo 0)) {
            summary.scrollToPosition(position)
            summary.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY))
            summary.layout(0, 0, 480, 60)
        }
        val height = summary.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("身高 : 172cm", height.findViewById<TextView>(R.id.data).text.toString())
        // The time view must still be visible after that row is bound again.
        assertEquals(View.VISIBLE, height.findViewById<View>(R.id.time).visibility)
    }

    /**
     * The default target is 10000 steps, and 4 ticks raise it to 12000, so a tick is 500 steps. A
     * second CustomTargetActivity reading 12000 shows the saved value outlasts the first screen.
     */
    @Test fun customTargetIsKept() {
        val first = Robolectric.buildActivity(CustomTargetActivity::class.java).setup().get()
        assertEquals("10000步", text(first, R.id.target))
        drag(first.findViewById(R.id.ruler_target), 4)
        assertEquals("12000步", text(first, R.id.target))
        first.findViewById<View>(R.id.save).performClick()
        assertTrue(first.isFinishing)
        val again = Robolectric.buildActivity(CustomTargetActivity::class.java).setup().get()
        assertEquals("12000步", text(again, R.id.target))
    }

    @Test fun firstOpenOfTheDayStartsTheDayOnceAtZero() {
        val service = AppApplication.instance!!.service!!
        val yesterday = LocalDate.now().minusDays(1).toString()
        val today = LocalDate.now().toString()
        // Yesterday's 800 steps are stored first so the test can check that starting a new day
        // leaves them alone.
        service.saveStepPerDay(StepPerDayModel().apply { date = yesterday; steps = 800 })
        val host = RuntimeEnvironment.getApplication()

        // The first check of the day adds a row for today at 0. After 1500 steps are set, a second
        // check must not reset them, and yesterday's row keeps 800.
        StepUserManager.getInstance().checkIsFirstOpenToday(host)
        assertEquals(0, service.findStepPerDay(today)!!.steps)
        StepUserManager.getInstance().setTodaySteps(host, stepsPayload(1500))
        StepUserManager.getInstance().checkIsFirstOpenToday(host)
        assertEquals(1500, StepUserManager.getInstance().todaySteps)
        assertEquals(800, service.findStepPerDay(yesterday)!!.steps)
    }
}
