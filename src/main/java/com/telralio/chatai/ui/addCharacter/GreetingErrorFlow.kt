/*
 * Re-emits every upstream greeting value as its GreetingErrorCollector result, one output per
 * input.
 */
package com.telralio.chatai.ui.addCharacter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GreetingErrorFlow(
    private val upstream: Flow<String?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(GreetingErrorCollector(collector))
    }

}
