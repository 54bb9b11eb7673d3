/*
 * Exercises the premium screen with different Purchases objects in Purchases.sharedInstance: the
 * default from freshApp(), one whose purchase always fails, and one whose customer owns an active
 * "Premium" entitlement. The overriding stores answer through onMain, so the tests advance the
 * main looper with idleFor or waitUntil before checking the progress bar, dialogs or toasts. After
 * a restore the tests wait until the controllers hold new activity instances, and from then on
 * they re-read controller.get().
 */
package app.welnevo

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.welnevo.activities.ActivityAddEditProfile
import app.welnevo.activities.ActivityMain
import app.welnevo.activities.ActivityPremium
import app.welnevo.activities.ActivityProfileSelection
import com.google.android.material.bottomappbar.BottomAppBar
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PremiumTest {

    /** A store that offers the lifetime package and refuses to sell it (or sees the user cancel). */
    private class RefusingStore(private val userCancelled: Boolean) : Purchases() {
        /**
         * Always offers one "lifetime" package priced "€4.99" as the default offering, with no
         * other offerings.
         */
        override fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) = onMain {
            val lifetime = Package("lifetime", StoreProduct("premium", Price("€4.99", 4_990_000, "EUR")))
            onSuccess(Offerings(Offering("default", lifetime), emptyMap()))
        }

        /**
         * Every purchase ends in onError with "Card declined". userCancelled decides whether the
         * screen treats the error as a user cancel.
         */
        override fun purchasePackage(activity: Activity, packageToPurchase: Package,
                                     onError: (PurchasesError, Boolean) -> Unit,
                                     onSuccess: (StoreTransaction, CustomerInfo) -> Unit) =
            onMain { onError(PurchasesError("Card declined"), userCancelled) }
    }

    /** A customer who has bought Premium: only test code may install this. */
    private class PaidStore : Purchases() {
        /**
         * Both getCustomerInfo and restorePurchases return this same object, which has "Premium"
         * marked active.
         */
        private val paid = CustomerInfo(EntitlementInfos(mapOf("Premium" to EntitlementInfo("Premium", true))))
        override fun getCustomerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
            onMain { onSuccess(paid) }
        override fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) =
            onMain { onSuccess(paid) }
    }

    @Before
    fun setUp() = freshApp()

    /**
     * Moves the main looper's clock forward by ms and runs the work posted for that span. The
     * tests use it to step past delayed progress changes.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.progress() = findViewById<View>(R.id.progressBar).visibility
    /**
     * Reads the message of the most recently shown AlertDialog.
     */
    private fun dialogMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()

    /**
     * Stores two profiles and waits until the list has bound both rows, so the add gate is checked
     * with exactly two profiles.
     */
    private fun twoProfilesSelection(): ActivityProfileSelection {
        storeProfile("Mia"); storeProfile("Leo")
        val selection = launch<ActivityProfileSelection>().get()
        waitUntil { selection.findViewById<RecyclerView>(R.id.recyclerProfileItems).childCount == 2 }
        return selection
    }

    @Test
    fun unpaidScreenRefusesOfflinePurchaseAndRestoresNothing() {
        storeProfile()
        val main = launch<ActivityMain>()
        val dashboard = main.get()
        // The premium action is triggered through the bottom bar's menu. The premium screen is
        // then launched from the intent the dashboard started.
        dashboard.findViewById<BottomAppBar>(R.id.bottomAppBar).menu.performIdentifierAction(R.id.action_premium, 0)
        val premium = launch<ActivityPremium>(startedBy(dashboard))
        val screen = premium.get()
        // With nothing on offer the price is empty and the button keeps its buy label.
        assertEquals("", screen.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("Buy Premium", screen.findViewById<TextView>(R.id.btnPurchase).text.toString())

        // With no offering the purchase click opens no dialog, and after 1000 ms the progress bar
        // is gone.
        screen.click(R.id.btnPurchase)
        idleFor(1000)
        assertNull("nothing on offer: Purchase starts nothing", ShadowDialog.getLatestDialog())
        assertEquals(View.GONE, screen.progress())

        // With the active network cleared, the next purchase click shows the no-internet alert
        // without any idling.
        shadowOf(screen.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        screen.click(R.id.btnPurchase)
        assertEquals("No internet connection.", dialogMessage())

        // Restore shows the progress bar by 700 ms. After 400 ms more, both controllers must hold
        // new activity instances, and a restore that finds nothing shows no toast.
        screen.click(R.id.btnRestorePurchase)
        idleFor(700)
        assertEquals(View.VISIBLE, screen.progress())
        idleFor(400)
        waitUntil { premium.get() !== screen && main.get() !== dashboard }
        settle()
        assertNull(ShadowToast.getLatestToast())

        // The close button is a compound view, so the click goes to its inner ivBackground.
        premium.get().findViewById<View>(R.id.btnClose).findViewById<View>(R.id.ivBackground).performClick()
        assertTrue(premium.get().isFinishing)
    }

    @Test
    fun storeRefusalShowsItsMessageButUserCancelShowsNone() {
        // Runs the same steps twice, each time on a newly launched screen: first a plain store
        // refusal, then a user cancel.
        for (cancelled in listOf(false, true)) {
            // The store is installed before launch, since the price must already show "€4.99"
            // right after launch.
            Purchases.sharedInstance = RefusingStore(cancelled)
            val screen = launch<ActivityPremium>().get()
            assertEquals("€4.99", screen.findViewById<TextView>(R.id.tvPrice).text.toString())
            screen.click(R.id.btnPurchase)
            idleFor(1000)
            // Whether or not the user cancelled, the progress bar is hidden once the error has
            // arrived.
            assertEquals(View.GONE, screen.progress())
            // The refusal's dialog from the first round is the only one ever shown.
            if (cancelled) assertEquals(1, ShadowDialog.getShownDialogs().size)
            else assertEquals("Card declined", dialogMessage())
        }
    }

    @Test
    fun paidCustomerSeesPremiumActiveAndTheProfileGateOpens() {
        // The store is installed before launch so the screen's first customer-info read already
        // sees the active entitlement.
        Purchases.sharedInstance = PaidStore()
        val premium = launch<ActivityPremium>()
        val screen = premium.get()
        assertEquals("Premium is active", screen.findViewById<TextView>(R.id.btnPurchase).text.toString())
        // A restore with the owned entitlement ends with the premium screen replaced by a new
        // instance, which the test waits for.
        screen.click(R.id.btnRestorePurchase)
        idleFor(1100)
        waitUntil { premium.get() !== screen }
        settle()

        // With premium, two stored profiles do not block adding: the add button opens the profile
        // editor, not the premium screen.
        val selection = twoProfilesSelection()
        selection.click(R.id.fabAddWeightProfile)
        assertEquals(ActivityAddEditProfile::class.java.name, startedBy(selection).component!!.className)
    }
}
