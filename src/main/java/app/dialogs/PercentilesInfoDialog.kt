/*
 * Shows a Material alert with the percentiles description string and an OK button whose null
 * listener just closes it.
 */
package app.dialogs

import android.content.Context
import app.welnevo.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class PercentilesInfoDialog(private val context: Context) {

    fun show() {
        val alert = MaterialAlertDialogBuilder(context)
            .setPositiveButton(context.getString(R.string.button_ok), null)
            .setMessage(context.getString(R.string.percentiles_who_description))
            .create()

        alert.show()
    }

}
