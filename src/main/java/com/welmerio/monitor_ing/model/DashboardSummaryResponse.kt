/*
 * Pairs a status string with a non-null SummaryData payload.
 */
package com.welmerio.monitor_ing.model

data class DashboardSummaryResponse(
    val status: String,
    val data: SummaryData
)
