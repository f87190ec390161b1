/*
 * Mirrors the top-salesmen ranking state on its list in the admin layout. The list is dimmed to
 * 0.5 alpha while loading and returned to 1 on Success or Error. Only Success passes data to the
 * fragment's shared ranking helper.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding
import com.welmerio.monitor_ing.viewmodel.AdminRankingState

import kotlinx.coroutines.flow.FlowCollector

internal class AdminSalesmenRankingCollector(
    private val admin: LayoutAdminDashboardBinding,
    private val fragment: DashboardFragment
) : FlowCollector<AdminRankingState> {
    override suspend fun emit(state: AdminRankingState) {
        when (state) {
            is AdminRankingState.Idle -> Unit
            is AdminRankingState.Loading ->
                admin.rvTopSalesmen.alpha = 0.5f

            is AdminRankingState.Success -> {
                admin.rvTopSalesmen.alpha = 1f
                fragment.updateRankingUI(
                    admin.rvTopSalesmen,
                    admin.tvEmptySalesmen,
                    state.data
                )
            }

            is AdminRankingState.Error -> {
                // Error shows no message here, so the list stays with whatever content it had, at
                // full opacity.
                admin.rvTopSalesmen.alpha = 1f
            }
        }
    }
}
