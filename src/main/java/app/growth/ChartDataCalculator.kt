package app.growth

import android.icu.text.RelativeDateTimeFormatter
import app.ext.isToday
import app.ext.roundTo
import app.ext.roundToWhole
import app.welnevo.model.GrowthRecord
import app.welnevo.model.Percentile
import app.welnevo.model.PercentileType
import app.welnevo.model.ZScore
import net.time4j.CalendarUnit
import net.time4j.format.TextWidth
import app.welnevo.record.AgeRecord
import app.welnevo.record.MeasurementRecord
import app.welnevo.model2.DayPeriod
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.pow

/**
 * Utility class for calculating chart axis ranges, value ranges, and other chart-related computations.
 */
object ChartDataCalculator {

    /**
     * Collapses records sharing (ageDays, value, zScore). The linked map keeps each key at the
     * position of its first occurrence, so output order follows input order even when a later
     * record replaces the stored one.
     */
    private fun dedupeRecords(records: List<MeasurementRecord>): List<MeasurementRecord> {
        val map = linkedMapOf<Triple<*, *, *>, MeasurementRecord>()
        for (record in records) {
            val recordKey = Triple(record.age, record.measurement, record.zScore)
            if (!map.containsKey(recordKey)) {
                map[recordKey] = record
            } else {
                // a record with a timestamp replaces the stored one and takes over its id
                if (record.date != -1L) {
                    // The incoming record is mutated to take the stored record's id. Placeholders
                    // (timestamp -1) never replace an entry, so a real measurement always wins
                    // over a placeholder with the same key.
                    record.id = map[recordKey]!!.id
                    map[recordKey] = record
                }
            }
        }

        return map.values.toList()
    }

    /**
     * Formats the baby's age for display with appropriate time units and precision.
     *
     * @param birthDate The baby's birth date
     * @param endDate The ending date (typically current date)
     * @param textWidth Optional width for text formatting
     * @param durationUnit Set of time units to use in the formatted string
     * @return Formatted age string
     */
    fun formatAge(
        birthDate: Date,
        endDate: Date = Date(),
        textWidth: TextWidth = TextWidth.WIDE,
        durationUnit: Set<CalendarUnit> = setOf(
            CalendarUnit.YEARS,
            CalendarUnit.MONTHS,
            CalendarUnit.DAYS
        )
    ): String {
        // If birth date is today, return "Today"
        if (birthDate.isToday()) {
            return RelativeDateTimeFormatter.getInstance(AppLanguageManager.getCurrentLocale())
                .format(RelativeDateTimeFormatter.Direction.THIS, RelativeDateTimeFormatter.AbsoluteUnit.DAY)
        }
        return DateFormatter.formatAge(birthDate, endDate, textWidth, durationUnit)
    }

    /**
     * Common method for calculating appropriate chart range based on days since birth
     */
    private fun axisRange(daysSinceBirth: Int, period: DayPeriod): Pair<Float, Float> {
        // The window start is clamped at day 0. A period longer than the child's age starts the
        // axis at birth.
        val min = (daysSinceBirth - period.days).let { if (it < 0) 0 else it }

        // The wider 90-day padding applies only past day 1856 and only for the ALL and YEAR_2
        // periods. Every other case pads by 30 days.
        val increment = if (daysSinceBirth > DayPeriod.FIRST_WHO_PERIOD.days &&
                      (period == DayPeriod.ALL || period == DayPeriod.YEAR_2))
        {
            90
        } else {
            30
        }
        // Up to day 80 the axis ends at a fixed 90. After that it ends one increment past the
        // latest day, e.g. day 200 gives 230. The end is capped at 6969, e.g. day 6950 plus 90
        // gives 6969.
        val max = (if (daysSinceBirth > 80) daysSinceBirth + increment else 90)
            .let { if (it > DayPeriod.ALL.days) DayPeriod.ALL.days else it }

        return Pair(min.toFloat(), max.toFloat())
    }

    /**
     * Builds a deduplicated list of MeasurementRecords, one for each LMS record,
     * based on the current trackable type.
     */
    fun buildRecords(
        trackableType: PercentileType,
        lmsRecordsForPeriod: List<Percentile>,
        zScoreRecords: List<ZScore>,
        growthRecords: List<GrowthRecord>,
        birthDate: Date,
    ): List<MeasurementRecord> {
        val measurementRecords = mutableListOf<MeasurementRecord>()
        lmsRecordsForPeriod.forEach { r ->
            val g = if (trackableType==PercentileType.WEIGHT_HEIGHT) {
                // For weight-for-height the LMS age field is matched against the height rounded to
                // a whole number, not against days.
                growthRecords.firstOrNull { it.heightValue.roundToWhole() == r.age }
            } else {
                // toDays truncates, so a measurement 10.9 days after birth matches age 10. The
                // first growth record that matches is used.
                growthRecords.firstOrNull { TimeUnit.MILLISECONDS.toDays(it.timestamp - birthDate.time).toFloat() == r.age }
            }
            var zScore = -1f
            var percentile = -1f
            if (g!=null) {
                val dataValue = when (trackableType) {
                    PercentileType.WEIGHT_AGE -> g.weight
                    PercentileType.HEIGHT_AGE -> g.height
                    PercentileType.HEAD_AGE -> g.headSize
                    PercentileType.WEIGHT_HEIGHT -> g.weight
                    PercentileType.BMI_AGE -> g.bmi
                }
                // LMS z-score: ((X/M)^L - 1) / (L*S). A value equal to the median M gives 0.
                zScore = ((dataValue / r.dataM).pow(r.dataL) - 1f) / (r.dataL * r.dataS)
                zScore = zScore.roundTo(2)
                // Z-scores above -1 and below 0, or exactly 0, are cut to one decimal, e.g. -0.34
                // becomes -0.3. A result of -0.0 is turned into positive zero.
                if ((zScore > -1 && zScore < 0) || zScore == 0f) {
                    zScore = zScore.roundTo(1)
                    if (zScore == -0f) zScore = abs(zScore)
                }
                // The percentile comes from an exact float match against the z-score table.
                // Without a match it stays -1.
                percentile = zScoreRecords.firstOrNull{ it.zScore == zScore }?.percentile ?: -1f

                measurementRecords.add(
                    MeasurementRecord(
                        date = g.timestamp,
                        birthDate = birthDate,
                        age = r.age,
                        measurement = Pair(dataValue, g.heightValue),
                        percentile = percentile,
                        zScore = zScore,
                        l = r.dataL,
                        m = r.dataM,
                        s = r.dataS
                    )
                )
            } else {
                // No matching growth record: add a placeholder record
                measurementRecords.add(
                    MeasurementRecord(
                        date = -1,
                        birthDate = birthDate,
                        age = r.age,
                        measurement = Pair(-1f, -1f),
                        percentile = -1f,
                        zScore = -1f,
                        l = r.dataL,
                        m = r.dataM,
                        s = r.dataS
                    )
                )
            }
        }
        return dedupeRecords(measurementRecords)
    }

    /**
     * Calculates an appropriate axis range for the age dimension (x-axis) based on days since birth
     * of the latest record and the selected chart period.
     *
     * @param allRecords List of age records to consider
     * @param birthDate The baby's birth date
     * @param period Time period to evaluate
     * @return Pair of min and max for the x-axis (days)
     */
    fun getAgeAxisRange(allRecords: List<AgeRecord>, birthDate: Long, period: DayPeriod): Pair<Float, Float> {
        // With no records the x-axis spans days 0 to 1856.
        if (allRecords.isEmpty()) return Pair(0f, DayPeriod.FIRST_WHO_PERIOD.days.toFloat())
        // The list is non-empty here, so maxByOrNull returns a record.
        val r = allRecords.maxByOrNull { it.timestamp }!!
        return axisRange(TimeUnit.MILLISECONDS.toDays(r.timestamp - birthDate).toInt(), period)
    }

    /**
     * Calculates an appropriate axis range for the value dimension (y-axis) based on data values
     * and the selected chart period.
     *
     * @param recordsForPeriod List of growth records to consider
     * @param chartPeriod Time period to evaluate
     * @return Pair of min and max for the y-axis (value)
     */
    fun getValueRange(recordsForPeriod: List<GrowthRecord>, chartPeriod: DayPeriod): Pair<Float, Float> {
        // With no records the y-axis falls back to 45 to 110.
        if (recordsForPeriod.isEmpty()) return Pair(
            45f,
            110f
        )

        var forcedMin = 45f
        var forcedMax = 110f

        val lastGrowthRecord = recordsForPeriod.maxByOrNull { it.timestampValue }
        // The window starts one chart period before the newest record's timestamp.
        val fromTimestamp = lastGrowthRecord?.timestampValue?.minus(DayPeriod.toMillis(chartPeriod)) ?: 0L
        // Look for the last record in the list that is newer than fromTimestamp
        recordsForPeriod.lastOrNull { it.timestampValue > fromTimestamp }?.heightValue?.let {
            // 5 is subtracted only from values of 50 or more, e.g. 62 gives 57 and 48 stays 48.
            // The value comes from the last qualifying record in list order, not the newest by
            // timestamp.
            forcedMin = if (it >= 50f) it - 5 else it
        }

        lastGrowthRecord?.heightValue?.let { height ->
            forcedMax = if (height <= 105f) height + 5 else height
        }

        return Pair(forcedMin, forcedMax)
    }
}
