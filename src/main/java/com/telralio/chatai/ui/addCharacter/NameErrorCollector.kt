/*
 * Turns each name value into a validation message, or null when it passes.
 */
package com.telralio.chatai.ui.addCharacter

import kotlinx.coroutines.flow.FlowCollector

class NameErrorCollector(
    private val downstream: FlowCollector<in String?>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        // Length and pattern see the trimmed text, so "  A  " becomes "A" and fails the length
        // check.
        val trimmed = value?.trim()
        val error = when {
            trimmed.isNullOrBlank() -> "Name is required"
            trimmed.length < 2 || trimmed.length > 20 -> "Name should contain between 2 and 20 characters"
            // Allows single spaces between alphanumeric runs: "Ann Lee" passes, "Ann  Lee" fails.
            !Regex("^[a-zA-Z0-9]+(?:\\s[a-zA-Z0-9]+)*$").matches(trimmed) -> "Name should contain only alphanumeric characters and spaces"
            else -> null
        }
        downstream.emit(error)
    }
}
