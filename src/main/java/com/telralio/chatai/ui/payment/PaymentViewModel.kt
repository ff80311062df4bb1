/*
 * Loads the packages of the "DefaultOfferings" offering from RevenueCat once, when the view model
 * is created, and exposes them as a state flow. buyProduct starts a purchase only when
 * MainActivity's listener supplies an activity and the RevenueCat user is not anonymous. Each
 * outcome is sent as an Event into a buffered channel, and the UI reads it through eventsFlow.
 */
package com.telralio.chatai.ui.payment

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telralio.chatai.MainActivity
import com.telralio.chatai.model.Core
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.purchasePackageWith
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PaymentViewModel : ViewModel() {

    /**
     * receiveAsFlow hands each event to exactly one collector, so events are not broadcast. Sends
     * wait only once the buffer is full.
     */
    internal val eventChannel = Channel<Event>(Channel.BUFFERED)
    /**
     * Null until offerings arrive. It stays null if the fetch fails or the "DefaultOfferings" key
     * is absent.
     */
    private val _offerings = MutableStateFlow<List<Package>?>(null)
    val offerings: StateFlow<List<Package>?> = _offerings.asStateFlow()
    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    sealed class Event {
        object SuccessfullPayment: Event()
        object PurchasesNotLoggedIn: Event()
        data class ErrorWhileProcessingPurchase(val description: String): Event()
    }

    init {
        Purchases.sharedInstance.getOfferingsWith(
            onError = {
                Log.e(javaClass.simpleName, "Error while getting offerings")
            },
            onSuccess = {
                Log.e(javaClass.simpleName, "Receive offerings")
                _offerings.value = it["DefaultOfferings"]?.availablePackages
            }
        )
    }

    fun buyProduct(packageToBuy: Package) {
        // If the listener or the activity it returns is null, nothing happens and no event is
        // emitted.
        MainActivity.requireActivityListener?.invoke()?.let { activity ->
            if (Purchases.sharedInstance.isAnonymous) {
                Log.e(javaClass.simpleName, "Cannot buy product, purchases is not logged in")
                viewModelScope.launch {
                    eventChannel.send(Event.PurchasesNotLoggedIn)
                }
            } else {
                Purchases.sharedInstance.purchasePackageWith(
                    activity = activity,
                    packageToPurchase = packageToBuy,
                    onError = { error, userCancelled ->
                        Log.e(
                            javaClass.simpleName,
                            "Error while buying product. Error: ${error.message}. UserUID: ${Core.currentUser.value?.id}"
                        )
                        viewModelScope.launch {
                            // Sent for every purchase error, including user cancellation, because
                            // userCancelled is not checked.
                            eventChannel.send(Event.ErrorWhileProcessingPurchase(error.message))
                        }
                    },
                    onSuccess = { product, customerInfo ->
                        Log.d(javaClass.simpleName, "Successfully buy product")
                        viewModelScope.launch {
                            eventChannel.send(Event.SuccessfullPayment)
                        }
                    }
                )
            }
        }
    }
}
