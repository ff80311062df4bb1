/*
 * Turns each short description into a validation message, or null when it passes.
 */
package com.telralio.chatai.ui.addCharacter

import kotlinx.coroutines.flow.FlowCollector

class ShortDescriptionErrorCollector(
    private val downstream: FlowCollector<in String?>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val error = when {
            value.isNullOrBlank() -> "Short description is required"
            // Any characters are allowed; only length counts, untrimmed, so 501 characters fails.
            value.length < 2 || value.length > 500 -> "Short description should contain between 2 and 500 characters"
            else -> null
        }
        downstream.emit(error)
    }
}
