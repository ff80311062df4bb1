/*
 * Asks the user to confirm account deletion, hands the request to the view model, and reacts to
 * the outcome. Confirming the dialog calls deleteAccount. The fragment then collects two view
 * model flows. The first carries one-shot events: success signs the user out through FirebaseUI,
 * and failure shows an error alert. The second is the loading state, which toggles the progress
 * indicator. Both collectors run in the view lifecycle scope, so they pause while the view is
 * stopped and end with the view.
 */
package com.telralio.chatai.ui.account.deleteAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.R
import com.telralio.chatai.databinding.FragmentDeleteAccountBinding
import com.telralio.chatai.extentions.Alerts
import com.firebase.ui.auth.AuthUI
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class DeleteAccountFragment : Fragment() {

    lateinit var binding: FragmentDeleteAccountBinding
    private lateinit var viewModel: DeleteAccountViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(DeleteAccountViewModel::class.java)
        binding = FragmentDeleteAccountBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls need the lateinit binding and viewModel that onCreateView has just assigned.
        initListeners()
        setupCollectors()
    }

    private fun initListeners() {
        binding.ibBack.setOnClickListener { findNavController().popBackStack() }
        binding.btnDeleteAccount.setOnClickListener {
            MaterialAlertDialogBuilder(requireContext()).apply {
                setTitle(getString(R.string.account_delete_confirmation_title))
                setMessage(getString(R.string.account_delete_confirmation_description))
                // A null listener means No only dismisses the dialog, so only Yes starts deletion.
                setNegativeButton(getString(R.string.global_no), null)
                setPositiveButton(getString(R.string.global_yes)) { _, _ ->
                    viewModel.deleteAccount()
                }
            }.show()
        }
    }

    private fun setupCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    DeleteAccountViewModel.Event.AccountDeleted -> {
                        // The returned sign-out task is not observed here, so this screen does
                        // nothing further itself.
                        AuthUI.getInstance().signOut(requireContext())
                    }
                    DeleteAccountViewModel.Event.AccountDeletionError -> {
                        Alerts.errorAlert(getString(R.string.account_not_deleted_error), requireContext()).show()
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // Because isLoading is a StateFlow, collection applies the current value at once,
            // which restores the indicator after the view is recreated.
            viewModel.isLoading.collect { isLoading ->
                binding.loadingIndicator.isVisible = isLoading
            }
        }
    }

}
