/*
 * Wraps a string flow so values shorter than three characters are dropped by
 * CustomerGroupLengthFilterCollector before reaching the collector.
 */
package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomerGroupLengthFilterFlow(
    private val flow: Flow<String>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CustomerGroupLengthFilterCollector(collector))
    }
}
