/*
 * Wraps a status string around a single SalesDashboardData payload.
 */
package com.welmerio.monitor_ing.model

data class SalesDashboardResponse(
    val status: String,
    val data: SalesDashboardData
)
