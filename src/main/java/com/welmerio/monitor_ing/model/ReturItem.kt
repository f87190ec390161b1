/*
 * Holds one returned product line: sale id, SKU, name, quantity, unit and return reason.
 */
package com.welmerio.monitor_ing.model

data class ReturItem(
    val salesid: String,
    val sku: String,
    val name: String,
    val qty: Int,
    val unit: String,
    val alasan_retur: String,
)
