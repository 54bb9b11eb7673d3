/*
 * Length and weight conversions, float rounding and locale-aware number formatting.
 */
package app.ext

import app.growth.AppLanguageManager
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.math.round

fun cmToInches(value: Float): Float {
    return value / 2.54f
}

fun inchesToCm(value: Float): Float {
    return value * 2.54f
}

fun kgToPounds(value: Float): Float {
    // The same 2.205 factor is used in both directions, so kg to pounds and back returns the input
    // up to float error.
    return value * 2.205f
}

fun poundsToKg(value: Float): Float {
    return value / 2.205f
}

/**
 * E.g. 3.14159f.roundTo(2) gives 3.14. Zero or negative places leave the multiplier at 1.
 */
fun Float.roundTo(decimalPlaces: Int = 1): Float {
    var multiplier = 1.0f

    for (i in 0 until decimalPlaces) {
        multiplier *= 10f
    }

    return (round(this * multiplier) / multiplier)
}

fun formatFloat(value: Float,
                decimalPlaces: Int = 1,
                locale: Locale = AppLanguageManager.getCurrentLocale()): String {
    val formatSymbols = DecimalFormatSymbols(locale)
    // The pattern comes from the default locale and only the symbols switch, so 1234.5f prints as
    // 1,234.5 in English and 1.234,5 in German.
    val decimalFormat = DecimalFormat().apply {
        decimalFormatSymbols = formatSymbols
        // Only the maximum is set, so 2.0f prints as 2.
        maximumFractionDigits = decimalPlaces
    }

    return decimalFormat.format(value)
}
