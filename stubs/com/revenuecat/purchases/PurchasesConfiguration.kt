// Stand-in for RevenueCat's PurchasesConfiguration (billing is not available here): holds the context and API key given to configure.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(
    val context: Context,
    val apiKey: String
) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration =
            PurchasesConfiguration(context.applicationContext ?: context, apiKey)
    }
}
