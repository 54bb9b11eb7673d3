// Stand-in for RevenueCat's PurchasesError (billing is not available here): a failure with a readable message.
package com.revenuecat.purchases

class PurchasesError(val message: String) {
    override fun toString(): String = "PurchasesError(message=$message)"
}
