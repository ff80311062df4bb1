/*
 * Shows the purchasable packages from PaymentViewModel in a list, sends a tapped package to
 * buyProduct, and turns the view model's events into alert dialogs. The view model is created in
 * onCreateView before the collectors that read it are started. All three collectors run on the
 * view's lifecycle scope, so they pause while the view is below STARTED and stop when the view is
 * destroyed. A success dialog is remembered so that the next emission of Core.onMessagesAdded can
 * close it.
 */
package com.telralio.chatai.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.telralio.chatai.R
import com.telralio.chatai.databinding.FragmentPaymentBinding
import com.telralio.chatai.extentions.Alerts
import com.telralio.chatai.model.Core

class PaymentFragment : Fragment() {

    private lateinit var viewModel: PaymentViewModel
    private lateinit var binding: FragmentPaymentBinding
    /**
     * The lambda reads the lateinit viewModel only when a row is tapped, and rows exist only after
     * onCreateView has assigned it.
     */
    val adapter = PaymentProductsAdapter(clickListener = PaymentProductsAdapter.ClickListener {
        viewModel.buyProduct(it)
    })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This must run before initCollectors, because the collectors access viewModel at once
        // when they start.
        viewModel = ViewModelProvider(this).get(PaymentViewModel::class.java)
        binding = FragmentPaymentBinding.inflate(inflater)

        initUI()
        initCollectors()
        initListeners()

        return binding.root
    }

    private fun initUI() {
        binding.rvProducts.adapter = adapter
    }

    private fun initListeners() {
        binding.ibBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initCollectors() {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.offerings.collect {
                // A null offerings value becomes an empty list, which clears the list on screen.
                adapter.data = it ?: emptyList()
            }
        }

        // Success dialog that gets closed once new messages arrive
        var messageToDismiss: AlertDialog? = null
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow.collect { event ->
                when (event) {
                    is PaymentViewModel.Event.SuccessfullPayment -> {
                        // Only the latest success dialog is stored, so a newer success replaces
                        // the reference held for the messages collector.
                        messageToDismiss = Alerts.successAlert(
                            getString(R.string.payment_successful),
                            requireContext()
                        ).show()
                    }
                    is PaymentViewModel.Event.PurchasesNotLoggedIn -> {
                        // Error dialogs are not stored, so new messages do not close them.
                        Alerts.errorAlert(
                            getString(R.string.payment_revenue_cat_login_error),
                            requireContext()
                        ).show()
                    }
                    is PaymentViewModel.Event.ErrorWhileProcessingPurchase -> {
                        Alerts.errorAlert(
                            event.description,
                            requireContext()
                        ).show()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            Core.onMessagesAdded.collect {
                messageToDismiss?.dismiss()
            }
        }
    }
}
