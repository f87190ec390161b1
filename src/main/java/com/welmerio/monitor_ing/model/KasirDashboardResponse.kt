/*
 * Pairs a status string with a single, non-null KasirDashboardData payload.
 */
package com.welmerio.monitor_ing.model

data class KasirDashboardResponse(
    val status: String,
    val data: KasirDashboardData
)
