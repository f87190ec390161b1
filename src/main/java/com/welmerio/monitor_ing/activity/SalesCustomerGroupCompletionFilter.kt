package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps each collection in SalesCustomerGroupCompletionFilterCollector, which reads the field's state at every
 * emit.
 */
class SalesCustomerGroupCompletionFilter(private val upstream: Flow<String>, private val activity: SalesActivity) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SalesCustomerGroupCompletionFilterCollector(collector, activity))
    }
}
