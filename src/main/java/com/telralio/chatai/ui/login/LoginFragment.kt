/*
 * Shows the login screen and starts a Google sign-in through FirebaseUI when the sign-up button is
 * tapped. onCreateView creates the view model and the binding, then wires the two click listeners.
 * The launcher registered when the fragment is constructed receives the sign-in result, and only a
 * failure produces visible feedback, in the form of an error alert. Tapping the licence agreement
 * text navigates to the privacy policy screen.
 */
package com.telralio.chatai.ui.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.R
import com.telralio.chatai.databinding.FragmentLoginBinding
import com.telralio.chatai.extentions.Alerts
import com.firebase.ui.auth.AuthUI
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract

class LoginFragment : Fragment() {
    private lateinit var viewModel: LoginViewModel
    private lateinit var binding: FragmentLoginBinding
    /**
     * Registered as a field initialiser because registerForActivityResult must be called before
     * the fragment is created; a null error, as on success or cancellation, shows nothing.
     */
    private val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        FirebaseAuthUIActivityResultContract()
    ) { res ->
        val error = res.idpResponse?.error
        error?.let { Alerts.errorAlert(it.localizedMessage ?: getString(R.string.global_error), requireContext()).show() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding = FragmentLoginBinding.inflate(inflater)

        // Listeners are set only after the binding is inflated, because they refer to its views.
        setupListeners()

        return binding.root
    }

    private fun setupListeners() {
        binding.btnSignUp.setOnClickListener {
            showFirebaseUI()
        }

        binding.tvLincenseAgreement.setOnClickListener {
            findNavController().navigate(
                LoginFragmentDirections.actionLoginFragmentToPrivacyPolicyFragment()
            )
        }
    }

    private fun showFirebaseUI() {
        // Choose authentication providers
        val providers = arrayListOf(
            AuthUI.IdpConfig.GoogleBuilder().build()
        )

        // Create and launch sign-in intent
        val signInIntent = AuthUI.getInstance()
            .createSignInIntentBuilder()
            .setAvailableProviders(providers)
            .setTheme(R.style.Theme_ChatAI)
            .build()
        signInLauncher.launch(signInIntent)
    }
}
