/*
 * Shows a dialog of six color buttons and hands the chosen color to the callback. Each button's
 * click handler funnels into onColorSelected, which maps the tapped view's id to a color resource,
 * resolves it to a color int and dismisses the dialog. When canSelect is false, no color is
 * returned; a tap instead reveals the button that opens ActivityPremium. show() builds the dialog
 * and stores it in the dialog field, which onColorSelected needs, so show() must run before any
 * tap.
 */
package app.dialogs

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.welnevo.R
import app.welnevo.activities.ActivityPremium
import app.welnevo.binding.ColorPickerDialogBinding
import app.ext.show
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class ColorPickerDialog(
    private val context: Context,
    private val canSelect: Boolean,
    private val callback: (color: Int) -> Unit
) {
    private val binding = ColorPickerDialogBinding.inflate(LayoutInflater.from(context))
    /**
     * Assigned only in show(); onColorSelected dismisses through it after a successful pick.
     */
    private lateinit var dialog: AlertDialog

    init {
        binding.btnColor1.setOnClickListener(::onFirstColorClicked)
        binding.btnColor2.setOnClickListener(::onSecondColorClicked)
        binding.btnColor3.setOnClickListener(::onThirdColorClicked)
        binding.btnColor4.setOnClickListener(::onFourthColorClicked)
        binding.btnColor5.setOnClickListener(::onFifthColorClicked)
        binding.btnColor6.setOnClickListener(::onSixthColorClicked)
        binding.btnGoPremium.setOnClickListener(::onPremiumClicked)
    }

    private fun onFirstColorClicked(v: View) {
        onColorSelected(v)
    }

    private fun onSecondColorClicked(v: View) {
        onColorSelected(v)
    }

    private fun onThirdColorClicked(v: View) {
        onColorSelected(v)
    }

    private fun onFourthColorClicked(v: View) {
        onColorSelected(v)
    }

    private fun onFifthColorClicked(v: View) {
        onColorSelected(v)
    }

    private fun onSixthColorClicked(v: View) {
        onColorSelected(v)
    }

    /**
     * Opens the premium screen without dismissing this dialog.
     */
    private fun onPremiumClicked(v: View) {
        ActivityPremium.start(context)
    }

    /**
     * Leaves the layout's own icons untouched when canSelect is true; otherwise the first color
     * shows as checked and the other five as locked.
     */
    private fun updateIcons() {
        if (!canSelect) {
            val checkedIcon = ContextCompat.getDrawable(context, R.drawable.ic_checked)
            val premiumIcon = ContextCompat.getDrawable(context, R.drawable.ic_lock)

            binding.btnColor1.icon = checkedIcon
            binding.btnColor2.icon = premiumIcon
            binding.btnColor3.icon = premiumIcon
            binding.btnColor4.icon = premiumIcon
            binding.btnColor5.icon = premiumIcon
            binding.btnColor6.icon = premiumIcon
        }
    }

    private fun onColorSelected(v: View) {
        var color: Int

        // Ids are compared against this binding's buttons, and any unmatched id falls back to the
        // first color resource.
        when (v.id) {
            binding.btnColor1.id -> color = R.color.color_baby_profile_1
            binding.btnColor2.id -> color = R.color.color_baby_profile_2
            binding.btnColor3.id -> color = R.color.color_baby_profile_3
            binding.btnColor4.id -> color = R.color.color_baby_profile_4
            binding.btnColor5.id -> color = R.color.color_baby_profile_5
            binding.btnColor6.id -> color = R.color.color_baby_profile_6
            else -> color = R.color.color_baby_profile_1
        }

        if (canSelect) {
            // The callback gets the resolved color value from ContextCompat.getColor, not the
            // resource id.
            callback(ContextCompat.getColor(context, color))
            dialog.dismiss()
        } else {
            // Locked colors reveal the premium button
            binding.btnGoPremium.show()
        }
    }

    private fun onCancelClicked(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    fun show() {
        MaterialAlertDialogBuilder(context).apply {
            updateIcons()
            setTitle(R.string.title_profile_colors)
            setView(binding.root)
            // The cancel button only dismisses; the callback is not invoked.
            setNegativeButton(R.string.button_cancel, ::onCancelClicked)
        }.create().also {
            dialog = it
            it.show()
        }
    }
}
