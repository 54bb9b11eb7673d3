/*
 * Shows a dialog with kilogram and pound toggles and saves the chosen weight unit to SettingsStore
 * only when Save is tapped, then calls the callback. Toggle taps only change the local units
 * field, so cancelling leaves the stored setting unchanged.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.welnevo.R
import app.welnevo.model2.WeightUnit
import app.growth.SettingsStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout

class WeightUnitsDialog(private val context: Context, private val callback: () -> Unit) {

    private val container: ViewGroup =
        LayoutInflater.from(context).inflate(R.layout.dialog_settings_units_weight, null) as ViewGroup
    private var toggles: ToggleButtonLayout = container.findViewById(R.id.togglesUnitsWeight)
    private var units: WeightUnit = SettingsStore.userWeightUnits

    private fun selectCurrentUnit() {
        val selection = when (SettingsStore.userWeightUnits) {
            WeightUnit.KG -> R.id.toggle_kg
            WeightUnit.LB -> R.id.toggle_lb
        }

        // The listener is attached after preselecting, so the initial selection never reaches it;
        // units already holds the stored value.
        toggles.setToggled(selection, true)
        toggles.onToggledListener = { _, toggle, _ ->
            when (toggle.id) {
                R.id.toggle_kg -> units = WeightUnit.KG
                R.id.toggle_lb -> units = WeightUnit.LB
            }
        }
    }

    fun show() {
        MaterialAlertDialogBuilder(context).apply {
            selectCurrentUnit()
            setTitle(R.string.prefs_units_weight)
            setView(container)
            setPositiveButton(R.string.button_save, ::onSaveClicked)
            setNegativeButton(R.string.button_cancel, ::onCancelClicked)
        }.create().show()
    }

    private fun onSaveClicked(dialog: DialogInterface, which: Int) {
        // Saved before the callback runs, so anything the callback reads from SettingsStore
        // already sees the new unit.
        SettingsStore.userWeightUnits = units
        callback.invoke()
        dialog.dismiss()
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
