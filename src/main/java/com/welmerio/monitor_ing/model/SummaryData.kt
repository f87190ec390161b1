package com.welmerio.monitor_ing.model

/**
 * Four totals held as Double. Equality and copy() compare all four fields.
 */
data class SummaryData(
    val today: Double,     // Hari ini
    val weekly: Double,    // Mingguan
    val monthly: Double,   // Bulanan
    val yearly: Double     // Tahunan
)
