/*
 * Turns each category value into a validation message, or null when it passes.
 */
package com.telralio.chatai.ui.addCharacter

import kotlinx.coroutines.flow.FlowCollector

class CategoryErrorCollector(
    private val downstream: FlowCollector<in String?>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val error = when {
            value.isNullOrBlank() -> "Category is required"
            // Branches run in order, so "Sci-Fi" passes the length check but fails the ASCII
            // letters-and-digits regex.
            value.length < 2 || value.length > 15 -> "Category should contain between 2 and 15 characters"
            !Regex("^[a-zA-Z0-9]+$").matches(value) -> "Category should contain only alphanumeric characters"
            else -> null
        }
        downstream.emit(error)
    }
}
