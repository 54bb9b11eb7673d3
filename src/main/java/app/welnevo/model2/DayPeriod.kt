/*
 * Day-count periods that can be looked up by exact count and converted to milliseconds.
 */
package app.welnevo.model2

import kotlin.time.DurationUnit
import kotlin.time.toDuration

enum class DayPeriod(val days: Int) {
    ALL(6969),
    FIRST_WHO_PERIOD(1856),
    YEAR_2(730),
    YEAR_1(365),
    DAYS_180(180);

    companion object {
        /**
         * Throws NoSuchElementException when no constant has exactly that day count.
         */
        fun fromDays(days: Int) = values().first { it.days == days }

        fun toMillis(period: DayPeriod): Long {
            return period.days.toDuration(DurationUnit.DAYS)
                .inWholeMilliseconds
        }
    }
}
