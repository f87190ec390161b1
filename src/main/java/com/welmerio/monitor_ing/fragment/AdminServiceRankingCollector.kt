/*
 * Applies the top-services ranking state to the services list. Loading sets its alpha to 0.5, and
 * Success and Error set it back to 1. Success also calls DashboardFragment.updateRankingUI with
 * the list, its empty-state label and the ranking data.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding
import com.welmerio.monitor_ing.viewmodel.AdminRankingState

import kotlinx.coroutines.flow.FlowCollector

internal class AdminServiceRankingCollector(
    private val admin: LayoutAdminDashboardBinding,
    private val fragment: DashboardFragment
) : FlowCollector<AdminRankingState> {
    override suspend fun emit(state: AdminRankingState) {
        when (state) {
            is AdminRankingState.Idle -> Unit
            is AdminRankingState.Loading ->
                admin.rvTopServices.alpha = 0.5f

            is AdminRankingState.Success -> {
                admin.rvTopServices.alpha = 1f
                // This is the same helper the products and salesmen collectors use, given the
                // services views.
                fragment.updateRankingUI(
                    admin.rvTopServices,
                    admin.tvEmptyServices,
                    state.data
                )
            }

            is AdminRankingState.Error -> {
                admin.rvTopServices.alpha = 1f
            }
        }
    }
}
