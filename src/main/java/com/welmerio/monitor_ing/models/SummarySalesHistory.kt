/*
 * Immutable holder for three sales totals: net, paid and balance, each a Double.
 */
package com.welmerio.monitor_ing.models

data class SummarySalesHistory(
    val total_net: Double,
    val total_paid: Double,
    val total_balance: Double
)
