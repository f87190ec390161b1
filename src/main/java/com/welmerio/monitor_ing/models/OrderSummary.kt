/*
 * Holds an invoice count as an integer alongside a grand total amount.
 */
package com.welmerio.monitor_ing.models

data class OrderSummary(
    val total_faktur: Int,
    val grand_total: Double
)
