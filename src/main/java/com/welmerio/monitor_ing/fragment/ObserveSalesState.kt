/*
 * Suspends while it feeds each sales view model state to a SalesStateCollector.
 */
package com.welmerio.monitor_ing.fragment

suspend fun DashboardFragment.observeSalesState() {
    salesViewModel.uiState.collect(SalesStateCollector(this))
}
