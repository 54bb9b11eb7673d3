/*
 * Base activity that turns on edge-to-edge drawing, locks phones (not tablets) to portrait, and
 * stays registered on the default EventBus from onCreate until onDestroy. While registered, a
 * premium-status or unit-settings event recreates the activity, and an optional slide transition
 * is applied on each pause.
 */
package app.welnevo.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.welnevo.R
import events.PremiumStatusChangedEvent
import events.UnitSettingsChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {

    private var slideAnimationEnabled = false

    init {
        AppCompatDelegate
            .setCompatVectorFromResourcesEnabled(true)
    }

    fun isPremium(): Boolean {
        return PremiumStatus.isPremium()
    }

    fun setSlideAnimationEnabled(enabled: Boolean) {
        this.slideAnimationEnabled = enabled
    }

    fun setStatusBarColor(color: Int) {
        window.statusBarColor = color
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Registration must stay paired with the unregister in onDestroy, or the bus keeps
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        if (slideAnimationEnabled) {
            // Runs on every pause while the flag is set, not only when this activity finishes.
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPremiumStatusChanged(event: PremiumStatusChangedEvent) {
        // Rebuilding the activity makes every view re-read the changed premium or unit state.
        recreate()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUnitSettingsChanged(event: UnitSettingsChangedEvent) {
        recreate()
    }

}
