/*
 * Reads and changes the app's per-app locale through AppCompatDelegate. getCurrentLocale is the
 * value that getLanguageName and the dialog compare against. Each Language supplies a tag as the
 * first key of its code map and a label as its first value. The dialog adds one radio button per
 * Language and pre-checks the one that matches the current tag. A click sets the new locale list,
 * calls onSelected and then dismisses the dialog.
 */
package app.growth

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.welnevo.R
import app.welnevo.binding.RadioGroupDialogBinding
import app.welnevo.core.App
import app.ext.dpToPx
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.radiobutton.MaterialRadioButton
import java.util.Locale

object AppLanguageManager {
    fun getLanguageName(): String {
        val languageTag = getCurrentLocale().toLanguageTag()

        // An exact tag match is tried first, then a case-insensitive prefix match, so "en-US"
        // falls back to an entry keyed "en"; with no match at all the result is an empty string.
        val matchingLanguage =
            Language.values().firstOrNull { it.code.keys.first() == languageTag }
                ?: Language.values().firstOrNull {
                    languageTag.startsWith(it.code.keys.first(), true)
                }

        return matchingLanguage
            ?.code
            ?.values
            ?.first()
            ?: ""
    }

    fun getCurrentLocale(): Locale {
        // An empty app locale list gives null at index 0, so the system default is used instead.
        return AppCompatDelegate
            .getApplicationLocales()[0] ?: Locale.getDefault()
    }

    fun getCountryCode(context: Context = App.getAppContext()): String {
        // isO3Country gives the three-letter country of the first configuration locale, or an
        // empty string when that locale has no country.
        return context
            .resources
            .configuration
            .locales[0].isO3Country
    }

    fun showDialog(context: Context, onSelected: (() -> Unit)? = null) {
        // Declared before the buttons so that their click listeners can dismiss the dialog created
        // further down; clicks can only happen after show.
        var dialog: AlertDialog? = null

        val binding = RadioGroupDialogBinding.inflate(LayoutInflater.from(context))
        var radioButton: MaterialRadioButton? = null

        for (language in Language.values()) {
            MaterialRadioButton(context)
                .apply {
                    setPadding(dpToPx(24), 0, 0, 0)
                    textSize = 16f
                    text = language
                        .code
                        .values
                        .first()

                    tag = language
                        .code
                        .keys
                        .first()
                }
                .also { radioButtonItem ->
                    radioButtonItem.setOnClickListener {
                        val newLocale =
                            LocaleListCompat.forLanguageTags(
                                language
                                    .code
                                    .keys
                                    .first()
                            )

                        AppCompatDelegate.setApplicationLocales(newLocale)
                        onSelected?.invoke()
                        dialog?.dismiss()
                    }

                    // Only an exact tag match is pre-checked, unlike the prefix fallback in
                    // getLanguageName.
                    if (radioButtonItem.tag == getCurrentLocale().toLanguageTag()) {
                        radioButton = radioButtonItem
                    }
                }
                .also { binding.radioGroup.addView(it) }
        }

        binding.radioGroup.check(radioButton?.id ?: 0)

        dialog =
            MaterialAlertDialogBuilder(context)
                .setTitle(R.string.prefs_app_language)
                .setView(binding.root)
                .setNegativeButton(R.string.button_cancel) { _, _ ->
                    dialog?.dismiss()
                }.create()

        dialog.show()
    }
}
