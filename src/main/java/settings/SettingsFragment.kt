/*
 * Fills the settings screen from R.xml.preferences and wires four rows by key. Tapping a row shows
 * that row's dialog, and the dialog's callback refreshes all four summaries through
 * updateSummaries. The weight and height dialogs also post UnitSettingsChangedEvent on the default
 * EventBus; the theme and language dialogs only refresh summaries. Summaries are read from
 * SettingsStore, ThemeManager and AppLanguageManager, once at creation and again after each
 * callback.
 */
package settings

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.dialogs.UnitsSettingsDialog
import app.dialogs.WeightUnitsDialog
import app.growth.AppLanguageManager
import app.growth.SettingsStore
import app.growth.ThemeManager
import app.welnevo.R
import app.welnevo.model2.LengthUnit
import app.welnevo.model2.WeightUnit
import events.UnitSettingsChangedEvent
import org.greenrobot.eventbus.EventBus

/**
 * The four settings rows. Each row opens its dialog, and its summary shows the current value.
 */
class SettingsFragment : PreferenceFragmentCompat() {

    /**
     * These keys must match the keys in R.xml.preferences. With a mismatch findPreference returns
     * null, and the ?. calls skip that row without an error, so its clicks and summary stay
     * unwired.
     */
    companion object {
        private const val KEY_WEIGHT_UNITS = "pref_weight_units"
        private const val KEY_HEIGHT_UNITS = "pref_height_units"
        private const val KEY_THEME = "pref_theme"
        private const val KEY_LANGUAGE = "pref_language"
    }

    /**
     * setPreferencesFromResource must come first. Before it runs the screen has no preferences, so
     * every findPreference below would return null.
     */
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)

        findPreference<Preference>(KEY_WEIGHT_UNITS)?.setOnPreferenceClickListener {
            WeightUnitsDialog(requireContext()) {
                updateSummaries()
                // Open screens recreate, so they show values in the new unit.
                EventBus.getDefault().post(UnitSettingsChangedEvent())
            }.show()
            // Returning true marks the click as handled.
            true
        }

        findPreference<Preference>(KEY_HEIGHT_UNITS)?.setOnPreferenceClickListener {
            UnitsSettingsDialog(requireContext()) {
                updateSummaries()
                EventBus.getDefault().post(UnitSettingsChangedEvent())
            }.show()
            true
        }

        findPreference<Preference>(KEY_THEME)?.setOnPreferenceClickListener {
            ThemeManager.showDialog(requireContext()) {
                updateSummaries()
            }
            true
        }

        findPreference<Preference>(KEY_LANGUAGE)?.setOnPreferenceClickListener {
            AppLanguageManager.showDialog(requireContext()) {
                updateSummaries()
            }
            true
        }

        // Fills the summaries before any dialog has run. Without this call the rows keep the
        // summaries from the XML until the first callback.
        updateSummaries()
    }

    /**
     * Reads the current stored values rather than a dialog result, so it can run at any time after
     * the preferences are set. getString and requireContext need the fragment attached to a
     * context.
     */
    private fun updateSummaries() {
        findPreference<Preference>(KEY_WEIGHT_UNITS)?.summary = getString(
            when (SettingsStore.userWeightUnits) {
                // The when has no else branch, so a new WeightUnit value stops this from compiling
                // until it is mapped to a string; the same holds for LengthUnit below.
                WeightUnit.KG -> R.string.units_weight_kg
                WeightUnit.LB -> R.string.units_weight_lb
            }
        )

        findPreference<Preference>(KEY_HEIGHT_UNITS)?.summary = getString(
            when (SettingsStore.userHeightUnits) {
                LengthUnit.CM -> R.string.units_cm
                LengthUnit.IN -> R.string.units_in
            }
        )

        findPreference<Preference>(KEY_THEME)?.summary = ThemeManager.getThemeLabel(requireContext())

        findPreference<Preference>(KEY_LANGUAGE)?.summary = AppLanguageManager.getLanguageName()
    }
}
