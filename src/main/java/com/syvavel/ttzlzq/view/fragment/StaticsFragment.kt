/*
 * Shows three charts covering the last seven days, each with summary text and an emoji verdict: a
 * line chart of daily step totals, a bar chart of a daily rate shown as a percentage, and a pie
 * chart of category shares. onViewReady creates the view model, registers for events and shows the
 * loading view. onInit then fills the view model with random sample data, builds zero-valued chart
 * data sets, styles the axes, redraws from the view model and asks it to fetch. A
 * StaticsFirstLoadEvent either keeps the sample view or redraws with fetched data, then swaps the
 * loading view. A LoginEvent reruns onInit if it was skipped for lack of registration.
 */
package com.syvavel.ttzlzq.view.fragment

import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.privetra.microtalk.config.Config
import com.privetra.microtalk.scheduler.Scheduler
import com.privetra.microtalk.utils.LogUtils
import com.privetra.microtalk.utils.SystemUtils
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.syvavel.ttzlzq.R
import com.syvavel.ttzlzq.database.DbManager
import com.syvavel.ttzlzq.databinding.StaticsFragmentBinding
import com.syvavel.ttzlzq.event.LoginEvent
import com.syvavel.ttzlzq.event.StaticsFirstLoadEvent
import com.syvavel.ttzlzq.model.Analyse
import com.syvavel.ttzlzq.model.User
import com.syvavel.ttzlzq.utils.DateUtil
import com.syvavel.ttzlzq.utils.MathUtils
import com.syvavel.ttzlzq.view.chart.XBarAxisValueFormatter
import com.syvavel.ttzlzq.view.chart.XLineAxisValueFormatter
import com.syvavel.ttzlzq.view.chart.YBarAxisValueFormatter
import com.syvavel.ttzlzq.viewmodel.StaticsViewModel
import com.zalroria.step.fragment.StepSubFragment

import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class StaticsFragment : BaseFragment<StaticsFragmentBinding>() {
    /**
     * Assigned only in onViewReady, while onInit, addTestData, updateChartData and updateTips all
     * read it, so running any of them before onViewReady throws.
     */
    lateinit var vm: StaticsViewModel
    var mUser: User? = null
    /**
     * Holds seven entries at x 0..6, with x 6 as today. updateChartData replaces the list as a
     * whole, and updateTips reads it for totals and three-day comparisons.
     */
    var lineYValues = ArrayList<Entry>()
    /**
     * Uses the same layout as lineYValues but holds the daily rate. updateTips indexes 1..6
     * directly, so the list must hold seven entries before updateTips runs.
     */
    var barYValues = ArrayList<BarEntry>()
    /**
     * Each updateChartData call appends seven values and nothing clears them, so the list grows
     * across redraws. Only its first seven values are ever logged.
     */
    var barYValueBak = ArrayList<Int>()
    var lineYValueBak = ArrayList<Int>()
    /**
     * initChartData creates these. lineData and barData are built only while they are still null,
     * so later calls keep the first container.
     */
    var lineDataSet: LineDataSet? = null
    var barDataSet: BarDataSet? = null
    var lineData: LineData? = null
    var barData: BarData? = null
    var mLineXAxisFormatter: XLineAxisValueFormatter? = null
    var mBarXAxisFormatter: XBarAxisValueFormatter? = null
    /**
     * Each flag makes the scroll-triggered entrance animation run at most once per chart for each
     * fragment instance.
     */
    var isFirstBarShow = true
    var isFirstPieShow = true
    /**
     * Set when onInit finds no registration. userLogin checks it to run the deferred setup.
     */
    var needRefresh = false

    override fun onInit() {
        // Without registration nothing is built, so the charts stay empty until a LoginEvent
        // arrives while needRefresh is set.
        if (!DbManager.INSTANCE!!.hasRegister()) {
            needRefresh = true
            return
        }
        // Order matters here. Sample data must be in vm before updateChartData(true) reads it, and
        // initChartData must create the data sets that updateChartData fetches with
        // getDataSetByIndex(0), casts and overwrites.
        addTestData()
        initChartData()
        initChart()
        updateChartData(true)
        // At this point the charts show the sample data. firstLoaded redraws them with
        // updateChartData(false) when a non-test load event arrives.
        vm.fetchStatics();
        // The full screen height is the threshold. A chart counts as scrolled into view once the
        // top of its visible rectangle reaches the bottom edge of the screen or above it.
        val tabMinH = SystemUtils.getScreenHeight(requireActivity())
        binding!!.scrollView.setOnScrollChangeListener(object : View.OnScrollChangeListener {
            override fun onScrollChange(
                v: View,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                val rect = Rect()
                if (isFirstBarShow) {
                    // getGlobalVisibleRect fills rect with the window coordinates of the visible
                    // part of the chart. The same rect is reused and overwritten for the pie
                    // check.
                    binding!!.barChat.getGlobalVisibleRect(rect)
                    if (rect.top <= tabMinH) {
                        LogUtils.d("startPlay animate")
                        isFirstBarShow = false
                        binding!!.barChat.animateY(1000)
                    }
                }
                if (isFirstPieShow) {
                    binding!!.pieChart.getGlobalVisibleRect(rect)
                    if (rect.top <= tabMinH) {
                        binding!!.pieChart.animateY(1000)
                        isFirstPieShow = false
                    }
                }
            }
        })
    }

    override fun onViewReady() {
        // Registering here pairs with unregistering in onDestroy. Both subscribers use POSTING, so
        // they run on whichever thread posts the event and touch views on that thread.
        EventBus.getDefault().register(this)
        binding!!.lifecycleOwner = this
        // Scoped to this fragment, with the simple class name as the key. The factory passes the
        // application to the view model.
        binding!!.vm = ViewModelProvider(
            this,
            StaticsViewModel.ViewModelFactory(requireActivity().application)
        ).get(javaClass.simpleName, StaticsViewModel::class.java)
        vm = binding!!.vm!!
        // The loading state stays until firstLoaded swaps it after a load event.
        binding!!.loaddingView.showLoading()
    }

    override fun getLayoutRes(): Int {
        return R.layout.statics_fragment
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Fills the summary texts and emoji verdicts from lineYValues, barYValues and the view model's
     * category list. It assumes both value lists hold seven entries, as updateChartData leaves
     * them.
     */
    fun updateTips(isTest: Boolean, dayBetween: Int) {
        val now = Date()
        var createDate =
            DateUtil.str2Date(DbManager.INSTANCE?.cacheUser?.create_time)
        // Clamps the divisor to the account's age in days. Example: created two days ago gives
        // (now - create) / 86400000 = 2, plus 1 is 3, and min(7, 3) = 3. The result is never below
        // 1, so the average below never divides by zero.
        var dayBetween =
            Math.max(1, Math.min(dayBetween, ((now.time - createDate.time) / 86400000L + 1).toInt()))
        // In sample mode the divisor is forced to 7, whatever the account's age.
        if (isTest) {
            dayBetween = 7
        }
        var myTotal = 0
        for (value in lineYValues) {
            myTotal += value.getY().toInt()
        }
        // Integer division drops the remainder: a total of 20000 over 3 days gives 6666.
        val avgTotal = myTotal / dayBetween
        binding!!.lineBarTopText.text = "过去7天总步数：" + myTotal + "步"
        binding!!.lineBarTopText2.text = "平均步数：" + avgTotal + "步"
        var lastThreeTotal = 0f
        // Compares x 4..6 (the latest three days, today included) with x 1..3. The entry at x 0
        // takes no part.
        for (i in 4..6) lastThreeTotal += lineYValues[i].getY()
        var beforeThreeTotal = 0f
        for (i in 1..3) beforeThreeTotal += lineYValues[i].getY()
        // If both windows are zero the text shows +0%. If only the earlier window is zero it shows
        // +100%, and if only the latest is zero it shows -100%.
        if (MathUtils.isFloatZero(lastThreeTotal) && MathUtils.isFloatZero(beforeThreeTotal)) {
            binding!!.lineBarTopText3.text = "近3天步数：+" + 0 + "%"
        } else if (MathUtils.isFloatZero(beforeThreeTotal)) {
            binding!!.lineBarTopText3.text = "近3天步数：+" + 100 + "%"
        } else if (MathUtils.isFloatZero(lastThreeTotal)) {
            binding!!.lineBarTopText3.text = "近3天步数：-" + 100 + "%"
        } else if (lastThreeTotal < beforeThreeTotal) {
            val deltaPercent =
                String.format("%.2f", (beforeThreeTotal - lastThreeTotal) / beforeThreeTotal * 100)
            binding!!.lineBarTopText3.text = "近3天步数：-$deltaPercent%"
        } else {
            val deltaPercent =
                String.format("%.2f", (lastThreeTotal - beforeThreeTotal) / lastThreeTotal * 100)
            binding!!.lineBarTopText3.text = "近3天步数：+$deltaPercent%"
        }
        // The verdict comes from the integer average: below 10, 10 to 49, or 50 and above.
        if (avgTotal < 10) {
            val badSs = SpannableStringBuilder("扶我起来，我还能跑！")
            badSs.setSpan(StyleSpan(Typeface.BOLD), 0, badSs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_bad)
            binding!!.linePingjia.text = badSs
        } else if (avgTotal < 50) {
            val niceSs = SpannableStringBuilder("状态不错，继续保持")
            niceSs.setSpan(StyleSpan(Typeface.BOLD), 0, niceSs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_nice)
            binding!!.linePingjia.text = niceSs
        } else {
            val goodSs = SpannableStringBuilder("我可是能力者")
            goodSs.setSpan(StyleSpan(Typeface.BOLD), 0, goodSs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.lineChartEmoji.setImageResource(R.drawable.emoji_normal)
            binding!!.linePingjia.text = goodSs
        }
        val date = Date()
        var maxTotal = 0
        var myRightTotal = 0
        var myRightCount = 0
        var minBarRate = 100
        // Zero-valued days are left out of the average, so days without data do not pull it down.
        // Example: 40, 0, 50 gives (40 + 50) / 2 = 45.
        for (entry in barYValues) {
            maxTotal = Math.max(maxTotal, entry.getY().toInt())
            if (!MathUtils.isFloatZero(entry.getY())) {
                LogUtils.d("barEntry  => " + entry.getX() + ", y = " + entry.getY())
                myRightTotal += entry.getY().toInt()
                myRightCount++
                minBarRate = Math.min(minBarRate, entry.getY().toInt())
            }
        }
        // no non-zero days means an average of 0
        val myRightRate = if (myRightCount == 0) 0 else myRightTotal / myRightCount
        var lastThreeBarRate = 0f
        for (i in 4..6) {
            lastThreeBarRate += barYValues[i].getY()
            LogUtils.d("barChat 后三天 => " + barYValues[i].getY())
        }
        var beforeThreeBarRate = 0f
        for (i in 1..3) {
            beforeThreeBarRate += barYValues[i].getY()
            LogUtils.d("barChat 前三天 => " + barYValues[i].getY())
        }
        LogUtils.d("barChat => $lastThreeBarRate,$beforeThreeBarRate")
        // Thresholds on myRightRate are below 20, 20 to 59, and 60 and above. An average of 45
        // picks the middle verdict.
        if (myRightRate < 20) {
            var barSs = SpannableStringBuilder("最近有点忙...")
            barSs.setSpan(StyleSpan(Typeface.BOLD), 0, barSs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_bad)
            binding!!.barPingjia.text = barSs
        } else if (myRightRate < 60) {
            var barSs = SpannableStringBuilder("我真的只是随便走一走~")
            barSs.setSpan(StyleSpan(Typeface.BOLD), 0, barSs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_nice)
            binding!!.barPingjia.text = barSs
        } else {
            var barSs = SpannableStringBuilder("没错，我就是那么强~")
            barSs.setSpan(StyleSpan(Typeface.BOLD), 0, barSs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.barChatEmoji.setImageResource(R.drawable.emoji_good)
            binding!!.barPingjia.text = barSs
        }
        // Shows categoryTotal as it is given, independent of myCategories.size.
        binding!!.pieBarTopText.text = "共" + vm.categoryTotal + "个运动项目"
        if (vm.myCategories.size == 0) {
            binding!!.pieBarTopText2.text = ""
        } else {
            // Names the last entry of myCategories, so the list's order decides which category
            // appears here.
            binding!!.pieBarTopText2.text =
                "参与最多的是：" + vm.myCategories[vm.myCategories.size - 1].category_name
        }
        // The count is of list entries, so a category listed twice counts twice. The sample data's
        // six entries therefore take the second branch.
        if (vm.myCategories.size <= 2) {
            var pieSs = SpannableStringBuilder("我就是要偏爱！")
            pieSs.setSpan(StyleSpan(Typeface.BOLD), 0, pieSs.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding!!.pieChartEmoji.setImageResource(R.drawable.emoji_nice)
            binding!!.piePingjia.text = pieSs
        } else {
            var pieSs = SpannableStringBuilder("走路王者已上线~")
            pieSs.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                pieSs.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding!!.pieChartEmoji.setImageResource(R.drawable.emoji_good)
            binding!!.piePingjia.text = pieSs
        }
    }

    /**
     * Appends eight days of sample values, from today back to seven days ago, to vm.myAnswers and
     * vm.myRightRate, plus category entries. It appends rather than replaces, so each onInit run
     * adds another batch.
     */
    fun addTestData() {
        val date0 = Date()
        for (i in 0..7) {
            val item = Analyse()
            item.create_time = DateUtil.formatDatetime(date0)
            // Math.random() is in [0, 1), so after toInt this gives 30..2029, and adding 2000
            // gives 2030..4029.
            item.totalAnswerInDay = (Math.random() * 2000 + 30).toInt() + 2000
            // Moves the same Date back one day per item, so item 0 is now and item 7 is seven days
            // earlier. updateChartData only matches today through six days back, so item 7 never
            // lands in a slot.
            date0.time = date0.time - 86400000L
            vm.myAnswers.add(item)
        }
        val date = Date()
        for (i in 0..7) {
            val item = Analyse()
            item.create_time = DateUtil.formatDatetime(date)
            // 20 plus a value in [0, 40) gives 20..59 after toInt.
            item.answerRate = (20 + Math.random() * 40).toInt()
            date.time = date.time - 86400000L
            vm.myRightRate.add(item)
        }
        // Two passes add three entries each, six in all. The second category assignment wins, so
        // the final values are 3, 5 and 2, with percents 23, 17 and 60 each pass. categoryTotal
        // stays 3.
        for (i in 0..1) {
            val car = Analyse()
            car.category = 3
            car.category_name = StepSubFragment.getNameByType(car.category)
            car.percent = 23
            vm.myCategories.add(car)
            val food = Analyse()
            food.category = 2
            food.percent = 17
            food.category = 5
            food.category_name = StepSubFragment.getNameByType(food.category)
            vm.myCategories.add(food)
            val sport = Analyse()
            sport.category = 3
            sport.percent = 60
            sport.category = 2
            sport.category_name = StepSubFragment.getNameByType(sport.category)
            vm.myCategories.add(sport)
            vm.categoryTotal = 3
        }
    }

    /**
     * Rebuilds the seven line and bar values from the vm lists and the pie slices from
     * vm.myCategories, writing them into the data sets initChartData created, then calls
     * updateTips. isTest only passes through to updateTips.
     */
    fun updateChartData(isTest: Boolean) {
        LogUtils.d("updateLineData ===> ")
        val datas = FloatArray(7)
        val entryDate = Date()
        val dayValColor: MutableList<Int> = ArrayList()
        var compareDate = Date()
        // i counts days back: slot 6 - i gets today minus i days, so slot 6 is today and slot 0 is
        // six days ago. Days with no matching record stay 0, and when several records match one
        // day the last one in the list wins.
        for (i in 6 downTo 0) {
            datas[6 - i] = 0f
            entryDate.time = compareDate.time - i * 86400000L
            for (analyse in vm.myAnswers) {
                val itemDate = DateUtil.str2Date(analyse.create_time, "")
                if (DateUtil.sameDay(itemDate, entryDate)) {
                    datas[6 - i] = analyse.totalAnswerInDay.toFloat()
                }
            }
            dayValColor.add(resources.getColor(R.color.line_color))
        }
        lineYValues = ArrayList()
        var totalMax = 0f
        for (i in 0..6) {
            lineYValues.add(Entry(i.toFloat(), datas[i]))
            totalMax = Math.max(totalMax, datas[i])
        }
        // The Y range top gets 20% headroom over the largest value, so 4000 becomes 4800. All-zero
        // data gets 200 so the chart still has a range.
        if (MathUtils.isFloatZero(totalMax)) {
            totalMax = 200f
        } else {
            totalMax *= 1.2f
        }
        (binding!!.lineChat.data.getDataSetByIndex(0) as LineDataSet).values = lineYValues
        binding!!.lineChat.setVisibleYRange(0f, totalMax, YAxis.AxisDependency.LEFT)
        binding!!.lineChat.notifyDataSetChanged()
        binding?.lineChat?.animateY(1000)
        val datas1 = FloatArray(7)
        val entryDate1 = Date()
        val compareDate1 = Date()
        for (i in 6 downTo 0) {
            datas1[6 - i] = 0f
            entryDate1.time = compareDate1.time - i * 86400000L
            for (analyse in vm.myRightRate) {
                val itemDate = DateUtil.str2Date(analyse.create_time, "")
                if (DateUtil.sameDay(itemDate, entryDate1)) {
                    datas1[6 - i] = analyse.answerRate.toFloat()
                }
            }
            LogUtils.d("柱状图 => " + (6 - i) + " = " + datas1[5])
        }
        barYValues = ArrayList()
        var totalMax1 = 0f
        for (i in 0..6) {
            barYValues.add(BarEntry(i.toFloat(), datas1[i]))
            barYValueBak.add(datas1[i].toInt())
            totalMax1 = Math.max(totalMax1, datas1[i])
        }
        for (i in 0..6) {
            LogUtils.d("updateBarData data === " + barYValueBak[i])
        }
        if (MathUtils.isFloatZero(totalMax1)) {
            totalMax1 = 200f
        } else {
            totalMax1 *= 1.2f
        }
        (binding!!.barChat.data.getDataSetByIndex(0) as BarDataSet).values = barYValues
        binding!!.barChat.setVisibleYRange(0f, totalMax1, YAxis.AxisDependency.LEFT)
        binding!!.barChat.notifyDataSetChanged()
        binding?.barChat?.animateY(1000)
        // Relies in the same way on initChartData having placed a PieDataSet at index 0.
        val pieDataSet = binding!!.pieChart.data.getDataSetByIndex(0) as PieDataSet
        val values = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()
        var i = 0
        for (analyse in vm.myCategories) {
            values.add(PieEntry(analyse.percent.toFloat(), "" + analyse.category_name))
            LogUtils.d("update data => " + analyse.category)
            // Colors are picked by position in the list, not by the category value, so the n-th
            // slice always gets getColorByCategory(n).
            colors.add(getColorByCategory(i))
            i++
        }
        pieDataSet.colors = colors
        pieDataSet.values = values
        pieDataSet.setDrawValues(true)
        // updateTips runs after the line and bar values are replaced, so its totals use this
        // call's data.
        updateTips(isTest, 7)
        binding!!.pieChart.notifyDataSetChanged()
        binding?.pieChart?.animateY(1000)
    }

    /**
     * Maps a slice position to a fixed color. Position 2 and anything above 15 fall through to the
     * final default, and several positions share a color (0 and 14, 6 and 12, and 15 with the
     * default).
     */
    fun getColorByCategory(category_id: Int): Int {
        when (category_id) {
            0 -> return Color.parseColor("#00FF7F")
            1 -> return Color.parseColor("#9370DB")
            3 -> return Color.parseColor("#6A5ACD")
            4 -> return Color.parseColor("#1E90FF")
            5 -> return Color.parseColor("#87CEEB")
            6 -> return Color.parseColor("#FA8072")
            7 -> return Color.parseColor("#2F4F4F")
            8 -> return Color.parseColor("#556B2F")
            9 -> return Color.parseColor("#BDB76B")
            10 -> return Color.parseColor("#FFF8DC")
            11 -> return Color.parseColor("#FF4500")
            12 -> return Color.parseColor("#FA8072")
            13 -> return Color.parseColor("#696969")
            14 -> return Color.parseColor("#00FF7F")
            15 -> return Color.parseColor("#CD853F")
        }
        return Color.parseColor("#CD853F")
    }

    /**
     * Creates the line, bar and pie data sets with zero values and their styling, and attaches
     * them to the charts. updateChartData later swaps only the values.
     */
    private fun initChartData() {
        val datas = FloatArray(7)
        val entryDate = Date()
        val dayValColor: MutableList<Int> = ArrayList()
        var compareDate = Date()
        for (i in 6 downTo 0) {
            datas[6 - i] = 0f
            entryDate.time = compareDate.time - i * 86400000L
            datas[6 - i] = 0f
            dayValColor.add(this.resources.getColor(R.color.line_color))
        }
        // Clears the list in place, so LineDataSet below receives the same list object that
        // lineYValues refers to, until updateChartData assigns a new list.
        lineYValues.clear()
        for (i in 0..6) {
            lineYValues.add(Entry(i.toFloat(), datas[i]))
            LogUtils.d("data === " + datas[i])
        }
        lineDataSet = LineDataSet(lineYValues, "")
        lineDataSet!!.lineWidth = 2f
        lineDataSet!!.setDrawFilled(true)
        lineDataSet!!.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        lineDataSet!!.fillDrawable = resources.getDrawable(R.drawable.line_gradient_bg_shape)
        lineDataSet!!.color = requireActivity().resources.getColor(R.color.line_color)
        lineDataSet!!.form = Legend.LegendForm.NONE
        lineDataSet!!.setValueTextColors(dayValColor)
        // Zero values print as empty strings, so days without data carry no label. Other values
        // are truncated to whole numbers, so 2345.7 becomes "2345".
        lineDataSet!!.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val intValue = value.toInt()
                return if (intValue == 0) {
                    ""
                } else intValue.toString()
            }
        }
        lineDataSet!!.setCircleColor(resources.getColor(R.color.line_color))
        // lineData is created only while it is null, so later calls keep the existing container.
        if (lineData == null) {
            lineData = LineData(lineDataSet)
        }
        lineData?.setValueTextSize(8f)
        binding?.lineChat?.data = lineData
        lineData?.notifyDataChanged()
        binding?.lineChat?.invalidate()
        val datas1 = FloatArray(7)
        val entryDate1 = Date()
        val dayValColor1: MutableList<Int> = ArrayList()
        val compareDate1 = Date()
        for (i in 6 downTo 0) {
            datas1[6 - i] = 0f
            entryDate1.time = compareDate1.time - i * 86400000L
            datas1[6 - i] = 0f
            dayValColor1.add(this.resources.getColor(R.color.bar_color))
        }
        barYValues.clear()
        for (i in 0..6) {
            barYValues.add(BarEntry(i.toFloat(), datas1[i]))
            LogUtils.d("bar data === " + datas1[i])
        }
        barDataSet = BarDataSet(barYValues, "")
        barDataSet!!.color = requireActivity().resources.getColor(R.color.bar_color)
        barDataSet!!.form = Legend.LegendForm.NONE
        barDataSet!!.setValueTextColors(dayValColor1)
        // Bar labels add a percent sign, so 45.0 becomes "45%". Zeros are hidden here too.
        barDataSet!!.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val intValue = value.toInt()
                return if (intValue == 0) {
                    ""
                } else intValue.toString() + "%"
            }
        }
        if (barData == null) {
            barData = BarData(barDataSet)
        }
        barData?.setValueTextSize(8f)
        binding?.barChat?.data = barData!!
        barData?.notifyDataChanged()
        binding?.barChat?.invalidate()
        val values = ArrayList<PieEntry>()
        LogUtils.d("initChartData ok => " + vm.myCategories.size)
        for (analyse in vm.myCategories) {
            // Slices get no entry label here. updateChartData later supplies the category names.
            values.add(PieEntry(analyse.percent.toFloat(), ""))
            LogUtils.d("update data => " + analyse.percent.toFloat())
        }
        val dataSet = PieDataSet(values, "")
        dataSet.sliceSpace = 0f
        dataSet.selectionShift = 15f
        val legend = binding!!.pieChart.legend
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
        legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
        legend.orientation = Legend.LegendOrientation.HORIZONTAL
        val data = PieData(dataSet)
        // Values pass through PercentFormatter, but the transparent text color keeps them from
        // showing on the slices.
        data.setValueFormatter(PercentFormatter())
        data.setValueTextSize(2f)
        data.setValueTextColor(Color.TRANSPARENT)
        data.setValueTypeface(Typeface.DEFAULT)
        var description = Description()
        description.text = "类型"
        binding!!.pieChart.description = null
        binding!!.pieChart.contentDescription = ""
        binding!!.pieChart.data = data
        for (set in binding!!.pieChart.data.dataSets) {
            set.setDrawValues(true)
        }
        // Clears any highlighted slice before the redraw.
        binding!!.pieChart.highlightValues(null)
        binding!!.pieChart.invalidate()
    }

    /**
     * Configures the axes, touch handling and look of the three charts. Each x-axis formatter gets
     * the current date and a count of 7, matching the seven daily slots.
     */
    fun initChart() {
        mLineXAxisFormatter = XLineAxisValueFormatter(requireActivity(), Date(), 7)
        var description = Description()
        description.text = ""
        binding?.let { binding ->
            binding.lineChat.setDescription(description)
            binding.lineChat.isEnabled = false
            binding.lineChat.setTouchEnabled(true)
            description.xOffset = 50f
            description.yOffset = 10f
            description.text = ""
            binding.lineChat.description = null
            // The line chart keeps touch on but turns scaling off. The bar chart below turns touch
            // off entirely.
            binding.lineChat.setScaleEnabled(false)
            val lineX = binding.lineChat.xAxis
            lineX.position = XAxis.XAxisPosition.BOTTOM
            lineX.setDrawGridLines(false)
            lineX.textSize = 10f
            lineX.axisLineColor = resources.getColor(R.color.white)
            lineX.textColor = resources.getColor(R.color.black)
            val xLeft = binding.lineChat.axisLeft
            val xRight = binding.lineChat.axisRight
            // Only the left axis is drawn. It starts at 0, has up to 6 labels and dashed grid
            // lines of 10 on and 10 off.
            xRight.isEnabled = false
            val lineY = binding.lineChat.axisLeft
            lineY.setDrawAxisLine(false)
            lineY.gridColor = resources.getColor(R.color.we_black)
            lineY.setDrawGridLines(true)
            lineY.enableGridDashedLine(10f, 10f, 0f)
            lineY.setLabelCount(6, false)
            lineY.textColor = resources.getColor(R.color.black)
            lineY.axisMinimum = 0f
            lineX.axisLineWidth = 1f
            // setLabelCount(7, true) forces exactly seven x labels, one for each daily slot 0..6.
            lineX.setLabelCount(7, true)
            binding.lineChat.axisRight.setDrawLabels(false)
            mLineXAxisFormatter = XLineAxisValueFormatter(requireActivity(), Date(), 7)
            binding.lineChat.xAxis.valueFormatter = mLineXAxisFormatter
            binding.lineChat.invalidate()
        }
        description = Description()
        description.text = ""
        binding?.let { binding ->
            binding.barChat.setDescription(description)
            binding.barChat.isEnabled = false
            binding.barChat.setTouchEnabled(false)
            description.xOffset = 50f
            description.yOffset = 10f
            description.text = ""
            binding.barChat.description = null
            val axisX = binding.barChat.xAxis
            axisX.position = XAxis.XAxisPosition.BOTTOM
            axisX.setDrawGridLines(false)
            axisX.textSize = 10f
            axisX.axisLineColor = resources.getColor(R.color.white)
            axisX.textColor = resources.getColor(R.color.black)
            val axisRight = binding.barChat.axisRight
            axisRight.isEnabled = false
            val axisLeft = binding.barChat.axisLeft
            val yFormatter = YBarAxisValueFormatter()
            // The bar chart's left axis labels go through YBarAxisValueFormatter.
            axisLeft.valueFormatter = yFormatter
            axisLeft.setDrawAxisLine(false)
            axisLeft.gridColor = resources.getColor(R.color.we_black)
            axisLeft.setDrawGridLines(true)
            axisLeft.enableGridDashedLine(10f, 10f, 0f)
            axisLeft.setLabelCount(6, false)
            axisLeft.textColor = resources.getColor(R.color.black)
            axisLeft.axisMinimum = 0f
            axisX.axisLineWidth = 1f
            axisX.setLabelCount(7, true)
            mBarXAxisFormatter = XBarAxisValueFormatter(requireActivity(), Date(), 7)
            binding.barChat.xAxis.valueFormatter = mBarXAxisFormatter
            binding.barChat.invalidate()
        }
        description = Description()
        description.text = ""
        if (binding == null) {
            return
        }
        binding!!.pieChart.setTouchEnabled(false)
        binding!!.pieChart.setEntryLabelTextSize(10f)
        binding!!.pieChart.setEntryLabelColor(Color.BLACK)
        // Slices show their share of the sum of all values. With the six sample entries each
        // percent appears twice, so the total is 200 and 23 is drawn as 11.5%.
        binding!!.pieChart.setUsePercentValues(true)
        binding!!.pieChart.setCenterTextSize(0f)
        // The hole covers 60% of the radius, with a transparent ring out to 63%.
        binding!!.pieChart.holeRadius = 60f
        binding!!.pieChart.setTransparentCircleRadius(63f)
        binding!!.pieChart.isRotationEnabled = true
        binding!!.pieChart.setDrawCenterText(true)
        binding!!.pieChart.setHoleColor(Color.WHITE)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun firstLoaded(event: StaticsFirstLoadEvent) {
        // Test events only reveal the testData marker and leave the sample charts as they are.
        // Other events redraw from the view model with updateChartData(false).
        if (event.isTest) {
            binding!!.testData.visibility = View.VISIBLE
        } else {
            binding!!.testData.visibility = View.GONE
            updateChartData(false)
        }
        val status = event.status
        // Scheduler.delay defers the loading-view switch. The binding is read again inside the
        // callback because the view may be gone by then, in which case nothing happens. OK shows
        // content, NO_MORE shows the empty state, and any other status shows the error state.
        Scheduler.delay({
            val binding = binding ?: return@delay
            if (status == Config.RESP.OK) {
                binding.loaddingView.showContent(true)
            } else if (status == Config.RESP.NO_MORE) {
                binding.loaddingView.showEmpty(true)
            } else {
                binding.loaddingView.showError(true)
            }
        }, 100)
    }

    @Subscribe(priority = 1, threadMode = ThreadMode.POSTING)
    fun userLogin(event: LoginEvent) {
        // mUser is refreshed on every login event, whether or not setup was pending.
        mUser = DbManager.INSTANCE?.userInfo()
        // The flag is cleared before onInit runs. If the user is still not registered, onInit
        // sets it again, and the next login retries.
        if (needRefresh) {
            needRefresh = false
            onInit()
        }
    }
}
