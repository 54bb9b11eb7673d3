// Stand-in for RevenueCat's Purchases (billing is not available here): answers "not paid" and never grants anything; callbacks are posted to the main thread.
package com.revenuecat.purchases

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.annotation.VisibleForTesting
import com.revenuecat.purchases.models.StoreTransaction

/**
 * Open only so that test code can install a subclass through [sharedInstance]; nothing in the app
 * makes it answer "paid".
 */
open class Purchases protected constructor() {

    /** Customer info with no entitlements at all, so "Premium" is never active. */
    open fun getCustomerInfo(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onMain { onSuccess(CustomerInfo(EntitlementInfos(emptyMap()))) }
    }

    /** No current offering, so there is no package to buy. */
    open fun getOfferings(onError: (PurchasesError) -> Unit, onSuccess: (Offerings) -> Unit) {
        onMain { onSuccess(Offerings(current = null, all = emptyMap())) }
    }

    /** Always fails, and not as a user cancel: there is no store to buy from. */
    open fun purchasePackage(
        activity: Activity,
        packageToPurchase: Package,
        onError: (PurchasesError, Boolean) -> Unit,
        onSuccess: (StoreTransaction, CustomerInfo) -> Unit
    ) {
        onMain { onError(PurchasesError(STORE_NOT_AVAILABLE), false) }
    }

    /** Succeeds with nothing restored. */
    open fun restorePurchases(onError: (PurchasesError) -> Unit, onSuccess: (CustomerInfo) -> Unit) {
        onMain { onSuccess(CustomerInfo(EntitlementInfos(emptyMap()))) }
    }

    protected fun onMain(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    companion object {
        const val STORE_NOT_AVAILABLE = "The store is not available: purchases cannot be made in this build."

        private var instance: Purchases? = null

        @JvmStatic
        var sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "Purchases has not been configured: call Purchases.configure first"
            )
            @VisibleForTesting internal set(value) {
                instance = value
            }

        /** Replaces any earlier instance, so call it once from Application.onCreate. */
        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases().also { instance = it }
    }
}
