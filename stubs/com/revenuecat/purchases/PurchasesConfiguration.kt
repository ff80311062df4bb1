// Stand-in for RevenueCat's PurchasesConfiguration (see Purchases.kt in this folder); the API key is not used.
package com.revenuecat.purchases

import android.content.Context

class PurchasesConfiguration private constructor(val appUserID: String?) {

    class Builder(context: Context, apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?): Builder = apply { this.appUserID = appUserID }

        fun build(): PurchasesConfiguration = PurchasesConfiguration(appUserID)
    }
}
