// Stand-in for RevenueCat's Kotlin callbacks (see Purchases.kt in this folder). Both answer at once on the
// calling thread; a purchase always fails unpaid.
package com.revenuecat.purchases

import android.app.Activity

class PurchasesError internal constructor(val message: String)

/** Only named by purchasePackageWith's onSuccess, which is never called. */
class StoreTransaction private constructor()

class CustomerInfo private constructor()

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit
) {
    onSuccess(offerings)
}

fun Purchases.purchasePackageWith(
    activity: Activity,
    packageToPurchase: Package,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (purchase: StoreTransaction, customerInfo: CustomerInfo) -> Unit
) {
    onError(PurchasesError("Purchases are not available: ${packageToPurchase.product.title} was not bought and nothing was charged."), false)
}
