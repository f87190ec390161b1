package com.welmerio.monitor_ing.model

/**
 * Three lists of the same days, in order; any of them may be absent.
 */
data class ChartDataSales(
    val penjualan: List<Double>?,
    val order: List<Double>?,
    val labels: List<String>?
)
