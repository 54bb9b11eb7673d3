package utils

import android.content.Context
import android.content.Intent
import android.net.Uri

object FeedbackHelper {

    /**
     * Opens this app's page in the store.
     */
    fun rateApp(context: Context) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
        )
    }

    /**
     * Opens an e-mail composer with the app name as the subject.
     */
    fun sendFeedback(context: Context, appName: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_SUBJECT, appName)
        }
        context.startActivity(intent)
    }
}
