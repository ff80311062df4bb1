package com.telralio.chatai.ui.editCharacter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telralio.chatai.model.AiCharacter

/**
 * Passes the edited character to EditCharacterViewModel, the only view model it builds.
 */
class EditCharacterViewModelFactory(
    private val aiCharacter: AiCharacter
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return EditCharacterViewModel(aiCharacter) as T
    }
}
