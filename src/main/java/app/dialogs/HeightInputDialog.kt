/*
 * Shows a numeric input dialog for a height that is passed in and returned in centimetres but
 * edited in the user's chosen unit. show() creates the dialog, and then prefillHeight fills the
 * field, converting to inches when needed. The submit button and the keyboard's Done action both
 * go through submitHeight, which validates the text, converts it back to centimetres and passes
 * the value to the callback. The dialog field is set in show(), so the handlers must not run
 * before it.
 */
package app.dialogs

import android.content.Context
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.welnevo.R
import app.welnevo.binding.NumberInputDialogBinding
import app.welnevo.model2.LengthUnit
import app.ext.cmToInches
import app.ext.formatFloat
import app.ext.inchesToCm
import app.ext.showKeyboard
import app.growth.AppLanguageManager
import app.growth.SettingsStore
import app.growth.ViewShaker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.regex.Pattern

class HeightInputDialog(
    private val context: Context,
    private val height: Float,
    private val callback: (Float) -> Unit
) {

    private val binding = NumberInputDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Accepts digits with an optional fraction of up to two places: "12", "12." and "12.34" match,
     * while ".5" and "12.345" do not.
     */
    private val numberPattern = "^[0-9]+(?:\\.[0-9]{0,2})?$|^[0-9]+(?:,[0-9]{0,2})?$"
    private lateinit var dialog: AlertDialog

    init {
        binding.btnCancel.setOnClickListener(::onCancelClicked)
        binding.btnSubmit.setOnClickListener(::onConfirmClicked)
        binding.tvLabel.text = context.getString(
            when (SettingsStore.userHeightUnits) {
                LengthUnit.CM -> R.string.units_cm
                LengthUnit.IN -> R.string.units_in
            }
        )
    }

    private fun onCancelClicked(v: View) {
        dialog.dismiss()
        context.showKeyboard()
    }

    private fun onConfirmClicked(v: View) {
        submitHeight()
    }

    private fun prefillHeight() {
        val h = when (SettingsStore.userHeightUnits) {
            LengthUnit.CM -> height
            LengthUnit.IN -> cmToInches(height)
        }

        binding.etInput.apply {
            setText(formatFloat(h, locale = AppLanguageManager.getCurrentLocale()))
            requestFocus()
            selectAll()
            setOnEditorActionListener(::onEditorAction)
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitHeight()
        }
        // Returns true for every action id, so every editor action is consumed, though only Done
        // submits.
        return true
    }

    private fun showError() {
        dialog.window?.decorView?.let { ViewShaker.shake(it) }

        val toast = Toast.makeText(context, R.string.title_error_generic, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.show()
    }

    private fun submitHeight(): Boolean {
        // Commas become dots before matching, so "12,5" is checked and parsed as 12.5.
        val input = binding.etInput.text.toString().replace(",", ".")

        if (input.isEmpty()) {
            showError()
            return false
        }

        // Validate the number format
        val pattern = Pattern.compile(numberPattern)
        val matcher = pattern.matcher(input)
        if (!matcher.matches()) {
            showError()
            return false
        }

        val h = when (SettingsStore.userHeightUnits) {
            LengthUnit.CM -> input.toFloat()
            // Inch input is converted back with inchesToCm, so the callback receives a centimetre
            // value in both unit modes.
            LengthUnit.IN -> inchesToCm(input.toFloat())
        }

        callback(h)
        context.showKeyboard()
        dialog.dismiss()
        return true
    }

    fun show() {
        dialog = MaterialAlertDialogBuilder(context).apply {
            setView(binding.root)
            setCancelable(true)
        }.create().also {
            it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            it.show()
        }

        // Runs after the dialog is shown, so the field can take focus and select its text once it
        // is on screen.
        prefillHeight()
    }
}
