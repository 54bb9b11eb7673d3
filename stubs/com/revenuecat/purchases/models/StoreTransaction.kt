// Stand-in for RevenueCat's StoreTransaction (billing is not available here): the record of a finished purchase.
package com.revenuecat.purchases.models

class StoreTransaction(val productIds: List<String>, val purchaseTime: Long)
