package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only text the user typed, skipping changes of the customer group field caused by
 * completion.
 */
class SalesCustomerGroupCompletionFilterCollector<T>(
    private val collector: FlowCollector<T>, private val activity: SalesActivity
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Ignore text changes caused by the dropdown filling in a selected suggestion
        if (!activity.binding.spinnerCustomerGroup.isPerformingCompletion) collector.emit(value)
    }
}
