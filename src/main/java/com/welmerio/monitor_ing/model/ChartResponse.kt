package com.welmerio.monitor_ing.model

/**
 * data is a non-null list of daily totals and may be empty.
 */
data class ChartResponse(
    val status: String,
    val data: List<ChartData>
)
