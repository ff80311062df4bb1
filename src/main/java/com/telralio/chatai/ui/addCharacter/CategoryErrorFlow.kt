/*
 * Re-emits every upstream category value as its CategoryErrorCollector result, one output per
 * input.
 */
package com.telralio.chatai.ui.addCharacter

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CategoryErrorFlow(
    private val upstream: Flow<String?>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(CategoryErrorCollector(collector))
    }

}
