// Stand-in for the app's interstitial-ad wrapper (the ad SDK is not available here): nothing is ever requested or shown.
package ads

import android.app.Activity
import androidx.lifecycle.LifecycleOwner

class InterstitialAd(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner
) {
    /** Stand-in: no ad is requested, for premium users or anyone else. */
    fun load(isPremium: Boolean) {
    }

    /** Stand-in: nothing is shown, since nothing was loaded. */
    fun show(isPremium: Boolean) {
    }
}
