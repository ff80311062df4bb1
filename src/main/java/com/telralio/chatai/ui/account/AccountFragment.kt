/*
 * Shows the signed-in user's email and avatar, keeps the available-message count in step with
 * Core.currentUser, and sends button taps to other screens. onCreateView builds the ViewModel and
 * binding, then setupUI reads FirebaseAuth once, setupListeners wires the navigation and log-out
 * buttons, and setupObservers collects the user flow. The binding must exist before those three
 * calls, since each of them reads its views.
 */
package com.telralio.chatai.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.R
import com.telralio.chatai.databinding.FragmentAccountBinding
import com.telralio.chatai.extentions.GlideDownloader
import com.telralio.chatai.model.Core
import com.firebase.ui.auth.AuthUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth

class AccountFragment : Fragment() {

    /**
     * Set only in onCreateView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccountBinding
    private lateinit var viewModel: AccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Scoped to this fragment, so the same instance survives configuration changes while the
        // fragment lives.
        viewModel = ViewModelProvider(this)[AccountViewModel::class.java]

        // Inflated without a parent; the view is attached to the container by the fragment
        // machinery once onCreateView returns it.
        binding = FragmentAccountBinding.inflate(inflater)

        setupUI()
        setupListeners()
        setupObservers()

        return binding.root
    }

    private fun setupUI() {
        // Load user email and avatar
        binding.tvUserEmail.text = FirebaseAuth.getInstance().currentUser?.email ?: "Email not found"

        // A user with no photo, or no signed-in user at all, gets the bundled placeholder drawable
        // instead of a download.
        val userAvatar = FirebaseAuth.getInstance().currentUser?.photoUrl
        if (userAvatar == null) {
            binding.ivAvatar.setImageResource(R.drawable.person)
        } else {
            GlideDownloader.downloadAvatar(binding.ivAvatar, userAvatar)
        }

    }

    private fun setupObservers() {
        // Tied to the view lifecycle, so collecting pauses while the view is stopped and ends when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Core.currentUser.collect {
                // A null user shows "0"; a user with availableMessages of 12 shows "12".
                binding.tvMessagesCount.text = "${it?.availableMessages ?: 0}"
            }
        }
    }

    private fun setupListeners() {
        binding.btnTopUp.setOnClickListener {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToPaymentFragment())
        }

        binding.btnAbout.setOnClickListener {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToAboutFragment())
        }

        binding.btnSupport.setOnClickListener {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToSupportFragment())
        }

        binding.btnLicenseAgreement.setOnClickListener {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToPrivacyPolicyFragment())
        }

        binding.btnDeleteAccount.setOnClickListener {
            findNavController().navigate(AccountFragmentDirections.actionAccountFragmentToDeleteAccountFragment())
        }

        // Sign-out runs only on Yes; No has a null listener, so it just dismisses the dialog.
        binding.btnLogOut.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.account_log_out_confirmation_title))
                .setMessage(getString(R.string.account_log_out_confirmation_description))
                .setNegativeButton(getString(R.string.global_no), null)
                .setPositiveButton(getString(R.string.global_yes)) { _, _ ->
                    AuthUI.getInstance().signOut(requireContext())
                }
                .show()
        }
    }
}
