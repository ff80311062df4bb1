// Stand-in for FirebaseUI's sign-in (com.firebaseui:firebase-ui-auth), which no registry here serves.
// The intent it builds opens SignInActivity, a plain screen that signs an e-mail's user in to the Auth
// stand-in; there are no providers, and the ones passed in are not used.
package com.firebase.ui.auth

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

class AuthUI private constructor() {

    class IdpConfig private constructor() {
        class GoogleBuilder {
            fun build(): IdpConfig = IdpConfig()
        }
    }

    inner class SignInIntentBuilder internal constructor() {
        private var theme = 0

        fun setAvailableProviders(idpConfigs: List<IdpConfig>): SignInIntentBuilder = this

        fun setTheme(theme: Int): SignInIntentBuilder = apply { this.theme = theme }

        /** FirebaseAuthUIActivityResultContract points it at SignInActivity in the app's package. */
        fun build(): Intent = Intent().putExtra(SignInActivity.EXTRA_THEME, theme)
    }

    fun createSignInIntentBuilder(): SignInIntentBuilder = SignInIntentBuilder()

    fun signOut(context: Context): Task<Void> {
        FirebaseAuth.getInstance().signOut()
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = AuthUI()

        @JvmStatic
        fun getInstance(): AuthUI = instance
    }
}
