package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts each admin dashboard section as its own child coroutine of the given scope.
fun DashboardFragment.loadAdminDashboard(
    scope: CoroutineScope,
    admin: LayoutAdminDashboardBinding
) {
    // Sections load concurrently, and a failure in one cancels its siblings unless the scope's job
    // is a SupervisorJob.
    scope.launch {
        loadAdminSection1(admin)
    }
    scope.launch {
        loadAdminSection2(admin)
    }
    scope.launch {
        loadAdminSection3(admin)
    }
    scope.launch {
        loadAdminSection4(admin)
    }
}
