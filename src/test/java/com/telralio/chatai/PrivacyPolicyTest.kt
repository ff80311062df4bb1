/*
 * Checks that the privacy policy screen can be reached signed out from login and signed in from
 * the account tab. It also checks that the screen shows its title and loads privacy_policy.html
 * from the app's assets into its WebView.
 */
package com.telralio.chatai

import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Privacy policy / licence agreement: opened from login and from account; it shows the shipped policy file. */
class PrivacyPolicyTest : JobTest() {
    private fun MainActivity.assertPolicyShown() {
        assertEquals(R.id.privacyPolicyFragment, destination)
        assertEquals(getString(R.string.privacy_policy_title), text(R.id.tvPrivacyTitle))
        // lastLoadedUrl is the shadow's record of the last URL passed to the WebView.
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(find<WebView>(R.id.webViewPrivacyPolicy)).lastLoadedUrl)
    }

    @Test
    fun opensFromLoginAndGoesBack() {
        val activity = start()
        activity.click(R.id.tvLincenseAgreement)
        activity.assertPolicyShown()

        // Back returns to login, where the policy was opened.
        activity.click(R.id.ibBack)
        assertEquals(R.id.loginFragment, activity.destination)
    }

    @Test
    fun opensFromAccount() {
        signIn()
        val activity = start()
        activity.binding.bottomNavigation.selectedItemId = R.id.accountFragment
        idle()
        activity.click(R.id.btnLicenseAgreement)
        activity.assertPolicyShown()
    }
}
