/*
 * Passes a string to the wrapped collector only if it has three or more characters.
 */
package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.FlowCollector

class CustomerGroupLengthFilterCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // For example, "ab" is dropped and "abc" is emitted.
        if (value.length >= 3) {
            collector.emit(value)
        }
    }
}
