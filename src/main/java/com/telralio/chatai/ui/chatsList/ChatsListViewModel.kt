/*
 * Keeps the current user's chats ready for the chats list screen. A combined flow over the current
 * user and the search query writes its result into a state flow. The collector started in init
 * keeps it running for the ViewModel's lifetime.
 */
package com.telralio.chatai.ui.chatsList

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telralio.chatai.model.Core
import com.telralio.chatai.model.chat.ChatInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ChatsListViewModel : ViewModel() {

    private val _filteredChatsList = MutableStateFlow<List<ChatInfo>?>(null)
    val filteredChatsList: StateFlow<List<ChatInfo>?> = _filteredChatsList.asStateFlow()

    var searchQuery = MutableStateFlow("")

    // Recomputes the visible chats whenever the user or the search query changes
    private val chatsFilter: Flow<Unit> =
        combine(Core.currentUser, searchQuery) { currentUser, query ->
            val allChatsList = currentUser?.chatInfo

            // A missing user or a user with no chats yields null rather than an empty list.
            if (allChatsList.isNullOrEmpty()) {
                _filteredChatsList.value = null
                return@combine
            }

            if (query.isEmpty()) {
                _filteredChatsList.value = allChatsList.sortedByDescending { it.lastMessageDate }
                return@combine
            }

            // Matches ignore case, so a query of "ai" matches "Chat AI". Filtered results keep the
            // stored order and are not sorted by last message date.
            val filteredChatsList = allChatsList.filter { chatInfo ->
                chatInfo.chatName.contains(query, ignoreCase = true)
            }

            _filteredChatsList.value = filteredChatsList
        }

    init {
        viewModelScope.launch {
            chatsFilter.collect()
        }
    }

}
