package app.welnevo

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ext.ParamLazy
import app.rater.RateManager
import app.welnevo.core.App
import app.welnevo.database.AppDatabase
import app.welnevo.model.BabyProfile
import app.welnevo.model.GrowthRecord
import app.welnevo.model2.Gender
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.util.Date
import kotlin.concurrent.thread

/** Screens that [launch] brought up, closed by the next test's [freshApp]. */
val opened = mutableListOf<ActivityController<*>>()

/**
 * Robolectric gives each test a new application but keeps the app's singletons: the database,
 * the rater and the event bus. This closes the screens an earlier test left open, which still
 * observe the database, and empties the singletons, as a new install would find them.
 */
fun freshApp() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
    thread {
        val db = AppDatabase.getDatabase(App.getAppContext())
        // The user's tables only: the WHO tables ship with the app.
        for (table in listOf("weight_records", "baby_profiles", "sqlite_sequence")) {
            db.openHelper.writableDatabase.execSQL("DELETE FROM $table")
        }
    }.join()
    ParamLazy::class.java.getDeclaredField("cachedValue").apply { isAccessible = true }.set(RateManager, null)
    EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
}

/** Runs the main looper until [done] holds, while Room's own threads do their work. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** Lets queued background writes and main-looper work finish. */
fun settle() {
    repeat(20) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The activity started last by [from], waited for. */
fun startedBy(from: Activity): Intent {
    var next: Intent? = null
    waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
    return next!!
}

inline fun <reified T : Activity> launch(intent: Intent? = null): ActivityController<T> {
    val controller = if (intent == null) Robolectric.buildActivity(T::class.java)
    else Robolectric.buildActivity(T::class.java, intent)
    return controller.setup().also { opened += it; settle() }
}

/** Every text shown under [view]. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun <T> repository(block: suspend app.welnevo.repository.DataRepository.() -> T): T =
    runBlocking { App.getRepository().block() }

fun storeProfile(name: String = "Mia", birth: Date = Date(System.currentTimeMillis() - 200L * 86_400_000)) =
    repository { insertBabyProfile(BabyProfile(name = name, gender = Gender.GIRL, birthDate = birth, color = 0xFF3F51B5.toInt())) }

fun storeRecord(profileId: Long, daysOld: Int, birth: Date, weight: Float, height: Float, head: Float) = repository {
    insertRecord(GrowthRecord(profileId = profileId, timestamp = birth.time + daysOld * 86_400_000L,
        weight = weight, height = height, headSize = head))
}
