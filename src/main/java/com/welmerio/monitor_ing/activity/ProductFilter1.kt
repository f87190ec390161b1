package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow operator applying the product length rule, which lets blank text through.
 */
class ProductFilter1(private val upstream: Flow<String>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ProductFilter1Collector(collector))
    }
}
