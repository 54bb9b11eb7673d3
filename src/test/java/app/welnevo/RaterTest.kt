/*
 * Checks the in-app rating card on the main screen and the RateManager rules behind it. Three
 * fresh starts leave the card hidden and the fourth shows the enjoyment question. "Yes" leads on
 * to the rate question and "No" to the feedback question, and the second answer decides whether an
 * intent is started. Analytics events are read back from log lines tagged "FirebaseAnalytics". The
 * rules test rewrites "dateOfFirstLaunch" in the "appRater" preferences to move the first launch
 * into the past.
 */
package app.welnevo

import android.content.Context
import android.content.Intent
import android.view.View
import app.rater.RateManager
import app.welnevo.activities.ActivityMain
import app.welnevo.core.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class RaterTest {

    /**
     * Each test starts from freshApp() with one stored profile, so the main screen has a profile
     * to show.
     */
    @Before
    fun setUp() {
        freshApp()
        storeProfile()
    }

    private fun start(): ActivityMain = launch<ActivityMain>().get()

    /** Starts the main screen [times] times; the last one is returned. */
    private fun startTimes(times: Int): ActivityMain = (1..times).map { start() }.last()

    /**
     * The card and all its buttons are looked up inside raterContainer.
     */
    private fun card(main: ActivityMain) = main.findViewById<View>(R.id.raterContainer)

    private fun click(main: ActivityMain, id: Int) = card(main).findViewById<View>(id).performClick()

    /**
     * Strips the "event " prefix so the asserts compare bare event names, in the order they were
     * logged.
     */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg.removePrefix("event ") }

    /**
     * A getter, so each use asks RateManager.getValue for the instance of the current app context.
     */
    private val rater get() = RateManager.getValue(App.getAppContext())

    /**
     * commit() writes synchronously, so the next shouldShowRater() call already sees the moved
     * date.
     */
    private fun firstLaunchWas(msAgo: Long) = App.getAppContext().getSharedPreferences("appRater", Context.MODE_PRIVATE)
        .edit().putLong("dateOfFirstLaunch", System.currentTimeMillis() - msAgo).commit()

    @Test
    fun cardAfterFourLaunchesRatesInTheStoreAndStaysAway() {
        // Three starts keep the card hidden. The fourth shows it with the enjoyment question.
        assertFalse(card(startTimes(3)).isShown)
        val main = start()
        assertTrue(card(main).isShown)
        assertTrue(texts(card(main)).containsAll(listOf("Enjoying the app?", "Yes")))

        click(main, R.id.btnPositive)
        assertTrue(texts(card(main)).containsAll(listOf("Would you rate the app?", "Rate now", "Later")))
        click(main, R.id.btnPositive)

        assertFalse(card(main).isShown)
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${main.packageName}", store.dataString)
        assertEquals(listOf("rater_enjoy_yes", "rater_rate_yes"), events())
        // After rating, later starts never show the card again.
        assertFalse(card(start()).isShown)
    }

    @Test
    fun decliningAsksForFeedbackByMailAndSuppressesTheRater() {
        val main = startTimes(4)
        // "No" turns the card into the feedback question. "Send feedback" then starts a mailto:
        // ACTION_SENDTO intent with the subject "Welnevo".
        click(main, R.id.btnNegative)
        assertTrue(texts(card(main)).containsAll(listOf("Would you tell us what to improve?", "Send feedback", "No, thanks")))
        click(main, R.id.btnPositive)

        assertFalse(card(main).isShown)
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals("Welnevo", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(listOf("rater_enjoy_no", "rater_feedback_yes"), events())
        assertFalse(card(start()).isShown)

        // Leaving the feedback question with "No, thanks" only hides the card.
        App.getAppContext().getSharedPreferences("appRater", Context.MODE_PRIVATE).edit().clear().commit()
        // After the preferences are cleared, four starts show the card again.
        val other = startTimes(4)
        click(other, R.id.btnNegative)
        // Both negative answers: the card hides, no intent is started, and the next start keeps
        // the card away.
        click(other, R.id.btnNegative)
        assertFalse(card(other).isShown)
        assertEquals(null, shadowOf(other).nextStartedActivity)
        assertFalse(card(start()).isShown)
    }

    @Test
    fun laterRestartsTheCountAndTheSecondAnswerSuppresses() {
        val main = startTimes(4)
        // "Yes" then "Later" hides the card without starting anything. The count restarts, so
        // three more starts keep it hidden.
        click(main, R.id.btnPositive)
        click(main, R.id.btnNegative)
        assertFalse(card(main).isShown)
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertFalse(card(startTimes(3)).isShown)

        // The fourth start after "Later" shows the card again, and "No, thanks" on the rate
        // question suppresses it for good.
        val again = start()
        assertTrue(card(again).isShown)
        click(again, R.id.btnPositive)
        assertTrue(texts(card(again)).contains("No, thanks"))
        click(again, R.id.btnNegative)
        assertFalse(card(again).isShown)
        // All four answers are logged in order across both rounds.
        assertEquals(listOf("rater_enjoy_yes", "rater_rate_later", "rater_enjoy_yes", "rater_rate_no"), events())
        assertFalse(card(start()).isShown)
    }

    @Test
    fun recreatedScreenIsNotALaunch() {
        // Two starts plus this controller's start make three. recreate() must not count as a
        // launch, so the card stays hidden, and the next fresh start, the fourth, shows it.
        startTimes(2)
        val controller = launch<ActivityMain>()
        controller.recreate()
        settle()
        assertFalse(card(controller.get()).isShown)
        assertTrue(card(start()).isShown)
    }

    @Test
    fun raterRulesCountLaunchesAndOneDay() {
        // One recorded launch alone does not make the rater due.
        rater.recordLaunch()
        assertFalse(rater.shouldShowRater())
        // A first launch one minute short of a day (86_400_000 ms) ago still keeps it hidden. One
        // millisecond past a day makes it due.
        firstLaunchWas(86_400_000L - 60_000)
        assertFalse(rater.shouldShowRater())
        firstLaunchWas(86_400_000L + 1)
        assertTrue(rater.shouldShowRater())
        rater.recordLaunch()
        assertTrue(rater.shouldShowRater())

        // Remind later restarts both the count and the day.
        rater.remindLater()
        assertFalse(rater.shouldShowRater())
        repeat(3) { rater.recordLaunch() }
        assertFalse(rater.shouldShowRater())
        firstLaunchWas(86_400_001L)
        assertTrue(rater.shouldShowRater())

        // After suppressRater(), four more launches still leave the rater off.
        rater.suppressRater()
        repeat(4) { rater.recordLaunch() }
        assertFalse(rater.shouldShowRater())
    }
}
