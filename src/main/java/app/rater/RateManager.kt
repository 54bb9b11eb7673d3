/*
 * Decides when the app-rating prompt is due and keeps that state in the private "appRater" shared
 * preferences. The view layer drives it: recordLaunch counts launches and stamps the first-launch
 * time, shouldShowRater checks those values, and remindLater, suppressRater and markRated record
 * what the user chose. One Editor is kept and reused, and each setter applies its write at once.
 */
package app.rater

import android.content.Context
import app.ext.ParamLazy
import java.util.concurrent.TimeUnit

class RateManager(context: Context) {

    companion object : ParamLazy<Context, RateManager>(::RateManager)

    private val preferences = context.getSharedPreferences("appRater", Context.MODE_PRIVATE)
    /**
     * This single editor is shared by every setter, and each put is followed by apply.
     */
    private val editor = preferences.edit()

    private fun getDateOfFirstLaunch() = preferences.getLong("dateOfFirstLaunch", 0L)
    private fun setDateOfFirstLaunch(time: Long) {
        editor.putLong("dateOfFirstLaunch", time).apply()
    }

    private fun getHasRatedApp() = preferences.getBoolean("hasRatedApp", false)
    private fun setHasRatedApp(value: Boolean) {
        editor.putBoolean("hasRatedApp", value).apply()
    }

    private fun getLaunchCount() = preferences.getLong("launchCount", 0L)
    private fun setLaunchCount(value: Long) {
        editor.putLong("launchCount", value).apply()
    }

    fun getRemindMeLater() = preferences.getBoolean("remindMeLater", false)
    fun setRemindMeLater(value: Boolean) {
        editor.putBoolean("remindMeLater", value).apply()
    }

    // Shown after enough launches or once a day has passed since the first launch, unless already rated.
    fun shouldShowRater(): Boolean = when {
        getHasRatedApp() -> false
        getLaunchCount() >= 4L -> true
        // If no first-launch time has been stored, the value read is 0, so this check passes as
        // soon as one day past 0 has elapsed.
        System.currentTimeMillis() >= getDateOfFirstLaunch() + TimeUnit.DAYS.toMillis(1) -> true
        else -> false
    }

    /**
     * Resets the clock and the counter. From here, four more recordLaunch calls or one day brings
     * the prompt back.
     */
    fun remindLater() {
        setDateOfFirstLaunch(System.currentTimeMillis())
        setLaunchCount(0L)
        setRemindMeLater(true)
        setHasRatedApp(false)
    }

    fun suppressRater() {
        setHasRatedApp(true)
    }

    fun markRated() {
        setHasRatedApp(true)
    }

    /**
     * Once the app is marked as rated, counting stops. The first-launch time is written only while
     * it is still 0.
     */
    fun recordLaunch() {
        if (getHasRatedApp()) return
        setLaunchCount(getLaunchCount() + 1)
        if (getDateOfFirstLaunch() == 0L) {
            setDateOfFirstLaunch(System.currentTimeMillis())
        }
    }
}
