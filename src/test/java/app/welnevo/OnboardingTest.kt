/*
 * Drives the first-start flow under Robolectric: the main screen starts the profile editor for a
 * result, the test fills in name and birth date through the editor's dialog and date sheet, saves,
 * and hands the result back to the main screen. openOnboarding, enterName and pickBirthDate must
 * run in that order, because each acts on the screen, dialog or sheet the previous click opened.
 * The other tests check that save is refused while fields are empty, that backing out closes the
 * main screen, and that DateExt.startOfDay drops the time of day.
 */
package app.welnevo

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import app.dialogs.DatePickerSheet
import app.ext.DateExt
import app.welnevo.activities.ActivityAddEditProfile
import app.welnevo.activities.ActivityMain
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Runs before every test, so each one starts from freshApp() rather than from what an earlier
     * test left behind.
     */
    @Before
    fun setUp() = freshApp()

    /**
     * Launches the main screen and polls until it has started an activity for result. The captured
     * intent must name ActivityAddEditProfile and is then used to launch that editor, so the
     * caller gets both ends of the result exchange.
     */
    private fun openOnboarding(): Pair<ActivityMain, ActivityAddEditProfile> {
        val main = launch<ActivityMain>().get()
        var intent: android.content.Intent? = null
        // nextStartedActivityForResult takes the recorded start off Robolectric's queue, so the
        // intent is saved through also instead of being read a second time.
        waitUntil { shadowOf(main).nextStartedActivityForResult?.intent?.also { intent = it } != null }
        assertEquals(ActivityAddEditProfile::class.java.name, intent!!.component!!.className)
        return main to launch<ActivityAddEditProfile>(intent).get()
    }

    private fun enterName(screen: ActivityAddEditProfile, name: String) {
        screen.findViewById<android.view.View>(R.id.buttonProfileName).performClick()
        // The name button opens its input dialog synchronously, so the latest dialog is the one
        // for the name.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etInput).setText(name)
        dialog.findViewById<android.view.View>(R.id.btnSubmit).performClick()
        settle()
    }

    private fun pickBirthDate(screen: ActivityAddEditProfile, year: Int, month: Int, day: Int) {
        screen.findViewById<android.view.View>(R.id.buttonProfileBirthDate).performClick()
        settle()
        // single() fails unless exactly one DatePickerSheet is attached, and fragment transactions
        // run asynchronously. That is why settle() runs before this lookup.
        val sheet = screen.supportFragmentManager.fragments.filterIsInstance<DatePickerSheet>().single()
        val picker = sheet.requireView().findViewById<SingleDateAndTimePicker>(R.id.picker)
        (picker.getChildAt(0) as android.widget.DatePicker).updateDate(year, month, day)
        sheet.requireView().findViewById<android.view.View>(R.id.btnSave).performClick()
        settle()
    }

    @Test
    fun firstStartOnboardsAndShowsTheNewProfile() {
        val (main, screen) = openOnboarding()

        // An empty name is refused with the "Error" toast and the dialog stays open, so the second
        // attempt types into the same dialog instead of reopening it.
        enterName(screen, "")
        assertEquals("Error", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etInput).setText("Mia")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btnSubmit).performClick()
        settle()
        assertTrue(texts(screen.findViewById(R.id.buttonProfileName)).contains("Mia"))

        screen.findViewById<android.view.View>(R.id.btnChoiceStart).performClick()
        // After btnChoiceStart is tapped, the text "Girl" must appear somewhere in the window.
        assertTrue(texts(screen.window.decorView).contains("Girl"))

        // Calendar months are zero-based, so the constant MARCH is passed rather than 3. The
        // stored date is later compared with midnight of 4 March.
        pickBirthDate(screen, 2026, Calendar.MARCH, 4)
        screen.findViewById<android.view.View>(R.id.btnSave).performClick()
        // Save finishes the editor with RESULT_OK at once. settle() runs before the repository
        // read so the stored profile can be checked.
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        settle()

        // Id 1 is read because the test starts from freshApp() and creates exactly one profile.
        val stored = repository { getBabyProfile(1) }!!
        assertEquals("Mia", stored.name)
        assertEquals(GregorianCalendar(2026, Calendar.MARCH, 4).time, stored.birthDate)

        // Robolectric does not deliver the editor's result by itself, so the test passes RESULT_OK
        // to the main screen. The elvis falls back to the editor's own intent when no further
        // start was recorded.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivity ?: screen.intent, Activity.RESULT_OK, null)
        // Once it has the OK result, the main screen must show the new name and a non-blank age.
        waitUntil { main.findViewById<TextView>(R.id.tvName).text == "Mia" }
        assertTrue(main.findViewById<TextView>(R.id.tvAge).text.isNotBlank())
    }

    @Test
    fun saveIsRefusedWithoutNameOrBirthDate() {
        val (_, screen) = openOnboarding()
        // With neither name nor birth date, save keeps the screen open.
        screen.findViewById<android.view.View>(R.id.btnSave).performClick()
        assertFalse(screen.isFinishing)

        enterName(screen, "Mia")
        // A name alone is still not enough to save.
        screen.findViewById<android.view.View>(R.id.btnSave).performClick()
        assertFalse(screen.isFinishing)
        settle()
        // settle() runs first so that any queued write would already appear in the count, which
        // must stay zero.
        assertEquals(0, repository { countBabyProfiles() })
    }

    @Test
    fun leavingOnboardingClosesTheMainScreen() {
        val (main, screen) = openOnboarding()
        // Back yields RESULT_CANCELED, and the main screen finishes once that result reaches it.
        screen.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).resultCode)
        shadowOf(main).receiveResult(screen.intent, Activity.RESULT_CANCELED, null)
        assertTrue(main.isFinishing)
    }

    @Test
    fun birthDateIsCutToTheStartOfItsDay() {
        // 21:45:13 on 4 March must map to 00:00:00 on the same day. Both GregorianCalendar calls
        // use the default time zone.
        val evening = GregorianCalendar(2026, Calendar.MARCH, 4, 21, 45, 13).time
        assertEquals(GregorianCalendar(2026, Calendar.MARCH, 4).time, DateExt.startOfDay(evening))
    }
}
