/*
 * Mirrors the top-products ranking state on the dashboard's products list. Loading dims the list
 * to half opacity. Success restores full opacity and passes the data to
 * DashboardFragment.updateRankingUI. Error only restores opacity.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding
import com.welmerio.monitor_ing.viewmodel.AdminRankingState

import kotlinx.coroutines.flow.FlowCollector

internal class AdminProductsRankingCollector(
    private val admin: LayoutAdminDashboardBinding,
    private val fragment: DashboardFragment
) : FlowCollector<AdminRankingState> {
    override suspend fun emit(state: AdminRankingState) {
        when (state) {
            is AdminRankingState.Idle -> Unit
            is AdminRankingState.Loading -> admin.rvTopProducts.alpha = 0.5f
            is AdminRankingState.Success -> {
                admin.rvTopProducts.alpha = 1f
                // The list, its empty-state label and the data go in together, so the fragment
                // handles both outcomes.
                fragment.updateRankingUI(
                    admin.rvTopProducts,
                    admin.tvEmptyProducts,
                    state.data
                )
            }

            is AdminRankingState.Error -> admin.rvTopProducts.alpha = 1f
        }
    }
}
