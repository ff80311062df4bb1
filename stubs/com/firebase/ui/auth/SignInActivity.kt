// Stand-in for FirebaseUI's sign-in screen (see AuthUI.kt in this folder): an e-mail field, which is
// required, and a button that signs that e-mail's user in to the Auth stand-in and finishes with RESULT_OK.
// Its views are built in code, so it needs no resources.
package com.firebase.ui.auth

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.google.firebase.auth.FirebaseAuth

class SignInActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getIntExtra(EXTRA_THEME, 0).takeIf { it != 0 }?.let { setTheme(it) }
        super.onCreate(savedInstanceState)

        val padding = (24 * resources.displayMetrics.density).toInt()
        val email = EditText(this).apply {
            id = EMAIL_FIELD_ID
            hint = "E-mail"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
        val signIn = Button(this).apply {
            id = SIGN_IN_BUTTON_ID
            text = "Sign in"
            setOnClickListener {
                val address = email.text.toString().trim()
                if (address.isEmpty()) {
                    email.error = "Enter your e-mail"
                } else {
                    FirebaseAuth.getInstance().signIn(address)
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(email)
            addView(signIn)
        })
    }

    companion object {
        internal const val EXTRA_THEME = "theme"

        /** View ids, so tests can find the e-mail field and the button. */
        const val EMAIL_FIELD_ID = 1
        const val SIGN_IN_BUTTON_ID = 2
    }
}
