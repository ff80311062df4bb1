/*
 * Walks the sign-in flow. Login's button starts SignInActivity for a result; the test builds that
 * activity from the same intent, enters an email, presses sign in and hands RESULT_OK back to
 * MainActivity. Afterwards the app must show discovery with a four-item bottom bar, and the
 * starting balance must appear both in Firestore and on screen.
 */
package com.telralio.chatai

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.firebase.ui.auth.SignInActivity
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Sign in: login's button opens the sign-in screen; signing in there gives the logged-in menu, discovery and the starting balance. */
class SignInTest : JobTest() {
    @Test
    fun signingInOpensDiscoveryWithStartingBalance() {
        val activity = start()
        activity.click(R.id.btn_sign_up)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SignInActivity::class.java.name, started.intent.component?.className)
        // Robolectric does not launch a started activity by itself, so the test builds it from the
        // recorded intent.
        val signIn = Robolectric.buildActivity(SignInActivity::class.java, started.intent).setup().get()
        signIn.findViewById<EditText>(SignInActivity.EMAIL_FIELD_ID).setText("new@example.com")
        signIn.findViewById<View>(SignInActivity.SIGN_IN_BUTTON_ID).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        // Delivers the result to MainActivity's pending request as the system would; the result
        // data is null.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, null)
        idle()

        assertEquals(R.id.discoveryFragment, activity.destination)
        // Four menu items when signed in, against the single item StartTest sees when signed out.
        assertEquals(4, activity.binding.bottomNavigation.menu.size())
        assertEquals(View.VISIBLE, activity.binding.bottomNavigation.visibility)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        assertEquals(FirebaseAuth.STARTING_AVAILABLE_MESSAGES, user(uid)["availableMessages"])
        assertEquals("${FirebaseAuth.STARTING_AVAILABLE_MESSAGES}", activity.text(R.id.tvMessages))
    }
}
