// Stand-in for the app's banner-ad wrapper (the ad SDK is not available here): nothing is ever requested or shown.
package ads

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

class BannerAd(
    private val activity: Activity,
    private val adUnitId: String,
    private val lifecycleOwner: LifecycleOwner
) {
    /** Stand-in: no ad is loaded into [container], for premium users or anyone else. */
    fun load(container: ViewGroup, isPremium: Boolean) {
    }
}
