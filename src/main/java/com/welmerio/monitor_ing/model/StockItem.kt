/*
 * One stock line: SKU, name, current stock and its minimum reorder level.
 */
package com.welmerio.monitor_ing.model

data class StockItem(
    val sku: String,
    val name: String,
    val minimumreorder: Int,
    val stock: Int,
)
