package app.ext

import android.text.format.DateUtils
import java.util.Calendar
import java.util.Date

/**
 * True when the date falls on the current day in the default time zone.
 */
fun Date.isToday(): Boolean {
    return DateUtils.isToday(time)
}

object DateExt {
    /**
     * Midnight at the start of the date's day in the default time zone.
     */
    fun startOfDay(date: Date): Date {
        return Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
