/*
 * Hosts the app's navigation and bottom bar, and switches between logged-in and logged-out screens
 * as `Core.currentUI` emits. Each non-null state goes to `updateUI`, which swaps the bottom menu
 * and navigates from wherever the app currently is. The first such state also attaches a one-time
 * listener that hides the bar on chat and login screens. `onCreate` also configures Purchases with
 * the current user id, if any, and shows an alert on each `Core.onMessagesAdded` emission.
 */
package com.telralio.chatai

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.telralio.chatai.databinding.ActivityMainBinding
import com.telralio.chatai.extentions.Alerts
import com.telralio.chatai.extentions.StorageReferenceModelLoader
import com.telralio.chatai.model.AppUIState
import com.telralio.chatai.model.Core
import com.telralio.chatai.ui.initialLoading.InitialLoadingFragmentDirections
import com.telralio.chatai.ui.login.LoginFragmentDirections
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.bumptech.glide.Glide
import com.google.firebase.storage.StorageReference
import java.io.InputStream

class MainActivity : AppCompatActivity() {
    lateinit var binding: ActivityMainBinding
    /**
     * Set on the first non-null UI state so the destination listener is attached once; without it,
     * every later emission would add another listener.
     */
    private var destinationListenerAdded = false


    companion object {
        /**
         * Lets code without a context reach the live activity. It is null before the first
         * `onCreate` and after that instance is destroyed.
         */
        var requireActivityListener: (() -> Activity)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets GlideDownloader's StorageReference models load; without it every avatar shows the
        // error image.
        Glide.get(this).registry.prepend(StorageReference::class.java, InputStream::class.java, StorageReferenceModelLoader.Factory())
        binding = ActivityMainBinding.inflate(layoutInflater)

        setContentView(binding.root)
        this.supportActionBar?.hide()

        // `launchWhenStarted` suspends collection while the activity is below STARTED and resumes
        // it on start, so UI changes happen only while the views are visible.
        this.lifecycleScope.launchWhenStarted {
            Core.currentUI.collect { appUIState ->
                appUIState ?: return@collect
                updateUI(appUIState)

                if (!destinationListenerAdded) {
                    destinationListenerAdded = true


                    val navController = binding.navHostFragment.findNavController()

                    navController.addOnDestinationChangedListener { _, destination, _ ->
                        when (destination.id) {
                            R.id.chatFragment, R.id.loginFragment -> {
                                // Hide the bottom navigation bar
                               binding.bottomNavigation.visibility = View.GONE
                            }
                            else -> {
                                // Show the bottom navigation bar for other fragments
                                binding.bottomNavigation.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        // Each onCreate replaces this with the newest instance, so callers get the current
        // activity; onDestroy clears it while it still names this one.
        requireActivityListener = {
            this@MainActivity
        }


        Purchases.debugLogsEnabled = true
        // Only the id present at `onCreate` is used; when it is null, Purchases is configured
        // without an app user id.
        val userId = Core.currentUser.value?.id
        if (userId == null) {
            Purchases.configure(
                PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY").build()
            )
        } else {
            Purchases.configure(
                PurchasesConfiguration.Builder(this, "goog_REVENUECAT_API_KEY").appUserID(userId).build()
            )
        }


        this.lifecycleScope.launchWhenStarted {
            Core.onMessagesAdded.collect {
               // The emitted value is written straight into the alert text, for example 3 gives
               // "You receive 3 messages."
               Alerts.successAlert("You receive ${it} messages.", binding.root.context).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check matters during recreation: a newer instance's `onCreate` can replace
        // the lambda before this `onDestroy` runs, and that newer lambda must survive.
        if (requireActivityListener?.invoke() === this) requireActivityListener = null
    }

    /**
     * Replaces the bottom menu to match the state and moves to the matching start screen. It must
     * run on the main thread because it touches views.
     */
    fun updateUI(appUIState: AppUIState) {
        val navController = binding.navHostFragment.findNavController()
        // The size of the current menu tells which screen the app is coming from
        val previousCount = binding.bottomNavigation.menu.size()
        when (appUIState) {
            AppUIState.LOGGED_IN -> {
                binding.bottomNavigation.visibility = View.VISIBLE
                binding.bottomNavigation.menu.clear()
                binding.bottomNavigation.inflateMenu(R.menu.logged_in_menu)
                binding.bottomNavigation.setupWithNavController(navController)

                // Any navigation error, such as an action that is not valid from the current
                // destination, is swallowed; the menu swap above still stays in effect.
                kotlin.runCatching {
                    // A count of 0 is treated as the initial loading screen and 1 as the login
                    // screen. Any other count selects the discovery tab, which
                    // `setupWithNavController` turns into navigation.
                    when (previousCount) {
                        0 -> navController.navigate(InitialLoadingFragmentDirections.actionInitialLoadingFragmentToDiscoveryFragment())
                        1 -> navController.navigate(LoginFragmentDirections.actionLoginFragmentToDiscoveryFragment())
                        else -> binding.bottomNavigation.selectedItemId = R.id.discoveryFragment
                    }
                }
            }

            // The bar is hidden and its menu is swapped, so it is ready if the listener shows it
            // on another screen.
            AppUIState.LOGGED_OUT -> {
                binding.bottomNavigation.visibility = View.GONE
                binding.bottomNavigation.menu.clear()
                binding.bottomNavigation.inflateMenu(R.menu.logged_out_menu)
                binding.bottomNavigation.setupWithNavController(navController)

                kotlin.runCatching {
                    when (previousCount) {
                        0 -> navController.navigate(InitialLoadingFragmentDirections.actionInitialLoadingFragmentToLoginFragment())
                        else -> binding.bottomNavigation.selectedItemId = R.id.loginFragment
                    }
                }
            }

            else -> {}
        }


    }

}
