/*
 * An item's sku, name, expireddate string and integer sisa_stok, compared by value.
 */
package com.welmerio.monitor_ing.model

data class ExpiredItem(
    val sku: String,
    val name: String,
    val expireddate: String,
    val sisa_stok: Int
)
