package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes texts of three or more characters, plus blank ones: "ab" is dropped, "" passes.
 */
class ProductLengthFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val s = value as String
        // Let blank input through so the product list can be reset
        if (s.length >= 3 || s.isBlank()) collector.emit(value)
    }
}
