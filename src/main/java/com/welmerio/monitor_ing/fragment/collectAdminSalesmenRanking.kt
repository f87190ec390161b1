/*
 * Suspends while sending the admin view model's salesmen ranking states to an
 * AdminSalesmenRankingCollector bound to the layout.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding

internal suspend fun collectAdminSalesmenRanking(
    fragment: DashboardFragment,
    admin: LayoutAdminDashboardBinding
) {
    fragment.adminViewModel.salesmenState.collect(
        AdminSalesmenRankingCollector(admin, fragment)
    )
}
