/*
 * A dialog for editing a weight that is kept in kg but shown in the user's chosen unit. The
 * constructor inflates the view, wires both buttons and sets the unit label. show() creates and
 * displays the dialog, then fills the field, converted to pounds when needed, and selects the
 * text. submit turns commas into dots, validates the result against the pattern, converts back to
 * kg, passes the value to the callback and dismisses. Invalid or empty input shakes the window and
 * shows a toast, and the dialog stays open.
 */
package app.dialogs

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.welnevo.R
import app.welnevo.binding.NumberInputDialogBinding
import app.welnevo.model2.WeightUnit
import app.growth.AppLanguageManager
import app.growth.SettingsStore
import app.growth.ViewShaker
import app.ext.formatFloat
import app.ext.kgToPounds
import app.ext.poundsToKg
import app.ext.showKeyboard
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.regex.Pattern

class ValueInputDialog(
    private val context: Context,
    private val value: Float,
    private val callback: (Float) -> Unit
) {
    private val binding = NumberInputDialogBinding.inflate(LayoutInflater.from(context))
    // Digits with up to three decimals, separated by '.' or ','
    private val pattern = "^[0-9]+(?:\\.[0-9]{0,3})?$|^[0-9]+(?:,[0-9]{0,3})?$"
    /**
     * Assigned in show(). onDismissClick, showError and submit all require it.
     */
    private lateinit var dialog: AlertDialog

    init {
        binding.btnCancel.setOnClickListener(::onDismissClick)
        binding.btnSubmit.setOnClickListener(::onSaveClick)
        // The label is fixed at construction from the unit setting at that moment.
        binding.tvLabel.setText(
            context.getString(
                when (SettingsStore.userWeightUnits) {
                    WeightUnit.KG -> R.string.units_weight_kg
                    WeightUnit.LB -> R.string.units_weight_lb
                }
            )
        )
    }

    private fun onDismissClick(v: View) {
        dialog.dismiss()
        context.showKeyboard()
    }

    private fun onSaveClick(v: View) = submit()

    private fun showValue() {
        // value is treated as kg, so for LB it is converted before display.
        val displayedValue = when (SettingsStore.userWeightUnits) {
            WeightUnit.KG -> value
            WeightUnit.LB -> kgToPounds(value)
        }
        binding.etInput.setText(
            formatFloat(displayedValue, 2, AppLanguageManager.getCurrentLocale())
        )
        binding.etInput.requestFocus()
        binding.etInput.selectAll()
        // Every action is consumed, even one that is not DONE. submit's result is ignored, so
        // failed input leaves the dialog open.
        binding.etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submit()
            }
            return@setOnEditorActionListener true
        }
    }

    private fun showError() {
        dialog.window?.decorView?.apply { ViewShaker.shake(this) }
        Toast.makeText(context, R.string.title_error_generic, Toast.LENGTH_SHORT).apply {
            setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            show()
        }
    }

    private fun submit(): Boolean {
        // The text is normalized before the empty check and the pattern match.
        val input = binding.etInput.text.toString().replace(",", ".")
        if (input.isEmpty()) {
            showError()
            return false
        } else {
            val regex = Pattern.compile(pattern)
            return if (regex.matcher(input).matches()) {
                // The value is converted back to kg for the callback. With LB, an input of "165"
                // is passed as poundsToKg(165f).
                val correctedValue = when (SettingsStore.userWeightUnits) {
                    WeightUnit.KG -> input.toFloat()
                    WeightUnit.LB -> poundsToKg(input.toFloat())
                }
                callback.invoke(correctedValue)
                context.showKeyboard()
                dialog.dismiss()
                true
            } else {
                showError()
                false
            }
        }
    }

    fun show() {
        // The soft input mode is set before show(), and showValue runs after it, so focus and
        // selection apply to the visible dialog.
        dialog = MaterialAlertDialogBuilder(context)
            .setView(binding.root)
            .setCancelable(true)
            .create().apply {
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                show()
            }
        showValue()
    }
}
