/*
 * Supplies the two navigation actions that leave the initial loading screen, one to login and one
 * to discovery, as NavDirections without arguments built from resource action ids.
 */
package com.telralio.chatai.ui.initialLoading

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telralio.chatai.R

class InitialLoadingFragmentDirections private constructor() {
  companion object {
    fun actionInitialLoadingFragmentToLoginFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initialLoadingFragment_to_loginFragment)

    fun actionInitialLoadingFragmentToDiscoveryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_initialLoadingFragment_to_discoveryFragment)
  }
}
