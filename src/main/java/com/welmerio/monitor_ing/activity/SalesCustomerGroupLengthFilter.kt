/*
 * Wraps a string flow so collectors receive only values of three or more characters, dropping
 * shorter text, including empty text.
 */
package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SalesCustomerGroupLengthFilter(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SalesCustomerGroupLengthFilterCollector(collector))
    }
}
