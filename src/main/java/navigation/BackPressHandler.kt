package navigation

import androidx.activity.ComponentActivity
import androidx.activity.addCallback

object BackPressHandler {
    /**
     * onBack replaces the default back handling while the activity is at least started.
     */
    fun register(activity: ComponentActivity, onBack: () -> Unit) {
        activity.onBackPressedDispatcher.addCallback(activity) {
            onBack()
        }
    }
}
