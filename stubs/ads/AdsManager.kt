// Stand-in for the app's ad-SDK initializer (the ad SDK is not available here): there is nothing to start, so it reports ready at once.
package ads

import android.content.Context

object AdsManager {
    /** Runs [onReady] straight away on the caller's thread. */
    fun initialize(context: Context, onReady: () -> Unit) {
        onReady()
    }
}
