/*
 * Suspends while passing each emission of the admin view model's main state to a new
 * AdminMainStateCollector bound to this layout.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding

internal suspend fun collectAdminMainState(
    fragment: DashboardFragment,
    admin: LayoutAdminDashboardBinding
) {
    fragment.adminViewModel.mainState.collect(
        AdminMainStateCollector(
            admin,
            fragment
        )
    )
}
