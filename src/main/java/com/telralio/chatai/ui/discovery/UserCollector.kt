package com.telralio.chatai.ui.discovery

import com.telralio.chatai.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserCollector(private val fragment: DiscoveryFragment) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        // For a null user the label reads "null", because toString is called on the null result.
        fragment.binding.tvMessages.text = value?.availableMessages.toString()
    }
}
