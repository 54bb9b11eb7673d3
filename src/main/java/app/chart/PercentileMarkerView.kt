/*
 * Fills the chart's highlight popup from the MeasurementRecord carried by the touched entry. The
 * icon for the value row is chosen once from the chart type and tinted through BaseMarkerView's
 * setTintedIcon. On each highlight, refreshContent formats the date, value, percentile, z-score
 * and age. A percentile of -1 hides the fields instead. It then hands off to MarkerView so the
 * popup is measured with its new text.
 */
package app.chart

import android.content.Context
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.welnevo.R
import app.ext.formatFloat
import app.ext.hide
import app.ext.roundTo
import app.ext.show
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import net.time4j.CalendarUnit as AgeUnit
import app.growth.ChartDataCalculator
import app.growth.DateFormatter
import app.growth.MeasurementFormatter
import app.welnevo.model.PercentileType as LmsType
import net.time4j.format.TextWidth
import app.welnevo.record.MeasurementRecord
import java.util.Date

class PercentileMarkerView(
    context: Context, 
    @LayoutRes layout: Int,
    private val lmsType: LmsType
) : BaseMarkerView(context, layout) {
    
    private val dateView: TextView = findViewById(R.id.tvMarkerDate)
    private val ageView: TextView = findViewById(R.id.tvAge)
    private val valueView: TextView = findViewById(R.id.tvMarkerValue)
    private val percentileView: TextView = findViewById(R.id.tvMarkerPercentileValue)
    private val zScoreView: TextView = findViewById(R.id.tvMarkerZScoreValue)

    /**
     * Picks the value-row icon from the chart type; every LmsType case maps to one drawable.
     */
    private val iconRes = when(lmsType) {
        LmsType.WEIGHT_AGE -> R.drawable.ic_weight_16dp
        LmsType.HEIGHT_AGE -> R.drawable.ic_height_16dp
        LmsType.HEAD_AGE -> R.drawable.ic_baby_profile_16dp
        LmsType.WEIGHT_HEIGHT -> R.drawable.ic_weight_height_ratio_16dp
        LmsType.BMI_AGE -> R.drawable.ic_marker_bmi_16
    }

    /**
     * The icon is fixed per chart type, so it is set once here rather than on every refresh.
     */
    init {
        setTintedIcon(context, valueView, iconRes)
    }
    

    override fun refreshContent(e: Entry, highlight: Highlight) {
        // Each Entry built by PercentileChart carries its MeasurementRecord as data; for curve
        // points this is the expanded record, so the popup shows the borrowed measurement's
        // values.
        val userInputRecord = e.data as MeasurementRecord
        
        // 날짜 설정
        dateView.text = DateFormatter.formatDate(
            dateMillis = userInputRecord.date,
            skeleton = "yyyy-MM-dd"
        )
        
        // 값 설정
        valueView.text =
            when(lmsType) {
                LmsType.WEIGHT_AGE -> MeasurementFormatter.formatWeight(
                    context = context,
                    value = userInputRecord.measurement.first,
                    valueSize = 12,
                    unitSize = 12
                )
                LmsType.HEIGHT_AGE -> MeasurementFormatter.formatHeight(
                    context = context,
                    value = userInputRecord.measurement.first,
                    valueSize = 12,
                    unitSize = 12
                )
                LmsType.HEAD_AGE -> MeasurementFormatter.formatHeight(
                    context = context,
                    value = userInputRecord.measurement.first,
                    valueSize = 12,
                    unitSize = 12
                )
                // Weight-for-height shows measurement.first divided by measurement.second, rounded
                // to two places, e.g. 9.5 / 75 gives 0.13.
                LmsType.WEIGHT_HEIGHT -> userInputRecord.measurement.first.div(userInputRecord.measurement.second).roundTo(2).toString()
                LmsType.BMI_AGE -> formatFloat(userInputRecord.measurement.first)
            }


        // 백분위수 설정
        if(userInputRecord.percentile == -1f) {
            // A percentile of -1 hides every field, date and value included; the z-score text
            // below is still written but stays hidden.
            dateView.hide()
            valueView.hide()
            percentileView.hide()
            zScoreView.hide()
            ageView.hide()
        } else {
            dateView.show()
            valueView.show()
            zScoreView.show()
            percentileView.show()
            // Shown with one decimal, e.g. 47.26 appears as "47.3".
            percentileView.text = "%.1f".format(userInputRecord.percentile.roundTo(1))

            ageView.show()
            // Age is the span from birthDate to the record's date, written in abbreviated years
            // and months.
            ageView.text = ChartDataCalculator.formatAge(
                birthDate = userInputRecord.birthDate,
                endDate = Date(userInputRecord.date),
                textWidth = TextWidth.ABBREVIATED,
                durationUnit = setOf(AgeUnit.YEARS, AgeUnit.MONTHS)
            )
        }

        // Z-score 설정
        zScoreView.text = "%.1f".format(userInputRecord.zScore)

        
        // Called after the texts and visibility change, so MarkerView measures and lays out the
        // view with its new content.
        super.refreshContent(e, highlight)
    }
}
