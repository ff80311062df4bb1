/*
 * Each validator turns a flow of field values into a flow of error messages, and errors passes a
 * list of inputs through one validator and collects every output in order. A null output means the
 * value passed, so each expected list pairs one message or null with each input. The cases probe
 * the blank check, both ends of the length range, one past the upper end, and the character rules.
 */
package com.telralio.chatai.ui.addCharacter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The add form's validators, through the error flows that AddCharacterViewModel builds. */
class FormValidatorsTest {

    /**
     * runBlocking collects the whole finite flow, so there is one result per input, in input
     * order.
     */
    private fun errors(flow: (Flow<String?>) -> Flow<String?>, vararg values: String?) =
        runBlocking { flow(values.asFlow()).toList() }

    /**
     * 20 characters is the upper length limit for both username and name.
     */
    private val a20 = "a".repeat(20)

    @Test
    fun username() {
        val length = "Username should contain between 2 and 20 characters"
        assertEquals(
            listOf("Please set your username", length, null, null, length, "Username should contain only alphanumeric characters"),
            errors(::UsernameErrorFlow, " ", "a", "ab", a20, a20 + "a", "ab_c")
        )
    }

    @Test
    fun nameIsTrimmedAndAllowsSingleSpacesBetweenWords() {
        val length = "Name should contain between 2 and 20 characters"
        val chars = "Name should contain only alphanumeric characters and spaces"
        assertEquals(
            listOf("Name is required", length, null, null, length, null, chars),
            errors(::NameErrorFlow, "  ", " a ", " ab ", a20, a20 + "a", "Bo b", "Bo  b")
        )
    }

    @Test
    fun greetingCountsUntrimmedCharactersUpTo300() {
        val length = "Greeting should contain between 2 and 300 characters"
        assertEquals(
            listOf("Greeting is required", length, null, null, length),
            errors(::GreetingErrorFlow, "  ", "a", " !", "a".repeat(300), "a".repeat(301))
        )
    }

    @Test
    fun shortDescriptionUpTo500() {
        val length = "Short description should contain between 2 and 500 characters"
        assertEquals(
            listOf("Short description is required", length, null, null, length),
            errors(::ShortDescriptionErrorFlow, null, "a", "ab", "a".repeat(500), "a".repeat(501))
        )
    }

    @Test
    fun categoryIsAlphanumericWithoutSpaces() {
        val length = "Category should contain between 2 and 15 characters"
        assertEquals(
            listOf("Category is required", length, null, null, length, "Category should contain only alphanumeric characters"),
            errors(::CategoryErrorFlow, "", "a", "ab", "SciFi".repeat(3), "SciFi".repeat(3) + "a", "Sci fi")
        )
    }
}
