package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.FlowCollector

class CustomerGroupBindingFilterCollector(
    private val collector: FlowCollector<String>,
    private val activity: SalesOrderActivity
) : FlowCollector<String> {
    /**
     * The completion flag is read from the live view when each value arrives.
     */
    override suspend fun emit(value: String) {
        // Skip text changes caused by picking a suggestion from the dropdown
        if (!activity.binding.spinnerCustomerGroup.isPerformingCompletion) {
            collector.emit(value)
        }
    }
}
