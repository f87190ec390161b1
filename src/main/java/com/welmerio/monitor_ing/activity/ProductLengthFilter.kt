/*
 * Wraps a string flow so collectors receive only values of three or more characters, or blank
 * ones.
 */
package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductLengthFilter(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ProductLengthFilterCollector(collector))
    }
}
