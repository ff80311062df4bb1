/*
 * Pushes each emitted character list into the discovery fragment's adapter grouped by category,
 * and treats a null list as a failed load by switching the adapter to its error state.
 */
package com.telralio.chatai.ui.discovery

import com.telralio.chatai.model.AiCharacter
import com.telralio.chatai.model.CharacterCategory
import kotlinx.coroutines.flow.FlowCollector

internal class CharactersCollector(private val fragment: DiscoveryFragment) :
    FlowCollector<List<AiCharacter>?> {
    override suspend fun emit(value: List<AiCharacter>?) {
        if (value == null) {
            fragment.adapter.setErrorState()
        } else {
            // A new mutable copy of the list is passed to the grouping helper.
            fragment.adapter.setCharactersCategory(
                CharacterCategory.groupCharactersByCategory(
                    value.toMutableList()
                )
            )
        }
    }
}
