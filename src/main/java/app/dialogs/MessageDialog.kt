/*
 * Shows a dialog whose message depends on the percentile tracking type in SettingsStore; its OK
 * button has no listener, so it only closes the dialog.
 */
package app.dialogs

import android.content.Context
import app.welnevo.R
import app.welnevo.model.PercentileType
import app.growth.SettingsStore
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class MessageDialog(private val context: Context) {

    fun show() {
        MaterialAlertDialogBuilder(context).apply {
            setPositiveButton(context.getString(R.string.button_ok), null)
            setMessage(PercentileType.getLimitDescriptionRes(SettingsStore.trackingType))
        }.create().show()
    }
}
