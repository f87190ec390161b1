/*
 * Suspends while it feeds each Kasir view model state to a KasirStateCollector.
 */
package com.welmerio.monitor_ing.fragment

suspend fun DashboardFragment.observeKasirState() {
    kasirViewModel.uiState.collect(KasirStateCollector(this))
}
