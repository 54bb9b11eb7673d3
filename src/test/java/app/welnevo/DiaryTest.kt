/*
 * Robolectric tests of the records diary screen. They check that it lists only the chosen
 * profile's records, newest first, in the user's units. They also cover deleting a record from a
 * row's sheet and undoing it, the intents for editing and adding a record, closing through the
 * toolbar, and the empty-state text. setUp fixes kilograms and centimetres so row texts are
 * stable; the last test switches to pounds and inches.
 */
package app.welnevo

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.EditableItemSheet
import app.growth.SettingsStore
import app.welnevo.activities.ActivityAddEditRecord
import app.welnevo.activities.ActivityMain
import app.welnevo.activities.ActivityRecordsDiary
import app.welnevo.core.App
import app.welnevo.model2.LengthUnit
import app.welnevo.model2.WeightUnit
import com.google.android.material.bottomappbar.BottomAppBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar

@RunWith(RobolectricTestRunner::class)
class DiaryTest {

    /**
     * A fixed birth date keeps row dates stable. Day 10 prints as January 11, 2025 and day 40 as
     * February 10, 2025.
     */
    private val birth = GregorianCalendar(2025, Calendar.JANUARY, 1).time

    @Before
    fun setUp() {
        freshApp()
        SettingsStore.userWeightUnits = WeightUnit.KG
        SettingsStore.userHeightUnits = LengthUnit.CM
    }

    /** Room's database outlives a test: screens left open would observe the next test's tables. */

    private inline fun <reified T : Activity> open(intent: Intent?): T = launch<T>(intent).get()

    /**
     * Reads only the rows the RecyclerView currently has laid out, which is every row for the
     * short lists here.
     */
    private fun rows(diary: ActivityRecordsDiary): List<View> {
        val list = diary.findViewById<RecyclerView>(R.id.recyclerView)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun stored(profileId: Long) = repository { loadRecordsForBaby(profileId) }

    /** Opens the sheet of the row showing [date] and presses [button] in it. */
    private fun pressInSheet(diary: ActivityRecordsDiary, date: String, button: Int) {
        // single() requires the date to match exactly one row.
        rows(diary).single { date in texts(it) }.performClick()
        settle()
        val sheet = diary.supportFragmentManager.fragments.filterIsInstance<EditableItemSheet>().single()
        sheet.requireView().findViewById<View>(button).performClick()
        settle()
    }

    private fun findByText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findByText(view.getChildAt(it), text) }
        else -> null
    }

    private fun openDiaryFromMain(): Pair<ActivityMain, Intent> {
        val main = open<ActivityMain>(null)
        // Waits until the stored profile has loaded before using the menu, so the diary opens for
        // that profile.
        waitUntil { main.findViewById<TextView>(R.id.tvName).text == "Mia" }
        main.findViewById<BottomAppBar>(R.id.bottomAppBar).menu.performIdentifierAction(R.id.action_diary, 0)
        // The diary is started for a result, so this reads the for-result intent that is later
        // answered at the end of the test.
        val intent = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ActivityRecordsDiary::class.java.name, intent.component!!.className)
        return main to intent
    }

    @Test
    fun diaryListsRecordsDeletesThroughTheSheetAndUndoes() {
        // A second profile with its own record checks that the diary lists only the selected
        // profile's records.
        val other = storeProfile("Leo", birth)
        storeRecord(other, 20, birth, 5f, 60f, 40f)
        val id = storeProfile(birth = birth)
        SettingsStore.lastUsedProfileId = id
        storeRecord(id, 10, birth, 3.5f, 52f, 35f)
        // A head size of -1 means not entered, and the row shows "-" for it.
        storeRecord(id, 40, birth, 4.25f, 56.5f, -1f)

        val (main, intent) = openDiaryFromMain()
        val diary = open<ActivityRecordsDiary>(intent)
        waitUntil { rows(diary).size == 2 }
        assertEquals(listOf("February 10, 2025", "4.25 kg", "56.5 cm", "-"), texts(rows(diary)[0]))
        assertEquals(listOf("January 11, 2025", "3.5 kg", "52 cm", "35 cm"), texts(rows(diary)[1]))
        assertFalse(diary.findViewById<View>(R.id.tvEmptyState).isShown)

        // The stored records before the delete, compared as a set after the undo.
        val before = stored(id).toSet()
        pressInSheet(diary, "January 11, 2025", R.id.btnDeleteEntry)
        waitUntil { rows(diary).size == 1 }
        assertEquals("February 10, 2025", texts(rows(diary)[0])[0])
        // The delete reaches storage, not just the list.
        assertEquals(listOf(4.25f), stored(id).map { it.weight })

        findByText(diary.window.decorView, "Undo")!!.performClick()
        waitUntil { rows(diary).size == 2 }
        assertEquals(before, stored(id).toSet())

        pressInSheet(diary, "February 10, 2025", R.id.btnEditEntry)
        val edit = startedBy(diary)
        assertEquals(ActivityAddEditRecord::class.java.name, edit.component!!.className)
        assertEquals(stored(id).single { it.weight == 4.25f }.id, edit.getLongExtra("keyExtraRecordId", -1))
        // Pressing edit only starts the edit screen and changes nothing in storage.
        assertEquals(2, stored(id).size)

        diary.findViewById<View>(R.id.addButton).performClick()
        val add = startedBy(diary)
        assertEquals(ActivityAddEditRecord::class.java.name, add.component!!.className)
        assertEquals(id, add.getLongExtra("babyProfileId", -1))
        // The add intent carries record id 0, not the -1 default, so the extra is present with the
        // value 0.
        assertEquals(0L, add.getLongExtra("keyExtraRecordId", -1))

        val toolbar = diary.findViewById<ViewGroup>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        assertTrue(diary.isFinishing)
        // A cancelled result delivered back to the main screen leaves that screen open.
        shadowOf(main).receiveResult(intent, Activity.RESULT_CANCELED, null)
        assertFalse(main.isFinishing)
    }

    @Test
    fun emptyTextShowsOnlyWhileTheProfileHasNoRecords() {
        val id = storeProfile(birth = birth)
        val intent = Intent(App.getAppContext(), ActivityRecordsDiary::class.java).putExtra("babyProfileId", id)
        val diary = open<ActivityRecordsDiary>(intent)
        val empty = diary.findViewById<TextView>(R.id.tvEmptyState)
        // With no records, the empty text shows once the list has loaded.
        waitUntil { empty.isShown }
        assertEquals(diary.getString(R.string.msg_diary_empty), empty.text.toString())

        storeRecord(id, 10, birth, 3.5f, 52f, 35f)
        waitUntil { rows(diary).size == 1 }
        assertFalse(empty.isShown)

        pressInSheet(diary, "January 11, 2025", R.id.btnDeleteEntry)
        // Deleting the last record brings the empty text back.
        waitUntil { empty.isShown }
        assertEquals(0, rows(diary).size)
    }

    @Test
    fun rowsFollowTheUsersUnitsAndHeadTakesTheLengthUnit() {
        SettingsStore.userWeightUnits = WeightUnit.LB
        SettingsStore.userHeightUnits = LengthUnit.IN
        val id = storeProfile(birth = birth)
        storeRecord(id, 10, birth, 3.5f, 52f, 35f)
        val intent = Intent(App.getAppContext(), ActivityRecordsDiary::class.java).putExtra("babyProfileId", id)
        val diary = open<ActivityRecordsDiary>(intent)
        waitUntil { rows(diary).size == 1 }
        // The head size uses the length unit: 35 cm shows as 13.8 in, just as the height of 52 cm
        // shows as 20.5 in.
        assertEquals(listOf("January 11, 2025", "7 lb 11 oz", "20.5 in", "13.8 in"), texts(rows(diary)[0]))
    }
}
