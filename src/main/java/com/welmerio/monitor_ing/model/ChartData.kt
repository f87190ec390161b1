package com.welmerio.monitor_ing.model

/**
 * date is a yyyy-MM-dd string; total is the day's revenue in rupiah.
 */
data class ChartData(
    val date: String,
    val total: Double
)
