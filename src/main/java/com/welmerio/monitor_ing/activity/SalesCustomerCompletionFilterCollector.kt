package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only typed text, skipping changes of the customer field caused by completion.
 */
class SalesCustomerCompletionFilterCollector<T>(
    private val collector: FlowCollector<T>, private val activity: SalesActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Ignore text changes caused by the dropdown filling in a selected suggestion
        if (!activity.binding.spinnerCustomer.isPerformingCompletion) collector.emit(value)
    }
}
