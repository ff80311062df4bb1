// Stand-in for RevenueCat's offerings and products (see Purchases.kt in this folder).
package com.revenuecat.purchases

class Offerings internal constructor(private val all: Map<String, Offering>) {
    operator fun get(identifier: String): Offering? = all[identifier]
}

class Offering internal constructor(val availablePackages: List<Package>)

class Package internal constructor(val identifier: String, val product: StoreProduct)

class StoreProduct internal constructor(val title: String, val price: Price)

class Price internal constructor(val formatted: String)
