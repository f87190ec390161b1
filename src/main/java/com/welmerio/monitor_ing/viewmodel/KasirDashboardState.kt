/*
 * States a screen observes while loading KasirDashboardData: Idle before any request, Loading,
 * then Success with data or Error with message.
 */
package com.welmerio.monitor_ing.viewmodel

import com.welmerio.monitor_ing.model.KasirDashboardData

// --- STATE UI ---
sealed class KasirDashboardState {
    object Idle : KasirDashboardState()
    object Loading : KasirDashboardState()
    data class Success(val data: KasirDashboardData) : KasirDashboardState()
    data class Error(val message: String) : KasirDashboardState()
}
