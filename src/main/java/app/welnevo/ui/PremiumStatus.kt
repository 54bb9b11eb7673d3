/*
 * Reports premium status from a flag cached in default SharedPreferences, while starting a
 * RevenueCat customer-info fetch that rewrites the flag from the "Premium" entitlement. A changed
 * entitlement therefore shows only on a later call.
 */
package app.welnevo.ui

import androidx.preference.PreferenceManager
import app.welnevo.core.App
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getCustomerInfoWith

object PremiumStatus {

    // Returns the cached status; the RevenueCat lookup only refreshes the cache asynchronously.
    fun isPremium(): Boolean {
        var result = PreferenceManager
            .getDefaultSharedPreferences(App.getAppContext())
            .getBoolean("localPremiumStatus", false)
        // The empty error handler leaves the cached flag untouched when the fetch fails.
        Purchases.sharedInstance.getCustomerInfoWith({}) {
            // A missing "Premium" entitlement is stored as false.
            result = it.entitlements["Premium"]?.isActive ?: false
            PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                .edit()
                .putBoolean("localPremiumStatus", result)
                .apply()
        }
        return result
    }

}
