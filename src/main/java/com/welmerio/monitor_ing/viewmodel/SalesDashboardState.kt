package com.welmerio.monitor_ing.viewmodel

import com.welmerio.monitor_ing.model.SalesDashboardData

/**
 * Idle holds only until the first fetch; each fetch then moves through Loading to Success or
 * Error.
 */
sealed class SalesDashboardState {
    object Idle : SalesDashboardState()
    object Loading : SalesDashboardState()
    data class Success(val data: SalesDashboardData) : SalesDashboardState()
    data class Error(val message: String) : SalesDashboardState()
}
