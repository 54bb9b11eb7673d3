/*
 * A Material alert for choosing the height unit, cm or in, through a two-button toggle layout
 * inflated at construction. show() first selects the toggle that matches
 * SettingsStore.userHeightUnits, then builds and displays the dialog. Toggling changes only the
 * local unit, Save writes it to SettingsStore before calling onConfirm, and Cancel just dismisses.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import app.welnevo.R
import app.welnevo.model2.LengthUnit
import app.growth.SettingsStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout

class UnitsSettingsDialog(
    private val context: Context,
    private val onConfirm: () -> Unit
) {
    /**
     * Inflated with a null parent because the dialog supplies the parent through setView.
     */
    private val container =
        LayoutInflater.from(context).inflate(R.layout.dialog_settings_units_height, null) as ViewGroup
    /**
     * This holds the pending choice, and it reaches the store only through onSaveClick.
     */
    private var unit: LengthUnit = SettingsStore.userHeightUnits
    private val toggleLayout: ToggleButtonLayout = container.findViewById(R.id.togglesUnitsHeight)

    private fun setupToggles() {
        // Exhaustive over LengthUnit, so adding a unit requires a toggle and a branch here.
        val defaultId = when (SettingsStore.userHeightUnits) {
            LengthUnit.CM -> R.id.toggle_cm
            LengthUnit.IN -> R.id.toggle_in
        }
        toggleLayout.setToggled(defaultId, true)
        // isChecked is not consulted, so any toggle event on a button sets unit to that button's
        // unit. For example, an event from toggle_in sets IN.
        toggleLayout.onToggledListener = { _, toggle, isChecked ->
            when (toggle.id) {
                R.id.toggle_cm -> unit = LengthUnit.CM
                R.id.toggle_in -> unit = LengthUnit.IN
            }
        }
    }

    private fun onCancelClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onSaveClick(dialog: DialogInterface, which: Int) {
        // The store is updated before onConfirm, so the caller reads the new unit.
        SettingsStore.userHeightUnits = this.unit
        onConfirm.invoke()
        dialog.dismiss()
    }

    fun show() {
        val builder = MaterialAlertDialogBuilder(context)
        setupToggles()
        builder.setTitle(R.string.prefs_units_height)
            .setView(container)
            .setPositiveButton(R.string.button_save, ::onSaveClick)
            .setNegativeButton(R.string.button_cancel, ::onCancelClick)
            .create().apply {
                show()
            }
    }
}
