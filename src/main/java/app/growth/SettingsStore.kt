/*
 * Stores the user's display and chart preferences in a private SharedPreferences file and exposes
 * each one as a typed property. Values are kept as ints or longs and turned back into their enums
 * through fromCode, fromValue or fromDays when read. init must be called before any property is
 * used, or the lateinit fields will throw. One shared editor is reused by every setter, and each
 * write is committed with apply.
 */
package app.growth

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import com.google.gson.Gson
import app.welnevo.model.PercentileType
import app.welnevo.model2.DayPeriod
import app.welnevo.model2.LengthUnit
import app.welnevo.model2.WeightUnit

object SettingsStore {

	/**
	 * Set only by init; both fields stay uninitialized until then.
	 */
	private lateinit var sharedPrefs: SharedPreferences
	private lateinit var sharedEditor: SharedPreferences.Editor
	private val gson: Gson = Gson()

	fun init(context: Context) {
		sharedPrefs = context.getSharedPreferences(
			"welneVoSettings",
			Context.MODE_PRIVATE
		)
		sharedEditor = sharedPrefs.edit()
	}

	/**
	 * The default is recomputed from the country code on every read, so it applies only until a
	 * unit has been stored.
	 */
	var userWeightUnits: WeightUnit
		get() {
		// Default to pounds in these countries, otherwise use kilograms
		val unitsDefault = when (AppLanguageManager.getCountryCode()) {
			"USA", "GBR", "AUS" -> WeightUnit.LB
			else -> WeightUnit.KG
		}
		return WeightUnit.fromCode(sharedPrefs.getInt("userWeightUnits", unitsDefault.code))
	}
		set(weightUnits) {
			sharedEditor.putInt("userWeightUnits", weightUnits.code).apply()
		}

	/**
	 * The country list differs from the weight default: CAN defaults to inches here, and AUS is
	 * not in the list.
	 */
	var userHeightUnits: LengthUnit
		get() {
		// Default to inches in these countries, otherwise use centimetres
		val unitsDefault = when (AppLanguageManager.getCountryCode()) {
			"USA", "GBR", "CAN" -> LengthUnit.IN
			else -> LengthUnit.CM
		}
			return LengthUnit.fromCode(sharedPrefs.getInt("userHeightUnits", unitsDefault.code))
		}
		set(heightUnits) {
			sharedEditor.putInt("userHeightUnits", heightUnits.code).apply()
		}

	var trackingType: PercentileType
		get() {
			return PercentileType.fromValue(
				sharedPrefs.getInt(
					"trackingType",
					PercentileType.WEIGHT_AGE.value
				)
			)
		}
		set(trackingType) {
			sharedEditor.putInt("trackingType", trackingType.value).apply()
		}

	var chartPeriod: DayPeriod
		get() {
			return DayPeriod.fromDays(
				sharedPrefs.getInt(
					"chartPeriod",
					DayPeriod.ALL.days
				)
			)
		}
		set(period) {
			sharedEditor.putInt("chartPeriod", period.days).apply()
		}

	/**
	 * Falls back to profile id 1 when nothing has been saved.
	 */
	var lastUsedProfileId: Long
		get() = sharedPrefs.getLong("lastUsedProfileId", 1L)
		set(profileId) {
			sharedEditor.putLong("lastUsedProfileId", profileId).apply()
		}

	var lastUsedProfileColor: Int
		get() = sharedPrefs.getInt("lastUsedProfileColor", Color.DKGRAY)
		set(aColor) {
			sharedEditor.putInt("lastUsedProfileColor", aColor).apply()
		}
}
