// Stand-in for RevenueCat's billing SDK (com.revenuecat.purchases:purchases), which no registry here serves.
// A plain stand-in: no network and no store. It offers a small product list of its own under
// "DefaultOfferings", and a purchase always answers unpaid through onError: nothing is ever bought here.
package com.revenuecat.purchases

import java.util.UUID

class Purchases private constructor(appUserID: String?) {

    var appUserID: String = appUserID ?: anonymousId()
        private set

    /** True for the generated id, until logIn. */
    val isAnonymous: Boolean get() = appUserID.startsWith(ANONYMOUS_PREFIX)

    internal val offerings = Offerings(
        mapOf(
            "DefaultOfferings" to Offering(
                listOf(
                    Package("messages_50", StoreProduct("50 messages", Price("$0.99"))),
                    Package("messages_200", StoreProduct("200 messages", Price("$2.99"))),
                    Package("messages_500", StoreProduct("500 messages", Price("$5.99")))
                )
            )
        )
    )

    fun logIn(newAppUserID: String) {
        appUserID = newAppUserID
    }

    fun logOut() {
        appUserID = anonymousId()
    }

    companion object {
        private const val ANONYMOUS_PREFIX = "\$RCAnonymousID:"

        private fun anonymousId() = ANONYMOUS_PREFIX + UUID.randomUUID().toString().replace("-", "")

        @Volatile
        private var instance: Purchases? = null

        var debugLogsEnabled = false

        val isConfigured: Boolean get() = instance != null

        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases is not configured: call Purchases.configure first.")

        /** Each call replaces the shared instance. */
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID).also { instance = it }
    }
}
