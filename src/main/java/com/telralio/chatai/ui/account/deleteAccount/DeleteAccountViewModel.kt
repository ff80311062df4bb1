/*
 * Runs the account deletion call one at a time. It reports through a loading StateFlow and a
 * buffered channel of one-shot events.
 */
package com.telralio.chatai.ui.account.deleteAccount

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telralio.chatai.model.FirebaseFunctions
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class DeleteAccountViewModel : ViewModel() {

    private val _isLoading = MutableStateFlow(false)
    /**
     * The buffer keeps events sent while no collector is active. receiveAsFlow delivers each event
     * to only one collector, so an outcome is not replayed after rotation.
     */
    private val eventChannel = Channel<Event>(Channel.BUFFERED)

    val eventsFlow: Flow<Event> = eventChannel.receiveAsFlow()

    val isLoading: StateFlow<Boolean>
        get() = _isLoading

    fun deleteAccount() {
        // Ignores repeated taps while a deletion is still pending.
        if (isLoading.value) return
        _isLoading.value = true
        viewModelScope.launch {
            val error = FirebaseFunctions.deleteAccount()
            // Loading is cleared before either event is sent, so the indicator hides on success
            // and on failure.
            _isLoading.value = false
            if (error == null) {
                eventChannel.send(Event.AccountDeleted)
            } else {
                Log.e(this::class.java.name, "[deleteAccount] Cannot delete account. Error: ${error.localizedMessage}")
                eventChannel.send(Event.AccountDeletionError)
            }
        }
    }

    sealed class Event {
        object AccountDeleted : Event()
        object AccountDeletionError : Event()
    }

}
