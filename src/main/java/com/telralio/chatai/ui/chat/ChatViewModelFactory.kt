package com.telralio.chatai.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telralio.chatai.model.AiCharacter

/**
 * Passes the chat's navigation arguments to ChatViewModel, the only view model it builds.
 */
class ChatViewModelFactory(
    private val aiCharacterId: String,
    private val privateAiCharacter: AiCharacter?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChatViewModel(aiCharacterId, privateAiCharacter) as T
    }
}
