/*
 * Wraps a string flow so each upstream value goes through CustomerGroupBindingFilterCollector,
 * which drops text changes made while spinnerCustomerGroup performs a completion.
 */
package com.welmerio.monitor_ing.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CustomerGroupBindingFilterFlow(
    private val flow: Flow<String>,
    private val activity: SalesOrderActivity
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(CustomerGroupBindingFilterCollector(collector, activity))
    }
}
