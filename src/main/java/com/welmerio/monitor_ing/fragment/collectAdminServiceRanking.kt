/*
 * Suspends while sending the admin view model's service ranking states to an
 * AdminServiceRankingCollector bound to the layout.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding

internal suspend fun collectAdminServiceRanking(
    fragment: DashboardFragment,
    admin: LayoutAdminDashboardBinding
) {
    fragment.adminViewModel.serviceState.collect(
        AdminServiceRankingCollector(admin, fragment)
    )
}
