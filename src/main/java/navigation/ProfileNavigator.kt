package navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.welnevo.activities.ActivityMain

/**
 * Leaves the profile selection screen. The dashboard reads the selected profile from
 * SettingsStore.lastUsedProfileId when it resumes.
 */
class ProfileNavigator(
    private val activity: Activity,
    private val context: Context
) {

    /**
     * Brings the existing dashboard back to the front instead of stacking a second one, and
     * clears the screens above it.
     */
    fun navigateToDashboard(isPremium: Boolean) {
        val intent = Intent(context, ActivityMain::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        context.startActivity(intent)
    }

    /**
     * Closes the screen, which returns to the dashboard below it.
     */
    fun onBackPressed(isPremium: Boolean) {
        activity.finish()
    }
}
