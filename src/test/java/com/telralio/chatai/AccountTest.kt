/*
 * Exercises the account tab end to end through the main activity, checking navigation
 * destinations, shown text, the clipboard, dialog messages, the signed-in Firebase user and the
 * Users documents in Firestore. Every test begins with openAccount, which signs in a fixed
 * address, starts the activity and switches the bottom navigation to the account screen. The two
 * deletion tests differ only in whether the user's document still exists when the confirmation is
 * accepted.
 */
package com.telralio.chatai

import android.content.ClipboardManager
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** Account: e-mail and balance; top up, about, support (copy the e-mail); delete account (and its failure alert); log out. */
class AccountTest : JobTest() {
    private fun openAccount(): MainActivity {
        signIn("ann@example.com")
        val activity = start()
        activity.binding.bottomNavigation.selectedItemId = R.id.accountFragment
        idle()
        assertEquals(R.id.accountFragment, activity.destination)
        return activity
    }

    @Test
    fun showsAccountOpensItsScreensAndLogsOut() {
        val activity = openAccount()
        assertEquals("ann@example.com", activity.text(R.id.tvUserEmail))
        assertEquals("10", activity.text(R.id.tvMessagesCount))

        // Each sub-screen is left with ibBack before the next button is pressed, so every click is
        // made on the account screen again.
        activity.click(R.id.btnTopUp)
        assertEquals(R.id.paymentFragment, activity.destination)
        activity.click(R.id.ibBack)
        activity.click(R.id.btnAbout)
        assertEquals(R.id.aboutFragment, activity.destination)
        activity.click(R.id.ibBack)
        activity.click(R.id.btnSupport)
        assertEquals(R.id.supportFragment, activity.destination)
        activity.click(R.id.tvSupportEmail)
        assertEquals(activity.getString(R.string.support_support_email), activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        activity.click(R.id.ibBack)

        activity.click(R.id.btnLogOut)
        assertEquals(activity.getString(R.string.account_log_out_confirmation_description), dialogMessage())
        clickDialog()
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.loginFragment, activity.destination)
        // After logging out the bottom navigation is expected to hold a single item.
        assertEquals(1, activity.binding.bottomNavigation.menu.size())
    }

    @Test
    fun deletingAccountRemovesItAndSignsOut() {
        val activity = openAccount()
        // The uid is read before deleting, because currentUser is null afterwards.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        activity.click(R.id.btnDeleteAccount)
        assertEquals(R.id.deleteAccountFragment, activity.destination)
        // This click uses the same id as the account screen's button, but this time it hits the
        // button on the delete-account screen, which raises the confirmation dialog.
        activity.click(R.id.btnDeleteAccount)
        assertEquals(activity.getString(R.string.account_delete_confirmation_description), dialogMessage())
        clickDialog()

        assertFalse(firestore.collection("Users").document(uid).get().result.exists())
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.loginFragment, activity.destination)
    }

    @Test
    fun failedDeletionShowsAlert() {
        val activity = openAccount()
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        activity.click(R.id.btnDeleteAccount)
        // The server finds no account to delete.
        firestore.collection("Users").document(uid).delete()
        activity.click(R.id.btnDeleteAccount)
        clickDialog()

        assertEquals(activity.getString(R.string.account_not_deleted_error), dialogMessage())
        // A failed deletion leaves the user signed in and on the delete-account screen.
        assertNotNull(FirebaseAuth.getInstance().currentUser)
        assertEquals(R.id.deleteAccountFragment, activity.destination)
    }
}
