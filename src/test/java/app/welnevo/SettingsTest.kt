/*
 * Robolectric tests that drive the preferences screen by clicking its views, then check that unit,
 * theme and language choices reach SettingsStore, the default shared preferences, AppCompat's
 * night mode and app locales, and a diary screen already open. Each test starts from freshApp()
 * and opens screens with launch(), which keeps them for the next cleanup. After each click,
 * settle() or waitUntil() lets main-looper work and Room's threads finish. Views are found by
 * their shown text, so most tests rely on the English strings.
 */
package app.welnevo

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.os.LocaleListCompat
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.growth.SettingsStore
import app.welnevo.activities.ActivityPreferences
import app.welnevo.activities.ActivityRecordsDiary
import app.welnevo.core.App
import app.welnevo.model2.LengthUnit
import app.welnevo.model2.WeightUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Runs before every test, so screens and the cached rater and event bus left by an earlier
     * test cannot change what this one sees.
     */
    @Before
    fun setUp() = freshApp()

    /** Night mode and app locales are process-wide; leave them as a fresh start finds them. */
    @After
    fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    /**
     * Depth-first search that tests a view before its children and returns the first match in that
     * order, or null when nothing under view matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    private fun click(root: View, text: String) {
        // Clicks only the first TextView whose whole text equals text; a missing text fails here
        // through !!.
        find(root) { it is TextView && it.text.toString() == text }!!.performClick()
        settle()
    }

    /** Clicks the settings row titled [title] and returns the dialog it opens. */
    private fun openRow(screen: Activity, title: String): AlertDialog {
        var row = find(screen.window.decorView) { it is TextView && it.text.toString() == title }!!
        // The title sits inside the row layout; climbing until the parent is the RecyclerView
        // reaches the list item itself. A title outside any RecyclerView ends in a
        // ClassCastException at the decor view, whose parent is not a View.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        settle()
        // Takes the most recently shown dialog as the one this click opened; anything but an
        // AppCompat AlertDialog fails the cast.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun chooseUnit(screen: Activity, row: String, toggle: Int, button: Int) {
        val dialog = openRow(screen, row)
        // toggle is a view id inside the dialog, such as R.id.toggle_lb, and button a
        // DialogInterface constant, so one call selects a unit, then confirms or cancels it.
        dialog.findViewById<View>(toggle)!!.performClick()
        dialog.getButton(button).performClick()
        settle()
    }

    private fun openDiaryWithRecord(): ActivityController<ActivityRecordsDiary> {
        // 100 days of 86,400,000 ms each; the Long literal keeps the product, 8.64 billion, from
        // overflowing Int.
        val birth = Date(System.currentTimeMillis() - 100L * 86_400_000)
        val profileId = storeProfile(birth = birth)
        // A record at 30 days old, about 70 days ago, with weight 3.5, height 52 and head size 36,
        // in storeRecord's parameter order.
        storeRecord(profileId, 30, birth, 3.5f, 52f, 36f)
        return launch(Intent(RuntimeEnvironment.getApplication(), ActivityRecordsDiary::class.java)
            .putExtra("babyProfileId", profileId))
    }

    private fun shown(controller: ActivityController<*>) = texts(controller.get().window.decorView)

    /**
     * Under en-rIE, with nothing stored, the units are kilograms and centimetres, which the wait
     * for "3.5 kg" and the later "cm" check rely on.
     */
    @Test
    @Config(qualifiers = "en-rIE")
    fun weightInPoundsShowsInTheDiary() {
        val diary = openDiaryWithRecord()
        // The diary must show the record first, so the later wait checks an update of an open
        // screen, not its first load.
        waitUntil { shown(diary).contains("3.5 kg") }

        val settings = launch<ActivityPreferences>()
        chooseUnit(settings.get(), "Weight units", R.id.toggle_lb, DialogInterface.BUTTON_POSITIVE)

        // 3.5 kg ÷ 0.45359237 = 7.716 lb: 7 lb plus 0.716 × 16 ≈ 11.46 oz, shown as 11 oz.
        waitUntil { shown(diary).contains("7 lb 11 oz") }
        assertEquals(WeightUnit.LB, SettingsStore.userWeightUnits)
        assertTrue(shown(settings).containsAll(listOf("Weight units", "lb", "Height units", "cm")))

        val toolbar = settings.get().findViewById<Toolbar>(R.id.toolbar)
        find(toolbar) { it is ImageButton }!!.performClick()
        assertTrue(settings.get().isFinishing)
    }

    @Test
    @Config(qualifiers = "en-rIE")
    fun cancelKeepsTheUnitAndSavedHeightUnitsShowInInches() {
        val diary = openDiaryWithRecord()
        waitUntil { shown(diary).contains("52 cm") }
        val settings = launch<ActivityPreferences>()

        chooseUnit(settings.get(), "Weight units", R.id.toggle_lb, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(WeightUnit.KG, SettingsStore.userWeightUnits)

        chooseUnit(settings.get(), "Height units", R.id.toggle_in, DialogInterface.BUTTON_POSITIVE)
        assertEquals(LengthUnit.IN, SettingsStore.userHeightUnits)
        // 52 ÷ 2.54 = 20.47 gives "20.5 in" and 36 ÷ 2.54 = 14.17 gives "14.2 in", while the
        // weight stays in kg.
        waitUntil { shown(diary).containsAll(listOf("3.5 kg", "20.5 in", "14.2 in")) }
        assertTrue(shown(settings).containsAll(listOf("kg", "in")))
    }

    @Test
    fun unitDefaultsFollowTheCountry() {
        // Expected (weight, height) units with nothing stored; Australia's lb with cm and Canada's
        // kg with in show that each unit is expected to follow the country on its own.
        val expected = mapOf(
            "en-rUS" to (WeightUnit.LB to LengthUnit.IN),
            "en-rGB" to (WeightUnit.LB to LengthUnit.IN),
            "en-rAU" to (WeightUnit.LB to LengthUnit.CM),
            "en-rCA" to (WeightUnit.KG to LengthUnit.IN),
            "de-rDE" to (WeightUnit.KG to LengthUnit.CM),
        )
        for ((qualifiers, units) in expected) {
            // Each round changes the configuration within the same test and reads both units
            // again; the qualifier string names a failing round.
            RuntimeEnvironment.setQualifiers(qualifiers)
            assertEquals(qualifiers, units, SettingsStore.userWeightUnits to SettingsStore.userHeightUnits)
        }
    }

    @Test
    fun themeChoiceIsStoredAppliedAndKeptForTheNextStart() {
        val app = RuntimeEnvironment.getApplication()
        val settings = launch<ActivityPreferences>()
        // Clicking the "Dark" entry is expected to apply and save the mode with no confirm button.
        click(openRow(settings.get(), "Theme").window!!.decorView, "Dark")

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // The preference holds the AppCompat mode constant itself, not a list index; the 0
        // fallback comes back only when the key is missing.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES,
            PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_key_app_theme", 0))
        waitUntil { shown(settings).contains("Dark") }

        openRow(settings.get(), "Theme").getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // The next start: the process begins in the system's mode and the app applies the stored one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        (app as App).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun languageChoiceSetsTheAppLocale() {
        val settings = launch<ActivityPreferences>()
        assertTrue(shown(settings).contains("English"))

        click(openRow(settings.get(), "Language").window!!.decorView, "Deutsch")

        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        // AppCompat recreates running activities for the new locale, so the texts are polled until
        // the rebuilt screen shows them.
        waitUntil { shown(settings).containsAll(listOf("Settings", "Language", "Deutsch")) }
    }
}
