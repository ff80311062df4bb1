// Stand-in for FirebaseUI's sign-in result contract (see AuthUI.kt in this folder).
package com.firebase.ui.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class FirebaseAuthUIActivityResultContract : ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult>() {

    override fun createIntent(context: Context, input: Intent): Intent =
        Intent(input).setClassName(context, SignInActivity::class.java.name)

    /** A sign-in gives a response without error; leaving the screen gives none. */
    override fun parseResult(resultCode: Int, intent: Intent?): FirebaseAuthUIAuthenticationResult =
        FirebaseAuthUIAuthenticationResult(if (resultCode == Activity.RESULT_OK) IdpResponse(null) else null)
}

class FirebaseAuthUIAuthenticationResult(val idpResponse: IdpResponse?)

class IdpResponse(val error: Exception?)
