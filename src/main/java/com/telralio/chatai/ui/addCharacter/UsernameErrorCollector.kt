/*
 * Turns each username value into a validation message, or null when it passes.
 */
package com.telralio.chatai.ui.addCharacter

import kotlinx.coroutines.flow.FlowCollector

class UsernameErrorCollector(
    private val downstream: FlowCollector<in String?>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val error = when {
            value.isNullOrBlank() -> "Please set your username"
            // Branches run in order, so "a" gets the length message, while "bob_1" passes length
            // and fails the ASCII letters-and-digits regex.
            value.length < 2 || value.length > 20 -> "Username should contain between 2 and 20 characters"
            !Regex("^[a-zA-Z0-9]+$").matches(value) -> "Username should contain only alphanumeric characters"
            else -> null
        }
        downstream.emit(error)
    }
}
