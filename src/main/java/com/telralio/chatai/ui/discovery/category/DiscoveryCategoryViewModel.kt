/*
 * Keeps the characters of one category, taken from the shared character cache, and publishes them
 * as a StateFlow that a search query narrows by name.
 */
package com.telralio.chatai.ui.discovery.category

import androidx.lifecycle.ViewModel
import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.FirebaseFunctions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class DiscoveryCategoryViewModel(val category: String) : ViewModel() {
    /**
     * Computed once at construction, so characters added to the cache later do not appear; the
     * list is ordered by most messages sent, and filtering keeps that order.
     */
    private val characters : List<AiCharacter> =
        FirebaseFunctions.aiCharactersCache.filter { it.categories.contains(category) }.sortedByDescending { it.totalMessageSent }
    private val _filteredCharacterList = MutableStateFlow(characters)
    val filteredCharacterList: StateFlow<List<AiCharacter>> = _filteredCharacterList.asStateFlow()
    fun filterCharacters(searchQuery: String) {
        // Every search starts from the full category list, so a shorter query widens the results
        // again, and an empty query restores all characters.
        _filteredCharacterList.value = if (searchQuery.isEmpty()) {
            characters
        } else {
            characters.filter {
                it.name.contains(searchQuery, ignoreCase = true)
            }
        }
    }
}
