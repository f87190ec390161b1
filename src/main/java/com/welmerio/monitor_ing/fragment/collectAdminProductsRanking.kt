/*
 * Suspends while passing each products ranking state from the admin view model to a new
 * AdminProductsRankingCollector for the given layout.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding

internal suspend fun collectAdminProductsRanking(
    fragment: DashboardFragment,
    admin: LayoutAdminDashboardBinding
) {
    fragment.adminViewModel.productsState.collect(
        AdminProductsRankingCollector(
            admin,
            fragment
        )
    )
}
