// Stand-in for RevenueCat's Offerings, Offering and Package (billing is not available here): plain holders of what could be bought.
package com.revenuecat.purchases

import com.revenuecat.purchases.models.StoreProduct

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering(val identifier: String, val lifetime: Package?)

class Package(val identifier: String, val product: StoreProduct)
