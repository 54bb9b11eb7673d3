/*
 * Stores the chosen night mode as an int in the default SharedPreferences and applies it through
 * AppCompatDelegate. getSavedTheme is the one read path, used by applyTheme, by the label and by
 * the dialog. The dialog writes the preference, applies it at once, calls onSelected and dismisses
 * itself. A saved mode takes effect only when applyTheme runs.
 */
package app.growth

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.welnevo.R
import app.welnevo.binding.RadioGroupDialogBinding
import app.ext.dpToPx
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton

object ThemeManager {
    private const val PREF_KEY_APP_THEME = "pref_key_app_theme"

    private fun getSavedTheme(context: Context): ThemeMode {
        val saved = PreferenceManager
            .getDefaultSharedPreferences(context)
            .getInt(PREF_KEY_APP_THEME, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        return ThemeMode
            .values()
            .first { it.value == saved }
    }

    fun applyTheme(context: Context) {
        AppCompatDelegate.setDefaultNightMode(getSavedTheme(context).value)
    }

    fun getThemeLabel(context: Context): String {
        return ThemeMode.getLabel(context, getSavedTheme(context))
    }

    fun showDialog(context: Context, onSelected: (() -> Unit)? = null) {
        var dialog: AlertDialog? = null
        val binding = RadioGroupDialogBinding.inflate(LayoutInflater.from(context))
        val currentTheme = getSavedTheme(context).value

        for (theme in ThemeMode.values()) {
            MaterialRadioButton(context).apply {
                setPadding(dpToPx(24), 0, 0, 0)
                textSize = 16f
                text = ThemeMode.getLabel(context, theme)
                // The tag holds the mode's int, so findViewWithTag below can find the saved choice
                // by equality.
                tag = theme.value

                setOnClickListener {
                    // apply writes to disk asynchronously but updates the in-memory preferences at
                    // once, so applyTheme reads the new value.
                    PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()
                        .putInt(PREF_KEY_APP_THEME, theme.value)
                        .apply()

                    applyTheme(context)
                    onSelected?.invoke()
                    dialog?.dismiss()
                }
            }.also { binding.radioGroup.addView(it) }
        }

        val selectedRadioButton: MaterialRadioButton? = binding.radioGroup.findViewWithTag(currentTheme)
        binding.radioGroup.check(selectedRadioButton?.id ?: 0)

        dialog = MaterialAlertDialogBuilder(context)
            .setTitle(R.string.prefs_app_theme)
            .setView(binding.root)
            .setNegativeButton(R.string.button_cancel) { _, _ ->
                dialog?.dismiss()
            }.create()

        dialog.show()
    }
}
