/*
 * Shows the premium screen, using the RevenueCat Purchases shared instance for both status and
 * purchases. On creation it reads customer info; an active "Premium" entitlement only changes the
 * purchase button's text, while any other result loads the current offering's lifetime package
 * into pendingPackage and shows its price. A successful purchase or restore posts a
 * PremiumStatusChangedEvent on the default EventBus. Errors appear in a dialog only while the
 * screen is resumed.
 */
package app.welnevo.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import app.welnevo.R
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import com.revenuecat.purchases.restorePurchasesWith
import app.welnevo.binding.ActivityPremiumBinding
import events.PremiumStatusChangedEvent
import org.greenrobot.eventbus.EventBus
import app.welnevo.ui.BaseActivity
import app.welnevo.ui.PremiumStatus
import app.ext.hasNetworkConnection
import app.ext.showToast

/**
 * Activity to manage premium subscription options and status.
 */
class ActivityPremium : BaseActivity() {

    private lateinit var binding: ActivityPremiumBinding
    /**
     * Stays null until offerings load with a lifetime package, and until then a purchase tap
     * starts no purchase.
     */
    private var pendingPackage: Package? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ActivityPremium::class.java))
        }
    }

    private fun showMessageDialog(context: Context?, message: String?) {
        // Results that arrive after the screen has left the RESUMED state are dropped, so no
        // dialog opens over a screen that is no longer in front.
        val isActive = lifecycle.currentState >= Lifecycle.State.RESUMED
        if (isActive && context != null) {
            AlertDialog.Builder(context).apply {
                setMessage(message)
                show()
            }
        }
    }

    // ================================
    //  PURCHASE FLOW
    // ================================

    private fun showPurchaseOptions() {
        Purchases.sharedInstance.getOfferingsWith(
            onSuccess = { offerings ->
                offerings.current?.lifetime?.let {
                    pendingPackage = it
                    binding.tvPrice.text = it.product.price.formatted
                }
            }
        )
    }

    private fun checkPremiumStatus() {
        Purchases.sharedInstance.getCustomerInfoWith(
            onError = {
                showMessageDialog(this, it.message)
            },
            onSuccess = { purchaserInfo ->
                val premium = purchaserInfo
                    .entitlements["Premium"]
                    ?.isActive == true

                if (premium) {
                    binding.btnPurchase.text = getString(R.string.premium_status_active)
                } else {
                    showPurchaseOptions()
                }
            }
        )
    }

    private fun purchasePackage(p: Package) {
        Purchases.sharedInstance.purchasePackageWith(
            this,
            p,
            onError = { error, userCancelled ->
                if (!userCancelled) {
                    showMessageDialog(this, error.message)
                }
                binding.progressBar.hide()
            },
            onSuccess = { _, _ ->
                EventBus.getDefault().post(PremiumStatusChangedEvent())
                binding.progressBar.hide()
            }
        )
    }

    private fun restorePurchases() {
        Purchases.sharedInstance.restorePurchasesWith(
            onError = {
                showMessageDialog(this, it.message)
            },
            onSuccess = {
                EventBus.getDefault().post(PremiumStatusChangedEvent())
                if (PremiumStatus.isPremium()) {
                    showToast(R.string.premium_msg_restore_purchase_secusess)
                }
            }
        )
    }

    private fun setupListeners() {
        binding.btnClose.setOnActionClickListener { finish() }

        binding.btnRestorePurchase.setOnClickListener { view ->
            binding.progressBar.show()
            // The progress bar shows right away, and the restore request starts 1000 ms after the
            // tap.
            view.postDelayed({ restorePurchases() }, 1000L)
        }

        binding.btnPurchase.setOnClickListener {
            // Connectivity is checked before any purchase attempt, and the dialog replaces the
            // purchase when offline.
            if (!hasNetworkConnection()) {
                showMessageDialog(this, getString(R.string.msg_no_connection))
            } else {
                pendingPackage?.let {
                    binding.progressBar.show()
                    purchasePackage(it)
                }

                if (isPremium()) {
                    showToast(R.string.title_error_generic)
                }
            }
        }
    }

    // ================================
    //  LIFECYCLE
    // ================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before checkPremiumStatus, whose callbacks write to it.
        binding = ActivityPremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        checkPremiumStatus()
        setupListeners()
    }
}
