package app.growth

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.welnevo.R

/**
 * Maps each selectable theme to the AppCompat night-mode constant stored in preferences and to the
 * string resource for its label.
 */
enum class ThemeMode(val value: Int) {
    LIGHT(AppCompatDelegate.MODE_NIGHT_NO),
    DARK(AppCompatDelegate.MODE_NIGHT_YES),
    SYSTEM(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);

    companion object {
        fun getLabel(context: Context, theme: ThemeMode): String {
            // Because this when is exhaustive, a new constant will not compile until it has a
            // label.
            return when (theme) {
                LIGHT -> context.resources.getString(R.string.prefs_theme_light)
                DARK -> context.resources.getString(R.string.prefs_theme_dark)
                SYSTEM -> context.resources.getString(R.string.prefs_system_automatic)
            }
        }
    }
}
