/*
 * Wraps a string flow so collectors skip values emitted while the customer dropdown is completing
 * a suggestion, checked at each emission.
 */
package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SalesCustomerCompletionFilter(private val upstream: Flow<String>, private val activity: SalesActivity) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SalesCustomerCompletionFilterCollector(collector, activity))
    }
}
