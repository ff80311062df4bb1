/*
 * Turns each greeting value into a validation message, or null when it passes.
 */
package com.telralio.chatai.ui.addCharacter

import kotlinx.coroutines.flow.FlowCollector

class GreetingErrorCollector(
    private val downstream: FlowCollector<in String?>
) : FlowCollector<String?> {

    override suspend fun emit(value: String?) {
        val error = when {
            value.isNullOrBlank() -> "Greeting is required"
            // Length counts untrimmed characters: "  " hits the blank branch, but " a" passes with
            // length 2.
            value.length < 2 || value.length > 300 -> "Greeting should contain between 2 and 300 characters"
            else -> null
        }
        downstream.emit(error)
    }
}
