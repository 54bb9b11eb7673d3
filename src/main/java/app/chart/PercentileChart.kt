/*
 * Draws a growth chart on an MPAndroidChart LineChart with seven reference percentile curves and a
 * line of the user's own measurements. Each curve is computed from per-age LMS parameters at a
 * fixed z-score. The constructor styles the chart once through setupChart. Each setChartData call
 * rebuilds every dataset from the given records and replaces what was shown. Every plotted y value
 * passes through convertUnit, which reads the tracking type and unit choices from SettingsStore at
 * call time, so curves and measurements share one unit. Each Entry keeps its record as data, which
 * PercentileMarkerView reads when a point is highlighted.
 */
package app.chart

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import app.welnevo.R
import com.github.mikephil.charting.charts.LineChart
import app.ext.cmToInches
import app.ext.getThemeColor
import app.ext.kgToPounds
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import app.growth.SettingsStore
import app.welnevo.model.PercentileType as LmsType
import app.welnevo.record.MeasurementRecord
import app.welnevo.model2.LengthUnit
import app.welnevo.model2.WeightUnit
import kotlin.math.pow

class PercentileChart(
    private val context: Context,
    private val chartView: LineChart
) {

    init {
        // Styling runs at construction, so the axes and legend are configured before any
        // setChartData call supplies data.
        setupChart(context, chartView)
    }

    /**
     * Applies the LMS formula M*(1+L*S*Z)^(1/L), then converts the metric result into the user's
     * units; e.g. l=1, m=10, s=0.1, zScore=1.28 gives 10*(1.128)^1 = 11.28 before conversion.
     */
    private fun lmsToValue(l: Float, m: Float, s: Float, zScore: Float): Float {
        val value = m * (1 + l * s * zScore).pow(1/l)
        return convertUnit(value)
    }

    /**
     * Converts a measurement based on the current tracking type
     * @param value The measurement value in metric units
     * @return Converted value based on user's selected units
     */
    private fun convertUnit(value: Float): Float {
        return when (SettingsStore.trackingType) {
            LmsType.WEIGHT_AGE -> convertWeightUnit(value)
            LmsType.HEIGHT_AGE -> convertHeightUnit(value)
            // Head size is a length, so it follows the same cm/inch setting as height.
            LmsType.HEAD_AGE -> convertHeightUnit(value)
            // Weight-for-height values are plotted as given, with no unit preference applied.
            LmsType.WEIGHT_HEIGHT -> value
            LmsType.BMI_AGE -> value  // BMI doesn't need unit conversion
        }
    }

    /**
     * Converts weight measurements based on user's unit preference
     * @param value The measurement value in kg
     * @return Converted value based on user's selected units
     */
    private fun convertWeightUnit(value: Float): Float {
        return when (SettingsStore.userWeightUnits) {
            WeightUnit.KG -> value
            WeightUnit.LB -> kgToPounds(value)
        }
    }

    /**
     * Length counterpart of convertWeightUnit, used for both height and head measurements.
     */
    private fun convertHeightUnit(value: Float): Float {
        return when (SettingsStore.userHeightUnits) {
            LengthUnit.CM -> value
            LengthUnit.IN -> cmToInches(value)
        }
    }

    /**
     * Styles one reference curve: thin, smoothed with cubic Bézier, no point circles and no
     * highlight lines, with its label shown in the legend.
     */
    private fun createLineDataSet(
        entries: ArrayList<Entry>, 
        percentile: String,
        color: Int,
    ): LineDataSet = LineDataSet(entries, percentile).apply {
        setAxisDependency(YAxis.AxisDependency.LEFT)
        setDrawHighlightIndicators(false)

        setColor(color)
        setDrawFilled(false)
        setLineWidth(1.5f)

        setDrawCircles(false)
        setMode(LineDataSet.Mode.CUBIC_BEZIER)
    }

    /**
     * Turns each record's L, M and S into one curve point at the given z-score; x is the record's
     * age, and the record is attached so the marker can show it.
     */
    private fun buildPoints(
        records: List<MeasurementRecord>, 
        zScore: Float
    ): ArrayList<Entry> = ArrayList<Entry>().apply {
        records.forEach {
            val value = lmsToValue(it.l, it.m, it.s, zScore)
            add(Entry(it.age, value, it))
        }
    }

    private fun setupChart(context: Context, chart: LineChart) {
        chart.apply {
            // X axis
            xAxis.apply {
                // The x axis shows neither labels nor line, so age is only visible through the
                // marker.
                setDrawGridLines(false)
                setPosition(XAxis.XAxisPosition.BOTTOM)
                setDrawAxisLine(false)
                setDrawLabels(false)
            }
            
            // Left axis
            axisLeft.apply {
                setTextColor(context.getThemeColor(android.R.attr.textColorSecondary))
                setTextSize(12f)
                setDrawGridLines(true)
                setDrawAxisLine(false)
                setGridColor(context.getThemeColor(android.R.attr.divider))
                setDrawLabels(true)
                setGranularityEnabled(true)
                // With force set, exactly six labels are spread evenly between the axis minimum
                // and maximum.
                setLabelCount(6, true)
            }
            
            // Right axis
            axisRight.apply {
                setDrawLabels(false)
                setDrawGridLines(false)
                setDrawAxisLine(false)
            }

            // An empty chart draws no placeholder text.
            setNoDataText("")

            // Enable scaling and double-tap zoom
            setScaleXEnabled(true)
            setScaleYEnabled(true)
            setDoubleTapToZoomEnabled(true)
            
            // Chart description
            setDescription(null)
            
            // Background
            setBackgroundColor(Color.TRANSPARENT)
            setDrawGridBackground(false)
            setDrawBorders(false)

            // Never draw value labels
            setMaxVisibleValueCount(0)
            
            // Legend
            legend.apply {
                setEnabled(true)
                setWordWrapEnabled(true)
                setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
                setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT)
                setOrientation(Legend.LegendOrientation.VERTICAL)
                setXOffset(16f)
                setWordWrapEnabled(true)
                // The legend sits inside the chart area at the bottom right, one entry per row.
                setDrawInside(true)
                setTextSize(12f)
                setYEntrySpace(4f)
                setTextColor(context.getThemeColor(android.R.attr.textColorSecondary))
            }
        }
    }

    fun setChartData(
        chartList: List<MeasurementRecord>,
    ) {
        // Get measurement data points
        val dataPoints = ArrayList<Entry>()
        
        // Only records with a date and a real first measurement become measurement points; -1
        // marks a missing date or value.
        chartList.forEach { record ->
            if(record.date != -1L && record.measurement.first != -1f) {
                val value = convertUnit(record.measurement.first)
                dataPoints.add(Entry(record.age, value, record))
            }
        }

        

        // Create measurement line
        val primaryLineColor = ContextCompat.getColor(context, R.color.color_chart_percentile_value_line)

        // The empty label and zero form size and width leave this line's legend entry with no text
        // or key, so the legend shows only the percentile curves.
        val valueDataSet = LineDataSet(dataPoints, "").apply {
            setAxisDependency(YAxis.AxisDependency.LEFT)
            setDrawHighlightIndicators(false)
            setLabel("")
            setFormLineWidth(0f)
            setFormSize(0f)

            setColor(primaryLineColor)
            setDrawFilled(false)
            setLineWidth(2.5f)

            setDrawCircles(true)
            setCircleColor(primaryLineColor)
            setCircleRadius(3f)
            setDrawCircleHole(false)
            
            // Straight segments with filled dots, unlike the smoothed curves, so each measurement
            // sits at its exact point.
            setMode(LineDataSet.Mode.LINEAR)
        }

        // 데이터 확장: 가장 최신 데이터셋을 복제해서 나머지 빈 일자에도 표시될 수 있도록 한다.
        var latestDatedRecord: MeasurementRecord? = chartList.firstOrNull { it.date != -1L }
        // The expansion below writes into the results of copy(), and the percentile curves are
        // built from this list, while dataPoints came from chartList above.
        val expandedChartData = chartList.map { it.copy() }
        expandedChartData.forEach { chartData ->

            if(latestDatedRecord != null) {
                // Walking in list order, a dated record with a new date becomes the one that later
                // undated entries borrow from; records before the first dated one borrow from that
                // first one.
                if(chartData.date != -1L && chartData.date != latestDatedRecord!!.date) {
                    latestDatedRecord = chartData
                }

                // Example with dates [-1, 100, -1, 200, -1]: entries 0 and 2 take the date-100
                // record's values, entry 4 takes the date-200 values, and dated entries get their
                // own values back.
                if(chartData.date == -1L || chartData.date == latestDatedRecord!!.date) {
                    chartData.date = latestDatedRecord!!.date
                    chartData.measurement = latestDatedRecord!!.measurement
                    chartData.percentile = latestDatedRecord!!.percentile
                    chartData.zScore = latestDatedRecord!!.zScore
                }
            }
        }

        // Labels are "%" followed by the number, e.g. "%5"; mirrored percentiles share a color, so
        // the bands on both sides of the median match.
        val percentile5 = createLineDataSet(
            entries = buildPoints(expandedChartData, PercentileType.PERCENTILE_5.zScore),
            percentile = "%s%d".format("%", 5),
            color = ContextCompat.getColor(context, R.color.color_chart_percentile_5_and_95)
        )

        val percentile10 = createLineDataSet(
            entries = buildPoints(expandedChartData, PercentileType.PERCENTILE_10.zScore),
            percentile = "%s%d".format("%", 10),
            color = ContextCompat.getColor(context, R.color.color_chart_percentile_10_and_90)
        )

        val percentile25 = createLineDataSet(
            entries = buildPoints(expandedChartData, PercentileType.PERCENTILE_25.zScore),
            percentile = "%s%d".format("%", 25),
            color = ContextCompat.getColor(context, R.color.color_chart_percentile_25_and_75)
        )

        val percentile50 = createLineDataSet(
            entries = buildPoints(expandedChartData, PercentileType.PERCENTILE_50.zScore),
            percentile = "%s%d".format("%", 50),
            color = ContextCompat.getColor(context, R.color.color_chart_percentile_50)
        )

        val percentile75 = createLineDataSet(
            entries = buildPoints(expandedChartData, PercentileType.PERCENTILE_75.zScore),
            percentile = "%s%d".format("%", 75),
            color = ContextCompat.getColor(context, R.color.color_chart_percentile_25_and_75)
        )

        val percentile90 = createLineDataSet(
            entries = buildPoints(expandedChartData, PercentileType.PERCENTILE_90.zScore),
            percentile = "%s%d".format("%", 90),
            color = ContextCompat.getColor(context, R.color.color_chart_percentile_10_and_90)
        )

        val percentile95 = createLineDataSet(
            entries = buildPoints(expandedChartData, PercentileType.PERCENTILE_95.zScore),
            percentile = "%s%d".format("%", 95),
            color = ContextCompat.getColor(context, R.color.color_chart_percentile_5_and_95)
        )
       
        // Add all datasets
        val dataSets = LineData(
            percentile95,
            percentile90,
            percentile75,
            percentile50,
            percentile25,
            percentile10,
            percentile5,
            valueDataSet
        )
        
        chartView.apply {
            // Datasets are drawn in the order given, so the measurement line, added last, sits
            // above the curves, which run from the 95th down to the 5th.
            setData(dataSets)

            // If no record has a date, no new marker is set, and any marker from an earlier call
            // stays attached.
            if(latestDatedRecord != null) {
                setMarker(PercentileMarkerView(
                    context = context,
                    layout = R.layout.view_chart_marker_percentile,
                    lmsType = SettingsStore.trackingType
                ))
            }
            
            // Replays the drawing along x over 250 ms after each data change.
            animateX(250)
        }
    }
}
