/*
 * Shows a dialog for entering a line of text, prefilled with defaultText and fully selected so
 * that typing replaces it. The submit button and the keyboard's Done action both call submit.
 * submit rejects an empty field with a shake and a toast; otherwise it passes the text to the
 * callback and dismisses. show() must run first, since it assigns the dialog field that the
 * handlers use.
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
import app.welnevo.binding.StringInputDialogBinding
import app.ext.showKeyboard
import app.growth.ViewShaker
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class TextInputDialog(
    private val context: Context,
    private val defaultText: String,
    private val callback: (String) -> Unit
) {

    private val binding = StringInputDialogBinding.inflate(LayoutInflater.from(context))
    private lateinit var dialog: AlertDialog

    init {
        binding.btnCancel.setOnClickListener(::onCancelClicked)
        binding.btnSubmit.setOnClickListener(::onConfirmClicked)
    }

    private fun onCancelClicked(v: View) {
        dialog.dismiss()
        context.showKeyboard()
    }

    private fun onConfirmClicked(v: View) {
        submit()
    }

    private fun prefillText() {
        binding.etInput.apply {
            setText(defaultText)
            requestFocus()
            selectAll()
            setOnEditorActionListener(::onEditorAction)
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submit()
        }
        // Every editor action is consumed, though only Done submits.
        return true
    }

    private fun showError() {
        dialog.window?.decorView?.let { ViewShaker.shake(it) }

        val toast = Toast.makeText(context, R.string.title_error_generic, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
        toast.show()
    }

    private fun submit(): Boolean {
        val input = binding.etInput.text.toString()

        // Only an empty string is rejected; whitespace-only text passes through to the callback.
        if (input.isEmpty()) {
            showError()
            return false
        }

        callback(input)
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

        // Prefilling happens after the dialog is shown, so focus and selection apply to the
        // visible field.
        prefillText()
    }
}
