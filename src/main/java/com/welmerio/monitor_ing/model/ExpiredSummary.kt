/*
 * A total_items count alongside a preview list; nothing here ties the list's size to that count.
 */
package com.welmerio.monitor_ing.model

data class ExpiredSummary(
    val total_items: Int,
    val preview: List<ExpiredItem>
)
