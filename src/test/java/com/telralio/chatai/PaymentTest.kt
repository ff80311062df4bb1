/*
 * Tests the payment screen, opened from discovery's top-up row, which is row 2 once the Anime and
 * Movies rows are seeded. The screen lists three packages from the offering. Clicking a package
 * answers with a message that nothing was bought or charged. After Purchases logs out, the same
 * click gives the login error instead.
 */
package com.telralio.chatai

import com.revenuecat.purchases.Purchases
import org.junit.Assert.assertEquals
import org.junit.Test

/** Payment: opened from discovery's top-up row, it lists the offering's packages; buying answers unpaid; an anonymous buyer gets the login error. */
class PaymentTest : JobTest() {
    private fun openPayment(): MainActivity {
        seedCharacter("a", "Alice", "Anime", 30)
        seedCharacter("c", "Carl", "Movies", 5)
        signIn()
        val activity = start()
        // The rows are Anime, Movies and then the top-up row at index 2, since no MainAI block is
        // seeded.
        activity.rows(R.id.rvCategories).row(2).click(R.id.btnTopUpAccount)
        assertEquals(R.id.paymentFragment, activity.destination)
        return activity
    }

    @Test
    fun listsPackagesAndBuyingAnswersUnpaid() {
        val activity = openPayment()
        val rows = activity.rows(R.id.rvProducts)
        assertEquals(3, rows.adapter!!.itemCount)
        // The first package is $0.99 for 50 messages, and the last is $5.99.
        assertEquals(listOf("$0.99", "50 messages"), listOf(rows.row(0).text(R.id.btnPrice), rows.row(0).text(R.id.tvDescription)))
        assertEquals("$5.99", rows.row(2).text(R.id.btnPrice))

        rows.row(0).click()
        assertEquals("Purchases are not available: 50 messages was not bought and nothing was charged.", dialogMessage())
    }

    @Test
    fun anonymousBuyerGetsLoginError() {
        val activity = openPayment()
        // logOut leaves Purchases with an anonymous user, which the screen answers with the login
        // error.
        Purchases.sharedInstance.logOut()
        activity.rows(R.id.rvProducts).row(1).click()
        assertEquals(activity.getString(R.string.payment_revenue_cat_login_error), dialogMessage())
    }
}
