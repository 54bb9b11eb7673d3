/*
 * Tests the add/edit record screen: numbers typed into input dialogs, conversion between kg and cm
 * storage and a lb or in display, and the limits on a record's date. setUp sets kg and cm in
 * SettingsStore; one test switches to lb and in. Every check of saved values reads records back
 * through the repository, polling with waitUntil because saves land after the screen finishes.
 * enter reports whether an input dialog closed, which is how accepted input is told apart from
 * refused input.
 */
package app.welnevo

import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.DatePickerSheet
import app.dialogs.EditableItemSheet
import app.growth.SettingsStore
import app.welnevo.activities.ActivityAddEditRecord
import app.welnevo.activities.ActivityMain
import app.welnevo.activities.ActivityRecordsDiary
import app.welnevo.model2.LengthUnit
import app.welnevo.model2.WeightUnit
import app.welnevo.views.DatePickerView
import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class RecordTest {

    /**
     * One day in milliseconds. It places the birth date two days and one hour in the past.
     */
    private val day = 86_400_000L

    @Before
    fun setUp() {
        freshApp()
        SettingsStore.userWeightUnits = WeightUnit.KG
        SettingsStore.userHeightUnits = LengthUnit.CM
    }

    /**
     * The "babyProfileId" and "keyExtraRecordId" extras pick the profile and the record. A
     * recordId of 0 is passed when the screen opens for a new record.
     */
    private fun recordScreen(profileId: Long, recordId: Long = 0) = launch<ActivityAddEditRecord>(
        Intent().putExtra("babyProfileId", profileId).putExtra("keyExtraRecordId", recordId)).get()

    /** Opens [button]'s dialog, types [input] and submits; true when the dialog closed. */
    private fun enter(screen: ActivityAddEditRecord, button: Int, input: String): Boolean {
        screen.findViewById<View>(button).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etInput).setText(input)
        dialog.findViewById<View>(R.id.btnSubmit).performClick()
        settle()
        // A dialog still showing means the input was refused.
        return !dialog.isShowing
    }

    /**
     * Joins every text under the button, so a value and its unit can be matched as one string.
     */
    private fun shown(screen: ActivityAddEditRecord, button: Int) = texts(screen.findViewById(button)).joinToString(" ")

    private fun stored(profileId: Long) = repository { loadRecordsForBaby(profileId) }

    @Test
    fun addFromMainThenEditFromDiary() {
        val profileId = storeProfile()
        val main = launch<ActivityMain>().get()
        waitUntil { main.findViewById<TextView>(R.id.tvName).text == "Mia" }
        main.findViewById<View>(R.id.fab).performClick()
        val screen = launch<ActivityAddEditRecord>(startedBy(main)).get()

        // A comma counts as decimal separator: "4,25" is stored as 4.25 and shown as "4.25 kg".
        // "38" is shown without decimals.
        assertTrue(enter(screen, R.id.buttonWeight, "4,25"))
        assertTrue(enter(screen, R.id.buttonHeight, "55.5"))
        assertTrue(enter(screen, R.id.buttonHead, "38"))
        assertTrue(shown(screen, R.id.buttonWeight).contains("4.25 kg"))
        assertTrue(shown(screen, R.id.buttonHeight).contains("55.5 cm"))
        assertTrue(shown(screen, R.id.buttonHead).contains("38 cm"))
        screen.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(screen.isFinishing)
        // Save finishes the screen at once, but the write lands later, so it is polled.
        waitUntil { stored(profileId).size == 1 }
        stored(profileId).single().let {
            assertEquals(4.25f, it.weight)
            assertEquals(55.5f, it.height)
            assertEquals(38f, it.headSize)
        }

        val diary = launch<ActivityRecordsDiary>(Intent().putExtra("babyProfileId", profileId)).get()
        val list = diary.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.childCount == 1 }
        // Tapping the diary row opens an EditableItemSheet. Its edit button starts the editor on
        // that record.
        list.getChildAt(0).performClick()
        settle()
        val sheet = diary.supportFragmentManager.fragments.filterIsInstance<EditableItemSheet>().single()
        sheet.requireView().findViewById<View>(R.id.btnEditEntry).performClick()
        val edit = launch<ActivityAddEditRecord>(startedBy(diary)).get()
        assertTrue(shown(edit, R.id.buttonWeight).contains("4.25 kg"))
        assertTrue(enter(edit, R.id.buttonWeight, "4.5"))
        edit.findViewById<View>(R.id.btnSave).performClick()
        // Only the weight changed: height keeps 55.5, and the diary list comes to show "4.5 kg".
        waitUntil { stored(profileId).single().weight == 4.5f }
        assertEquals(55.5f, stored(profileId).single().height)
        waitUntil { texts(list).any { it.contains("4.5 kg") } }
    }

    @Test
    fun malformedEntriesAreRefusedWithTheErrorToast() {
        val screen = recordScreen(storeProfile())
        // An empty, a non-numeric and a four-decimal weight are each refused with the "Error"
        // toast and an open dialog, which is dismissed by hand before the next try.
        for (bad in listOf("", "abc", "3.1234")) {
            ShadowToast.reset()
            assertFalse(bad, enter(screen, R.id.buttonWeight, bad))
            assertEquals("Error", ShadowToast.getTextOfLatestToast())
            ShadowDialog.getLatestDialog().dismiss()
        }
        // Lengths take two decimals, weights three.
        assertFalse(enter(screen, R.id.buttonHeight, "72.555"))
        ShadowDialog.getLatestDialog().dismiss()
        // "72,55" has two decimals and passes. "3.125" uses all three decimals allowed for a
        // weight.
        assertTrue(enter(screen, R.id.buttonHeight, "72,55"))
        assertTrue(enter(screen, R.id.buttonWeight, "3.125"))
        screen.findViewById<View>(R.id.btnSave).performClick()
        // stored(1) reads profile id 1, the only profile created after freshApp().
        waitUntil { stored(1).size == 1 }
        assertEquals(3.125f, stored(1).single().weight)
        assertEquals(72.55f, stored(1).single().height)
        // The head size was never entered and is stored as -1.
        assertEquals(-1f, stored(1).single().headSize)
    }

    @Test
    fun poundsAndInchesAreShownAndStoredAsKgAndCm() {
        SettingsStore.userWeightUnits = WeightUnit.LB
        SettingsStore.userHeightUnits = LengthUnit.IN
        val profileId = storeProfile()
        val birth = repository { getBabyProfile(profileId) }!!.birthDate
        // 10 / 2.205 kg is 10 lb at the factor used here. 50.8 cm is 20 in and 35.56 cm is 14 in,
        // at 2.54 cm per inch.
        storeRecord(profileId, 30, birth, 10 / 2.205f, 50.8f, 35.56f)
        val screen = recordScreen(profileId, 1)

        screen.findViewById<View>(R.id.buttonHeight).performClick()
        // The stored 50.8 cm shows in the height dialog as "20".
        assertEquals("20", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etInput).text.toString())
        ShadowDialog.getLatestDialog().dismiss()
        assertTrue(enter(screen, R.id.buttonWeight, "11.5"))
        assertTrue(enter(screen, R.id.buttonHead, "15"))
        // 11.5 lb shows as "11 lb 8 oz", since half a pound is 8 of its 16 ounces. "15" shows as
        // "15 in".
        assertTrue(shown(screen, R.id.buttonWeight).contains("11 lb 8 oz"))
        assertTrue(shown(screen, R.id.buttonHead).contains("15 in"))
        screen.findViewById<View>(R.id.btnSave).performClick()
        // Waiting for the head size to change from 35.56 shows that the save has landed.
        waitUntil { stored(profileId).single().headSize != 35.56f }
        stored(profileId).single().let {
            // 11.5 lb is stored as 11.5 / 2.205 kg, and 15 in as 15 × 2.54 = 38.1 cm. Height stays
            // at 50.8.
            assertEquals(11.5f / 2.205f, it.weight, 0.0001f)
            assertEquals(38.1f, it.headSize, 0.001f)
            assertEquals(50.8f, it.height)
        }
    }

    @Test
    fun theDateStaysBetweenBirthAndNowAndTheScreenTakesTheProfileColour() {
        // Birth is 2 days and 1 hour ago, and the picker's lower limit becomes exactly that
        // instant.
        val birth = Date(System.currentTimeMillis() - 2 * day - 3_600_000)
        val profileId = storeProfile(birth = birth)
        val screen = recordScreen(profileId)
        val picker = screen.findViewById<DatePickerView>(R.id.datePicker)
        waitUntil { picker.pastDateLimit == birth.time }
        // The date picker takes the profile colour, 0xFF3F51B5.
        assertEquals(0xFF3F51B5.toInt(), picker.color)

        val before = System.currentTimeMillis()
        // btnTimePlus cannot move past now: the saved timestamp lies between before and the moment
        // after saving.
        picker.findViewById<View>(R.id.btnTimePlus).performClick()
        screen.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { stored(profileId).size == 1 }
        assertTrue(stored(profileId).single().timestamp in before..System.currentTimeMillis())

        val again = recordScreen(profileId)
        val picker2 = again.findViewById<DatePickerView>(R.id.datePicker)
        // Four steps back from now reach the lower limit here, and the stored time is held at the
        // exact birth instant.
        repeat(4) { picker2.findViewById<View>(R.id.btnTimeMinus).performClick() }
        again.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { stored(profileId).size == 2 }
        assertEquals(birth.time, stored(profileId).minOf { it.timestamp })

        val third = recordScreen(profileId)
        // Yesterday is picked in the DatePickerSheet. Only the day of year is compared afterwards,
        // not the time.
        third.findViewById<View>(R.id.btnSelectDuration).performClick()
        settle()
        val sheet = third.supportFragmentManager.fragments.filterIsInstance<DatePickerSheet>().single()
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        sheet.requireView().findViewById<SingleDateAndTimePicker>(R.id.picker).getChildAt(0).let { it as DatePicker }.updateDate(
            yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
        sheet.requireView().findViewById<View>(R.id.btnSave).performClick()
        third.findViewById<View>(R.id.btnSave).performClick()
        waitUntil { stored(profileId).size == 3 }
        // maxBy on id picks the newest record, the third one saved.
        val picked = Calendar.getInstance().apply { timeInMillis = stored(profileId).maxBy { it.id }.timestamp }
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), picked.get(Calendar.DAY_OF_YEAR))
    }
}
