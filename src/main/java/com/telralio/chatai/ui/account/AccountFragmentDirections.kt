/*
 * Wraps each navigation action from the account screen in a NavDirections that carries no
 * arguments.
 */
package com.telralio.chatai.ui.account

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telralio.chatai.R

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class AccountFragmentDirections private constructor() {
  companion object {
    fun actionAccountFragmentToPaymentFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_paymentFragment)

    fun actionAccountFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_privacyPolicyFragment)

    fun actionAccountFragmentToDeleteAccountFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_deleteAccountFragment)

    fun actionAccountFragmentToSupportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_supportFragment)

    fun actionAccountFragmentToAboutFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_accountFragment_to_aboutFragment)
  }
}
