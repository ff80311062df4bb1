/*
 * Shows the current user's available message count, or 0 when there is no user.
 */
package com.telralio.chatai.ui.discovery

import com.telralio.chatai.model.User
import kotlinx.coroutines.flow.FlowCollector

internal class UserCollector(private val fragment: DiscoveryFragment) : FlowCollector<User?> {
    override suspend fun emit(value: User?) {
        fragment.binding.tvMessages.text = (value?.availableMessages ?: 0).toString()
    }
}
