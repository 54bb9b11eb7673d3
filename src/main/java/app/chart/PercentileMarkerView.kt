package app.chart

import android.content.Context
import android.widget.TextView
import androidx.annotation.LayoutRes
import app.welnevo.R
import ext.formatFloat
import ext.hide
import ext.roundTo
import ext.show
import g3.g_2
import growth.AgeUnit
import app.growth.ChartDataCalculator
import app.growth.DateFormatter
import app.growth.MeasurementFormatter
import model.LmsType
import net.time4j.format.TextWidth
import record.MeasurementRecord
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
     * Exhaustive over LmsType, so a new type needs an icon here before it compiles.
     */
    private val iconRes = when(lmsType) {
        LmsType.WEIGHT_AGE -> R.drawable.ic_weight_16dp
        LmsType.HEIGHT_AGE -> R.drawable.ic_height_16dp
        LmsType.HEAD_AGE -> R.drawable.ic_baby_profile_16dp
        LmsType.WEIGHT_HEIGHT -> R.drawable.ic_weight_height_ratio_16dp
        LmsType.BMI_AGE -> R.drawable.ic_marker_bmi_16
    }

    init {
        setTintedIcon(context, valueView, iconRes)
    }
    

    override fun b(e: g_2, highlight: i3.b_2) {
        // The entry's data must be a MeasurementRecord; any other type throws ClassCastException.
        val userInputRecord = e.a() as MeasurementRecord
        
        // 날짜 설정
        dateView.text = DateFormatter.formatDate(
            millis = userInputRecord.date,
            pattern = "yyyy-MM-dd"
        )
        
        // 값 설정
        valueView.text =
            when(lmsType) {
                LmsType.WEIGHT_AGE -> MeasurementFormatter.formatWeight(
                    context = context,
                    weightKg = userInputRecord.measurement.first.toFloat(),
                    valueTextSize = 12,
                    unitTextSize = 12
                )
                LmsType.HEIGHT_AGE -> MeasurementFormatter.formatHeight(
                    context = context,
                    heightCm = userInputRecord.measurement.first.toFloat(),
                    valueTextSize = 12,
                    unitTextSize = 12
                )
                // Head size goes through the same length formatter as height.
                LmsType.HEAD_AGE -> MeasurementFormatter.formatHeight(
                    context = context,
                    heightCm = userInputRecord.measurement.first.toFloat(),
                    valueTextSize = 12,
                    unitTextSize = 12
                )
                // Ratio of the first to the second measurement, rounded to two places. A zero
                // second value gives Infinity or NaN.
                LmsType.WEIGHT_HEIGHT -> userInputRecord.measurement.first.toFloat().div(userInputRecord.measurement.second.toFloat()).roundTo(2).toString()
                LmsType.BMI_AGE -> userInputRecord.measurement.first.toFloat().formatFloat().toString()
            }


        // 백분위수 설정
        if(userInputRecord.percentile == -1f) {
            // A percentile of -1 marks a record without a reading, so the details are hidden. The
            // z-score text is still set below.
            dateView.hide()
            valueView.hide()
            percentileView.hide()
            zScoreView.hide()
            ageView.hide()
        } else {
            percentileView.show()
            // String.format uses the default locale, so the decimal separator may be a comma.
            percentileView.text = "%.1f".format(userInputRecord.percentile.roundTo(1))

            ageView.show()
            ageView.text = ChartDataCalculator.formatAge(
                birthDate = userInputRecord.birthDate,
                currentDate = Date(userInputRecord.date),
                textWidth = TextWidth.ABBREVIATED,
                units = setOf(AgeUnit.YEARS, AgeUnit.MONTHS)
            )
        }

        // Z-score 설정
        zScoreView.text = "%.1f".format(userInputRecord.zScore)

        
        // Called after every view for this entry has been filled in.
        super.b(e, highlight)
    }
}
