/*
 * Robolectric tests of the growth chart on the main screen and of ChartDataCalculator. Most tests
 * store a profile and two records through child. They then wait in shown until data set 7, the
 * measured points, holds the expected values. Data sets 0 to 6 are the seven percentile curves.
 * The tests cover curve labels and x ranges, switching the chart type and keeping that choice, the
 * LMS row, z-score and percentile given to each record, the axis and value range branches, the
 * period sheet's save and cancel, the info dialogs and question mark, and the marker text for a
 * tapped point.
 */
package app.welnevo

import android.view.View
import android.widget.Checkable
import android.widget.TextView
import app.chart.PercentileMarkerView
import app.dialogs.ChartSettingsSheet
import app.ext.cmToInches
import app.ext.kgToPounds
import app.growth.ChartDataCalculator
import app.growth.SettingsStore
import app.welnevo.activities.*
import app.welnevo.model.GrowthRecord
import app.welnevo.model.PercentileType
import app.welnevo.model2.DayPeriod
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.highlight.Highlight
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000.
 */
private const val DAY = 86_400_000L

@RunWith(RobolectricTestRunner::class)
class ChartTest {
    /**
     * Two hundred days before now, so a later record at the default day 190 still lies in the
     * past.
     */
    private val birth = Date(System.currentTimeMillis() - 200 * DAY)

    @Before
    fun setUp() = freshApp()

    /** A girl born at [born]: at day 30 the WHO median weight, height and head, then [later] at [day]. */
    private fun child(born: Date = birth, day: Int = 190, later: List<Float> = listOf(7f, 64f, 41f)): Long {
        val id = storeProfile(birth = born)
        storeRecord(id, 30, born, 4.1716f, 53.6326f, 36.5163f)
        storeRecord(id, day, born, later[0], later[1], later[2])
        // Makes the main screen show this child when it starts.
        SettingsStore.lastUsedProfileId = id
        return id
    }

    /** The main screen once its chart shows the child's [measured] points. */
    private fun shown(measured: List<Float>, main: ActivityMain = launch<ActivityMain>().get()): Pair<ActivityMain, LineChart> {
        val chart = main.findViewById<LineChart>(R.id.chartPercentiles)
        // The chart fills in asynchronously, so this polls with null-safe reads until data exists.
        // The list comparison is exact, so expected values must be computed the same way the
        // screen computes them, as with kgToPounds here.
        waitUntil { chart.data?.getDataSetByIndex(7)?.entries?.map { it.y } == measured }
        return main to chart
    }

    /**
     * The chart shows weight in pounds in these tests, so the stored kilograms are converted for
     * comparison.
     */
    private val pounds = listOf(kgToPounds(4.1716f), kgToPounds(7f))

    /**
     * settle after the click lets the work it posts finish before the test reads any state.
     */
    private fun click(main: ActivityMain, id: Int) = main.findViewById<View>(id).performClick().also { settle() }

    @Test
    fun mainScreenShowsTheChartAndSwitchesType() {
        child()
        val (main, chart) = shown(pounds)
        val curves = chart.data.dataSets.take(7)
        assertEquals(listOf("%95", "%90", "%75", "%50", "%25", "%10", "%5"), curves.map { it.label })
        // There is one entry per whole day from 0 to 220, so entry index 30 is day 30. The %50
        // curve at that index therefore equals the stored day-30 median weight in pounds.
        curves.forEach { assertEquals((0..220).map { it.toFloat() }, it.entries.map { e -> e.x }) }
        // Measured points sit at the records' ages in days.
        assertEquals(listOf(30f, 190f), chart.data.getDataSetByIndex(7).entries.map { it.x })
        assertEquals(pounds[0], curves[3].entries[30].y, 1e-4f)

        click(main, R.id.btnHeight)
        assertEquals(PercentileType.HEIGHT_AGE, SettingsStore.trackingType)
        // shown at once and, stored, again at the next start
        for (screen in listOf(main, launch<ActivityMain>().get())) {
            // Runs for both the open screen and a fresh launch, checking that the stored type
            // drives the curves, the checked button and the title.
            shown(listOf(cmToInches(53.6326f), cmToInches(64f)), screen)
            val buttons = listOf(R.id.btnWeight, R.id.btnHeight, R.id.btnHead, R.id.btnWeightToHeight, R.id.btnBMI)
            assertEquals(listOf(false, true, false, false, false), buttons.map { (screen.findViewById<View>(it) as Checkable).isChecked })
            assertEquals("Height-for-age percentiles", screen.findViewById<TextView>(R.id.tvPercentilesType).text)
        }
    }

    @Test
    fun recordsGetTheirLmsRowZScoreAndPercentile() {
        val id = child(day = 100, later = listOf(6.5f, 62f, 40f))
        val byAge = repository { buildGrowthChart(id, PercentileType.WEIGHT_AGE, DayPeriod.ALL) }
        assertEquals((0..130).map { it.toFloat() }, byAge.map { it.age })
        // Dropping rows with date -1 leaves only real measurements, and the destructuring expects
        // at least two, in age order.
        val (median, above) = byAge.filter { it.date != -1L }
        assertEquals(listOf(30f, 0f, 50f), listOf(median.age, median.zScore, median.percentile))
        // 6.5 kg at day 100, above that day's M of 6.0229, gives a z-score of 0.61 and a
        // percentile of 72.91.
        assertEquals(listOf(100f, 6.0229f, 0.61f, 72.91f), listOf(above.age, above.m, above.zScore, above.percentile))
        // Day 31 has no measurement, so its row keeps the -1 placeholders.
        assertEquals(listOf(-1f, -1f), listOf(byAge[31].zScore, byAge[31].percentile))
        // weight-for-height: an LMS row's "age" is the length in cm that the record's height rounds to
        val byHeight = repository { buildGrowthChart(id, PercentileType.WEIGHT_HEIGHT, DayPeriod.ALL) }
        // 53.6326 cm rounds to the 54 row and 62 cm to the 62 row, and each row carries that
        // record's weight.
        assertEquals(listOf(54f to 4.1716f, 62f to 6.5f), byHeight.filter { it.date != -1L }.map { it.age to it.measurement.first })
        assertEquals(48.7f to 67f, byHeight.first().age to byHeight.last().age)
    }

    /**
     * Birth is 0L in the range calls, so a timestamp of day × DAY is an age of that many days.
     * Records differ only in height.
     */
    private fun at(day: Int, height: Float = 60f) = GrowthRecord(profileId = 1, timestamp = day * DAY, weight = 5f, height = height, headSize = 40f)

    @Test
    fun axisAndValueRangesFollowTheirBranches() {
        // Each call pairs the given record with one at day 10.
        fun axis(day: Int, period: DayPeriod) = ChartDataCalculator.getAgeAxisRange(listOf(at(day), at(10)), 0L, period).toList()
        // With no records the ALL axis spans 0 to 1856.
        assertEquals(listOf(0f, 1856f), ChartDataCalculator.getAgeAxisRange(emptyList(), 0L, DayPeriod.ALL).toList())
        assertEquals(listOf(0f, 90f), axis(50, DayPeriod.ALL))
        assertEquals(listOf(20f, 230f), axis(200, DayPeriod.DAYS_180))
        assertEquals(listOf(1270f, 2090f), axis(2000, DayPeriod.YEAR_2))
        assertEquals(listOf(1635f, 2030f), axis(2000, DayPeriod.YEAR_1))
        assertEquals(listOf(0f, 6969f), axis(6950, DayPeriod.ALL))

        fun values(period: DayPeriod, vararg r: GrowthRecord) = ChartDataCalculator.getValueRange(r.toList(), period).toList()
        assertEquals(listOf(45f, 110f), values(DayPeriod.ALL))
        assertEquals(listOf(48f, 67f), values(DayPeriod.ALL, at(100, 62f), at(30, 48f)))
        assertEquals(listOf(57f, 80f), values(DayPeriod.ALL, at(400, 75f), at(100, 62f)))
        // The same two heights give 57–80 under ALL but 70–80 under DAYS_180, so the period
        // decides which records set the range.
        assertEquals(listOf(70f, 80f), values(DayPeriod.DAYS_180, at(100, 62f), at(400, 75f)))
        assertEquals(listOf(103f, 108f), values(DayPeriod.ALL, at(400, 108f)))
    }

    @Test
    fun periodSheetSavesOrCancels() {
        child()
        val (main, chart) = shown(pounds)
        // The first x of a curve is the start of the visible age axis.
        fun firstDay() = chart.data.getDataSetByIndex(0).entries.first().x
        fun pick(button: Int, action: Int) {
            click(main, R.id.btnChartOptions)
            // single() fails if the sheet did not open or opened twice.
            val sheet = main.supportFragmentManager.fragments.filterIsInstance<ChartSettingsSheet>().single().requireView()
            sheet.findViewById<View>(button).performClick()
            sheet.findViewById<View>(action).performClick()
            settle()
        }
        // Cancel leaves the stored period at ALL and the axis still starting at day 0.
        pick(R.id.rbA6months, R.id.btnCancel)
        assertEquals(DayPeriod.ALL, SettingsStore.chartPeriod)
        assertEquals(0f, firstDay())
        pick(R.id.rbA6months, R.id.btnSave)
        assertEquals(DayPeriod.DAYS_180, SettingsStore.chartPeriod)
        // The redraw after saving is asynchronous, hence waitUntil for the axis to start at day
        // 10.
        waitUntil { firstDay() == 10f }
    }

    @Test
    fun infoDialogsAndQuestionMarkFollowTheLimits() {
        // Born 2000 days ago with a later record at day 1800, so the data runs far past the
        // early-age range.
        child(Date(System.currentTimeMillis() - 2000 * DAY), day = 1800, later = listOf(19f, 112f, 50f))
        val (main, _) = shown(listOf(kgToPounds(4.1716f), kgToPounds(19f)))
        val mark = main.findViewById<View>(R.id.btnQuestionMark)
        fun message() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

        click(main, R.id.tvPercentilesType)
        assertEquals(main.getString(R.string.percentiles_who_description), message())
        // For the default weight chart the question mark is hidden.
        assertEquals(View.GONE, mark.visibility)
        for ((button, text) in listOf(R.id.btnHead to R.string.percentiles_head_age_limit_description,
            R.id.btnWeightToHeight to R.string.percentiles_weight_height_limit_description)) {
            click(main, button)
            assertEquals(View.VISIBLE, mark.visibility)
            click(main, R.id.btnQuestionMark)
            assertEquals(main.getString(text), message())
        }
        // BMI hides the question mark again after head and weight-for-height showed it.
        click(main, R.id.btnBMI)
        assertEquals(View.GONE, mark.visibility)
    }

    @Test
    fun markerShowsTheTappedMeasurementAtItsAge() {
        // The day-100 weight 6.0229 is the M at that age, so the expected percentile is 50.0 and
        // the z-score 0.0.
        val id = child(day = 100, later = listOf(6.0229f, 60.4958f, 39.8522f))
        storeRecord(id, 150, birth, 20f, 62f, 41f)
        val (_, chart) = shown(listOf(4.1716f, 6.0229f, 20f).map { kgToPounds(it) })
        val marker = chart.marker as PercentileMarkerView
        fun tap(day: Float): List<String> {
            val entry = chart.data.getDataSetByIndex(7).entries.first { it.x == day }
            // Highlight names data set 7, the measured points, as a real tap on one would.
            marker.refreshContent(entry, Highlight(day, entry.y, 7))
            return listOf(R.id.tvMarkerDate, R.id.tvAge, R.id.tvMarkerValue, R.id.tvMarkerPercentileValue, R.id.tvMarkerZScoreValue)
                .map { marker.findViewById<TextView>(it) }.filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
        }
        // 20 kg at day 150 is past the z-score table: no percentile, so the details are hidden
        assertEquals(emptyList<String>(), tap(150f))
        // The expected date follows the marker's US month/day/year format.
        val date = SimpleDateFormat("MM/dd/yyyy", Locale.US).format(Date(birth.time + 100 * DAY))
        // the age at the measurement (today she is 6 months old)
        assertEquals(listOf(date, "3 mths", "13 lb 4 oz", "50.0", "0.0"), tap(100f))
    }
}
