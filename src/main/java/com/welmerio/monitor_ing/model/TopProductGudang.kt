/*
 * Holds a product's sku, name and whole-number total_qty as read-only properties.
 */
package com.welmerio.monitor_ing.model

data class TopProductGudang(
    val sku: String,
    val name: String,
    val total_qty: Int
)
