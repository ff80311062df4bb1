/*
 * Tests CharacterCategory.groupCharactersByCategory by building characters with testCharacter and
 * comparing the titles, member lists, averages and separated flags of the categories it returns.
 * Each test isolates one rule: membership and order within a category, the top-five average, the
 * order between categories, and when a category is marked separated.
 */
package com.telralio.chatai.model

import com.telralio.chatai.model.chat.ChatType
import org.junit.Assert.assertEquals
import org.junit.Test

/** Grouping characters by category, each category's top-5 average, and the order of the categories. */
class CharacterCategoryTest {

    @Test
    fun charactersGoIntoEveryCategoryTheyListMostMessagesFirst() {
        val a = testCharacter("a", 10, listOf("Anime", "Books"))
        val b = testCharacter("b", 30, listOf("Anime"))
        val none = testCharacter("none", 99, emptyList())
        val grouped = CharacterCategory.groupCharactersByCategory(mutableListOf(a, b, none))
        // The character with no categories appears in no group, and a, which lists two categories,
        // appears in both; within Anime, b (30 messages) comes before a (10).
        assertEquals(listOf("Anime" to listOf(b, a), "Books" to listOf(a)), grouped.map { it.title to it.characters })
    }

    @Test
    fun averageTakesTheTopFiveWithIntegerDivision() {
        // All six characters fall in the default Anime category, so single() also asserts that
        // exactly one category results.
        val counts = listOf(1, 9, 10, 11, 12, 14)
        val chars = counts.mapIndexed { i, n -> testCharacter("c$i", n) }.toMutableList()
        // top five: 14, 12, 11, 10, 9 -> 56 / 5; the sixth (1) is left out
        assertEquals(11, CharacterCategory.groupCharactersByCategory(chars).single().top5AverageMessageSent)
    }

    @Test
    fun categoriesByAverageDescendingTiesInFirstSeenOrder() {
        val chars = mutableListOf(
            testCharacter("low", 1, listOf("Low")),
            testCharacter("tie1", 5, listOf("Tie1")),
            testCharacter("high", 50, listOf("High")),
            testCharacter("tie2", 5, listOf("Tie2")),
        )
        // The averages are High 50, Tie1 5, Tie2 5 and Low 1, so Tie1 staying ahead of Tie2 shows
        // that equal averages keep their input order.
        assertEquals(listOf("High", "Tie1", "Tie2", "Low"), CharacterCategory.groupCharactersByCategory(chars).map { it.title })
    }

    @Test
    fun separatedWhenTheTopCharacterIsMainAI() {
        val chars = mutableListOf(
            testCharacter("main", 100, listOf("Main", "Mixed"), ChatType.MainAI),
            testCharacter("other", 5, listOf("Main", "Mixed")),
            testCharacter("top", 500, listOf("Mixed")),
        )
        // In Main the top character by messages is main (100, MainAI), so Main is separated; in
        // Mixed, top (500) outranks it, so Mixed is not, even though it contains the MainAI
        // character. Comparing maps ignores the order of the categories.
        val separated = CharacterCategory.groupCharactersByCategory(chars).associate { it.title to it.isThisSeparatedField }
        assertEquals(mapOf("Mixed" to false, "Main" to true), separated)
    }
}
