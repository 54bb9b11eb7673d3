package app.growth

import android.text.format.DateFormat
import net.time4j.CalendarUnit as DateUnit
import net.time4j.Duration
import net.time4j.IsoUnit
import net.time4j.PrettyTime
import net.time4j.format.TextWidth
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.Date
import java.util.Locale

/**
 * Formats ages as localized spoken durations through Time4J's PrettyTime, and formats dates from
 * skeleton patterns. formatAge computes a calendar period and keeps only the chosen units in an
 * ISO-8601 string. It then parses that string back into a Time4J Duration and prints it in the
 * app's current locale. formatDate expands a skeleton into the locale's best pattern before
 * formatting.
 */
object DateFormatter {
    fun formatAge(birthDate: Date, endDate: Date, textWidth: TextWidth, units: Set<DateUnit>): String {
        // Both instants become local dates in the device time zone, so the time of day is ignored.
        val birthLocalDate = birthDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        val currentDate = endDate.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
        // Period.between splits the span into years, months and days. A span of 3 years, 2 months
        // and 5 days with units YEARS and MONTHS gives "P3Y2M": the days are dropped, not folded
        // in.
        val period = Period.between(birthLocalDate, currentDate)
        val years = period.years
        val months = period.months
        val days = period.days
        val durationAsIso8601 = StringBuilder("P")

        if (units.contains(DateUnit.YEARS)) {
            durationAsIso8601
                .append(years)
                .append("Y")
        }

        if (units.contains(DateUnit.MONTHS)) {
            durationAsIso8601
                .append(months)
                .append("M")
        }

        if (units.contains(DateUnit.DAYS)) {
            durationAsIso8601
                .append(days)
                .append("D")
        }

        var parsedDuration: Duration<IsoUnit> = Duration.parsePeriod(
            durationAsIso8601.toString()
        )

        // Recombines the calendar part and the clock part into one duration for PrettyTime to
        // print.
        val mixedDuration: Duration<IsoUnit> = Duration.compose(
            parsedDuration.toCalendarPeriod(),
            parsedDuration.toClockPeriod()
        )

        // Always uses the app locale, not the locale parameter that formatDate takes.
        return PrettyTime
            .of(AppLanguageManager.getCurrentLocale())
            .print(mixedDuration, textWidth)
    }

    fun formatDate(dateMillis: Long, skeleton: String, locale: Locale = AppLanguageManager.getCurrentLocale()): String {
        return formatDate(
            Date(dateMillis),
            skeleton,
            locale
        )
    }

    fun formatDate(date: Date, skeleton: String, locale: Locale = AppLanguageManager.getCurrentLocale()): String {
        // The skeleton only lists fields; the platform chooses their order and separators for the
        // locale.
        val dateFormat = DateFormat.getBestDateTimePattern(
            locale,
            skeleton
        )

        return SimpleDateFormat(dateFormat, locale).format(date)
    }
}
