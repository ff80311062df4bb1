/*
 * Turns one-off view model events into UI feedback. A characters download error shows an error
 * alert with a localized message.
 */
package com.telralio.chatai.ui.discovery

import com.telralio.chatai.R
import com.telralio.chatai.extentions.Alerts
import com.telralio.chatai.ui.discovery.DiscoveryViewModel.Event
import kotlinx.coroutines.flow.FlowCollector

internal class EventCollector(private val fragment: DiscoveryFragment) : FlowCollector<Event> {
    override suspend fun emit(value: Event) {
        when (value) {
            is Event.CharactersDownloadError -> {
                // requireContext throws if the fragment is no longer attached.
                Alerts.errorAlert(
                    fragment.getString(R.string.discovery_impossible_download_characters_error),
                    fragment.requireContext()
                ).show()
            }
        }
    }

}
