/*
 * Gives the login screen's two navigation actions without arguments, one to discovery and one to
 * the privacy policy, wrapped as NavDirections from resource action ids.
 */
package com.telralio.chatai.ui.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telralio.chatai.R

class LoginFragmentDirections private constructor() {
  companion object {
    fun actionLoginFragmentToDiscoveryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_discoveryFragment)

    fun actionLoginFragmentToPrivacyPolicyFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_privacyPolicyFragment)
  }
}
