/*
 * Covers the profile selection list: switching the active profile, deleting a profile along with
 * its records, cancelling a delete, the add gate, editing a name, and the colour picker. Rows are
 * the RecyclerView's attached children, found by their tvName text, so every lookup comes after
 * waitUntil has seen the list bind. payForPremium puts into Purchases.sharedInstance a Purchases
 * subclass whose customer info holds an active "Premium" entitlement, and waits until
 * PremiumStatus reports premium. After that the add and colour gates open. Profile colours are
 * compared as ARGB ints, and drawables by the resource id they were created from.
 */
package app.welnevo

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.growth.SettingsStore
import app.welnevo.activities.ActivityAddEditProfile
import app.welnevo.activities.ActivityMain
import app.welnevo.activities.ActivityPremium
import app.welnevo.activities.ActivityProfileSelection
import app.welnevo.ui.PremiumStatus
import com.google.android.material.button.MaterialButton
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfilesTest {

    @Before
    fun setUp() = freshApp()

    /**
     * Launches the selection screen and waits for at least one bound row, because the list fills
     * after launch.
     */
    private fun openSelection(): ActivityProfileSelection =
        launch<ActivityProfileSelection>().get().also { s -> waitUntil { rows(s).isNotEmpty() } }

    /**
     * Returns only the rows currently attached to the RecyclerView, in layout order. With two
     * profiles these are all the rows.
     */
    private fun rows(s: ActivityProfileSelection): List<View> =
        s.findViewById<RecyclerView>(R.id.recyclerProfileItems).let { r -> (0 until r.childCount).map { r.getChildAt(it) } }

    /**
     * single throws if no row, or more than one row, shows that name.
     */
    private fun row(s: ActivityProfileSelection, name: String) =
        rows(s).single { it.findViewById<TextView>(R.id.tvName).text == name }

    /** Taps one of a row's round buttons (btnColors, btnEdit, btnDelete). */
    private fun tap(row: View, button: Int) = row.findViewById<View>(button).findViewById<View>(R.id.ivBackground).performClick()

    /**
     * The cast expects an androidx AlertDialog. The delete confirmation and the colour picker are
     * both read this way.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun payForPremium() {
        // Only getCustomerInfo is overridden. It answers through onMain with an active "Premium"
        // entitlement.
        Purchases.sharedInstance = object : Purchases() {
            override fun getCustomerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
                onMain { onSuccess(CustomerInfo(EntitlementInfos(mapOf("Premium" to EntitlementInfo("Premium", true))))) }
            }
        }
        // The status is polled because the customer info only arrives once the main looper runs.
        waitUntil { PremiumStatus.isPremium() }
    }

    @Test
    fun selectAnotherProfileThenDeleteTheUnusedOneWithItsRecords() {
        val mia = storeProfile("Mia")
        val leo = storeProfile("Leo")
        val birth = repository { getBabyProfile(mia) }!!.birthDate
        // Gives Mia one record, stamped with her birth date, so the delete can be shown to remove
        // the record as well.
        storeRecord(mia, 30, birth, 4.5f, 55f, 38f)
        val mainCtl = launch<ActivityMain>()
        val main = mainCtl.get()
        // The main screen opens on Mia, the first stored profile.
        waitUntil { main.findViewById<TextView>(R.id.tvName).text == "Mia" }

        main.findViewById<View>(R.id.btnProfileSelection).performClick()
        // The selection button only starts ActivityProfileSelection. The test then launches that
        // screen itself.
        assertEquals(ActivityProfileSelection::class.java.name, startedBy(main).component!!.className)
        var selection = openSelection()
        assertEquals(2, rows(selection).size)
        val miaRow = row(selection, "Mia")
        assertTrue(texts(miaRow).contains("Mia"))
        assertTrue(miaRow.findViewById<TextView>(R.id.tvAge).text.isNotBlank())
        // Mia's name is drawn in the colour 0xFF3F51B5, which the colour test also finds stored
        // before any change.
        assertEquals(0xFF3F51B5.toInt(), miaRow.findViewById<TextView>(R.id.tvName).currentTextColor)
        // Only the profile in use shows the active indicator.
        assertTrue(miaRow.findViewById<View>(R.id.ivActiveIndicator).isShown)
        assertFalse(row(selection, "Leo").findViewById<View>(R.id.ivActiveIndicator).isShown)

        // Tapping a row stores its id as lastUsedProfileId, finishes the list and starts the main
        // screen.
        row(selection, "Leo").performClick()
        assertEquals(leo, SettingsStore.lastUsedProfileId)
        assertTrue(selection.isFinishing)
        assertEquals(ActivityMain::class.java.name, startedBy(selection).component!!.className)
        // Pausing and resuming the same main screen makes it reload and show Leo.
        mainCtl.pause().resume()
        waitUntil { main.findViewById<TextView>(R.id.tvName).text == "Leo" }

        selection = openSelection()
        // Deleting Mia, who is no longer in use, shows the msg_delete_confirmation text. The
        // positive button removes her row.
        tap(row(selection, "Mia"), R.id.btnDelete)
        assertEquals(selection.getString(R.string.msg_delete_confirmation), dialog().findViewById<TextView>(android.R.id.message)!!.text)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { rows(selection).size == 1 }
        assertNull(repository { getBabyProfile(mia) })
        // Her records go with her: none remain for Mia's id.
        assertEquals(0, repository { loadRecordsForBaby(mia) }.size)

        // For Leo the dialog shows msg_error_delete_baby_profile instead, and confirming it leaves
        // Leo stored.
        tap(row(selection, "Leo"), R.id.btnDelete)
        assertEquals(selection.getString(R.string.msg_error_delete_baby_profile), dialog().findViewById<TextView>(android.R.id.message)!!.text)
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertNotNull(repository { getBabyProfile(leo) })

        // Back simply finishes the selection screen.
        selection.onBackPressedDispatcher.onBackPressed()
        assertTrue(selection.isFinishing)
    }

    @Test
    fun cancellingTheDeleteConfirmationKeepsTheProfile() {
        storeProfile("Mia")
        val leo = storeProfile("Leo")
        val selection = openSelection()
        tap(row(selection, "Leo"), R.id.btnDelete)
        // The negative button closes the confirmation; both rows and the stored profile remain.
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertEquals(2, rows(selection).size)
        assertNotNull(repository { getBabyProfile(leo) })
    }

    @Test
    fun addIsFreeUpToTwoProfilesThenOpensPremiumUnlessPaid() {
        storeProfile("Mia")
        val selection = openSelection()
        // With one profile, add opens the editor and passes the create intention's code under
        // "keyExtraLaunchIntention".
        selection.findViewById<View>(R.id.fabAddWeightProfile).performClick()
        val create = startedBy(selection)
        assertEquals(ActivityAddEditProfile::class.java.name, create.component!!.className)
        assertEquals(ActivityAddEditProfile.Intention.INTENTION_CREATE.code, create.getIntExtra("keyExtraLaunchIntention", 0))

        // A second profile reaches the free limit, so the next add opens the premium screen
        // instead.
        storeProfile("Leo")
        selection.findViewById<View>(R.id.fabAddWeightProfile).performClick()
        assertEquals(ActivityPremium::class.java.name, startedBy(selection).component!!.className)

        // Once payForPremium has switched the store, add opens the editor again even with two
        // profiles.
        payForPremium()
        selection.findViewById<View>(R.id.fabAddWeightProfile).performClick()
        assertEquals(ActivityAddEditProfile::class.java.name, startedBy(selection).component!!.className)
    }

    @Test
    fun editLoadsTheProfileAndSaveUpdatesTheSameRow() {
        storeProfile("Mia")
        val leo = storeProfile("Leo")
        val selection = openSelection()
        // Edit starts the editor for Leo. The test launches it from that intent and waits for
        // Leo's name to load.
        tap(row(selection, "Leo"), R.id.btnEdit)
        val editor = launch<ActivityAddEditProfile>(startedBy(selection)).get()
        waitUntil { texts(editor.findViewById(R.id.buttonProfileName)).contains("Leo") }

        editor.findViewById<View>(R.id.buttonProfileName).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.etInput).text = "Noah"
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSubmit).performClick()
        // Save finishes the editor and updates Leo's row in place: the name becomes "Noah" and the
        // profile count stays at two.
        editor.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(editor.isFinishing)
        waitUntil { rows(selection).any { texts(it).contains("Noah") } }
        assertEquals("Noah", repository { getBabyProfile(leo) }!!.name)
        assertEquals(2, repository { countBabyProfiles() })
    }

    @Test
    fun colourPickerIsLockedWithoutPremiumAndStoresTheColourWithIt() {
        val mia = storeProfile("Mia")
        val selection = openSelection()
        tap(row(selection, "Mia"), R.id.btnColors)
        var picker = dialog()
        // button reads the captured var picker at each call, so after picker is reassigned it
        // finds buttons in the new dialog.
        fun button(id: Int) = picker.findViewById<MaterialButton>(id)!!
        // The lock's resource id is read from a freshly loaded drawable, so both sides of the
        // comparison come from the same shadow field.
        val lock = shadowOf(ContextCompat.getDrawable(selection, R.drawable.ic_lock)).createdFromResId
        // Without premium, colour 1 carries the check mark and colour 4 the lock icon.
        assertEquals(R.drawable.ic_checked, shadowOf(button(R.id.btnColor1).icon).createdFromResId)
        assertEquals(lock, shadowOf(button(R.id.btnColor4).icon).createdFromResId)
        assertFalse(button(R.id.btnGoPremium).isShown)
        // Picking a locked colour keeps the picker open and reveals btnGoPremium, which starts the
        // premium screen.
        button(R.id.btnColor3).performClick()
        assertTrue(picker.isShowing)
        assertTrue(button(R.id.btnGoPremium).isShown)
        button(R.id.btnGoPremium).performClick()
        assertEquals(ActivityPremium::class.java.name, startedBy(selection).component!!.className)
        picker.dismiss()
        settle()
        // Dismissing the picker after a locked pick leaves the stored colour unchanged.
        assertEquals(0xFF3F51B5.toInt(), repository { getBabyProfile(mia) }!!.color)

        payForPremium()
        // After paying, a new main screen and a new selection screen are launched, so the gate is
        // read again with premium active.
        val mainCtl = launch<ActivityMain>()
        val screen = launch<ActivityProfileSelection>()
        waitUntil { rows(screen.get()).isNotEmpty() }
        tap(row(screen.get(), "Mia"), R.id.btnColors)
        picker = dialog()
        button(R.id.btnColor3).performClick()
        // With premium, choosing colour 3 closes the picker at once.
        assertFalse(picker.isShowing)
        // The new colour must reach the stored profile, the selection row and the main screen's
        // name. Each is polled, since the updates arrive asynchronously.
        val teal = ContextCompat.getColor(selection, R.color.color_baby_profile_3)
        waitUntil { repository { getBabyProfile(mia) }!!.color == teal }
        waitUntil { rows(screen.get()).singleOrNull()?.findViewById<TextView>(R.id.tvName)?.currentTextColor == teal }
        waitUntil { mainCtl.get().findViewById<TextView>(R.id.tvName).currentTextColor == teal }
    }
}
