/*
 * Pairs a total count of return items with a preview list of ReturItem records.
 */
package com.welmerio.monitor_ing.model

data class ReturSummary(
    val total_items: Int,
    val preview: List<ReturItem>,
)
