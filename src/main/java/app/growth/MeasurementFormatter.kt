/*
 * Turns height and weight values into styled text for display, with each number and its unit label
 * sized separately. The unit comes from the caller or, by default, from the user's choice in
 * SettingsStore, so a settings change applies on the next call. A length is shown either in
 * centimetres or, through cmToInches, in inches. A weight is shown either in kilograms or, through
 * kgToPounds and the two private helpers, as whole pounds plus whole ounces. All results are
 * assembled by filling spans into a localized format string.
 */
package app.growth

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import app.welnevo.R
import app.ext.cmToInches
import app.ext.formatFloat
import app.ext.getSpannedString
import app.ext.getThemeColor
import app.ext.kgToPounds
import app.ext.toPixels
import app.welnevo.model2.LengthUnit
import app.welnevo.model2.WeightUnit
import kotlin.math.roundToInt

object MeasurementFormatter {

	// Splits the value into whole units and the remaining sixteenths (labelled lb and oz)
	private fun formatPoundsAndOunces(context: Context, value: Float, valueSize: Int): CharSequence {
		// Rounding to whole ounces before the split keeps the ounce part from ever reaching 16:
		// 7.97 becomes 127.52, rounds to 128, and gives 8 lb 0 oz rather than 7 lb 16 oz.
		val totalOunces = (value * 16f).roundToInt().toFloat()
	// Flooring the total divided by 16 gives the whole pounds, and the remainder below is always a
	// whole number from 0 to 15.
	val pounds = Math.floor((totalOunces / 16f).toDouble()).toInt()
		val ounces = totalOunces - (pounds * 16f)

	return formatPoundsAndOuncesSpans(context, pounds, ounces.roundToInt(), valueSize)
	}

	private fun formatPoundsAndOuncesSpans(context: Context, pounds: Int?, ounces: Int?, valueSize: Int, unitSize: Int = 14): CharSequence {
		// The unit labels and the ounce number are tinted with the theme's primary text colour;
		// the pound number keeps the default colour.
		@ColorInt val unitsColor: Int = context.getThemeColor(android.R.attr.textColorPrimary)

	val poundsValue = SpannableString(pounds?.let { formatFloat(it.toFloat(), 0) })
		// The number size is handed to the span as dips (the second argument is true), while the
		// unit labels use toPixels on unitSize.
		poundsValue.setSpan(AbsoluteSizeSpan(valueSize, true), 0, poundsValue.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		val poundsUnit = SpannableString(context.getString(R.string.units_weight_lb))
		poundsUnit.setSpan(AbsoluteSizeSpan(toPixels(unitSize)), 0, poundsUnit.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		poundsUnit.setSpan(ForegroundColorSpan(unitsColor), 0, poundsUnit.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
	val ouncesValue = SpannableString(ounces?.let { formatFloat(it.toFloat(), 0) })
		ouncesValue.setSpan(AbsoluteSizeSpan(valueSize, true), 0, ouncesValue.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		ouncesValue.setSpan(ForegroundColorSpan(unitsColor), 0, ouncesValue.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		val ouncesUnit = SpannableString(context.getString(R.string.units_oz))
		ouncesUnit.setSpan(AbsoluteSizeSpan(toPixels(unitSize)), 0, ouncesUnit.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
		ouncesUnit.setSpan(ForegroundColorSpan(unitsColor), 0, ouncesUnit.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

	// The format string takes four arguments in order: pounds number, pound unit, ounces number,
	// ounce unit.
	return context.getSpannedString(R.string.format_value_and_units_stones, poundsValue, poundsUnit, ouncesValue, ouncesUnit)
	}

	fun formatHeight(
		context: Context,
		value: Float,
		units: LengthUnit = SettingsStore.userHeightUnits,
		valueSize: Int = 14,
		unitSize: Int = 14
	): CharSequence {
	return when (units) {
			LengthUnit.CM -> {
		// Centimetres are shown with one decimal place.
		val cm = SpannableString(formatFloat(value, 1))
				cm.setSpan(AbsoluteSizeSpan(toPixels(valueSize)), 0, cm.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				val cmUnits = SpannableString(context.getString(R.string.units_cm))
				cmUnits.setSpan(AbsoluteSizeSpan(toPixels(unitSize)), 0, cmUnits.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				context.getSpannedString(R.string.format_two_strings, cm, cmUnits)
			}
			LengthUnit.IN -> {
		val inches = SpannableString(formatFloat(cmToInches(value)))
				inches.setSpan(AbsoluteSizeSpan(toPixels(valueSize)), 0, inches.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				val inchesUnits = SpannableString(context.getString(R.string.units_in))
				inchesUnits.setSpan(AbsoluteSizeSpan(toPixels(unitSize)), 0, inchesUnits.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				context.getSpannedString(R.string.format_two_strings, inches, inchesUnits)
			}
		}
	}

	fun formatWeight(
		context: Context,
		value: Float,
		units: WeightUnit = SettingsStore.userWeightUnits,
		valueSize: Int = 14,
		unitSize: Int = 14
	): CharSequence {
	return when (units) {
			WeightUnit.KG -> {
		// Kilograms are shown with two decimal places, one more than centimetres.
		val kg = SpannableString(formatFloat(value, 2))
				kg.setSpan(AbsoluteSizeSpan(toPixels(valueSize)), 0, kg.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				val kgUnit = SpannableString(context.getString(R.string.units_weight_kg))
				kgUnit.setSpan(AbsoluteSizeSpan(toPixels(unitSize)), 0, kgUnit.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
				context.getSpannedString(R.string.format_two_strings, kg, kgUnit)
			}
			WeightUnit.LB -> {
		val pounds = kgToPounds(value)
				// Only the pound value is passed on, so unitSize is not used here and the helper's
				// default of 14 applies to the unit labels.
				formatPoundsAndOunces(context, pounds, valueSize)
			}
		}
	}

}
