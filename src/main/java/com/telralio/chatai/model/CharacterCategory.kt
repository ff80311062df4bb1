/*
 * Groups characters under every category they list. Each group is sorted by message count, highest
 * first, and the groups are then ordered by the average message count of their top five
 * characters.
 */
package com.telralio.chatai.model

import com.telralio.chatai.model.chat.ChatType

class CharacterCategory(
    val title: String,
    val characters: MutableList<AiCharacter>,
    val isThisSeparatedField: Boolean
) {
    /**
     * Uses integer division; for example, counts of 10, 7 and 4 give 21 / 3 = 7.
     */
    val top5AverageMessageSent: Int

    init {
        // These are the top five only because groupCharactersByCategory sorts each list in
        // descending order before construction.
        val list = characters.take(5)
        val sum = list.sumOf { it.totalMessageSent }
        top5AverageMessageSent = sum / list.size
    }

    companion object {
        fun groupCharactersByCategory(characters: MutableList<AiCharacter>): MutableList<CharacterCategory> {
            val grouped: MutableList<CharacterCategory> = mutableListOf()

            val categoryMap = mutableMapOf<String, MutableList<AiCharacter>>()

            for (character in characters) {
                // A character with several categories is added to each of those lists, and a
                // character with no categories appears in none.
                for (category in character.categories) {
                    val characterList = categoryMap.getOrPut(category) { mutableListOf() }
                    characterList.add(character)
                }
            }

            for (entry in categoryMap) {
                if (entry.value.size > 1) {
                    entry.value.sortByDescending { it.totalMessageSent }
                }
            }

            for (entry in categoryMap) {
                grouped.add(
                    CharacterCategory(
                        entry.key,
                        entry.value,
                        entry.value.firstOrNull()?.chatType == ChatType.MainAI
                    )
                )
            }

            // The result is a new list. Groups with equal averages keep the map's insertion order,
            // because the map preserves insertion order and the sort is stable.
            return grouped.sortedByDescending { it.top5AverageMessageSent }.toMutableList()
        }
    }
}
