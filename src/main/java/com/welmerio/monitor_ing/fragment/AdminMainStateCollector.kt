/*
 * Renders the admin dashboard's main state onto the bound layout. Each AdminMainState from the
 * flow drives the refresh spinner, the shimmer placeholder, the summary and the line chart through
 * helpers on DashboardFragment. Idle changes nothing.
 */
package com.welmerio.monitor_ing.fragment

import android.widget.Toast

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding
import com.welmerio.monitor_ing.viewmodel.AdminMainState

import kotlinx.coroutines.flow.FlowCollector

internal class AdminMainStateCollector(
    private val admin: LayoutAdminDashboardBinding,
    private val fragment: DashboardFragment
) : FlowCollector<AdminMainState> {
    override suspend fun emit(state: AdminMainState) {
        when (state) {
            is AdminMainState.Idle -> Unit
            is AdminMainState.Loading -> {
                admin.swipeRefresh.isRefreshing = true
                fragment.toggleShimmer(true, admin.shimmerView, admin.mainContent)
            }

            is AdminMainState.Success -> {
                // Success and Error both stop the spinner and hide the shimmer first, so a
                // finished load never leaves the loading indicators showing.
                admin.swipeRefresh.isRefreshing = false
                fragment.toggleShimmer(false, admin.shimmerView, admin.mainContent)
                // The summary is filled before the chart is built, and both read from the same
                // root view.
                fragment.updateSummaryUI(state.summary, admin.root)
                fragment.setupLineChart(admin.root, state.chartData)
            }

            is AdminMainState.Error -> {
                admin.swipeRefresh.isRefreshing = false
                fragment.toggleShimmer(false, admin.shimmerView, admin.mainContent)
                // Error shows only a short toast and does not touch the summary or chart.
                Toast
                    .makeText(
                        fragment.requireContext(),
                        state.message,
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }
}
