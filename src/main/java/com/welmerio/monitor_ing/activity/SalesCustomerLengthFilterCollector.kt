/*
 * Forwards a value only if it has three or more characters; a non-String value fails the cast.
 */
package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.FlowCollector

class SalesCustomerLengthFilterCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if ((value as String).length >= 3) collector.emit(value)
    }
}
