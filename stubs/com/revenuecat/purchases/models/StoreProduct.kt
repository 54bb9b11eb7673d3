// Stand-in for RevenueCat's StoreProduct and Price (billing is not available here): a product id and its shop price.
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val price: Price)

class Price(val formatted: String, val amountMicros: Long, val currencyCode: String)
