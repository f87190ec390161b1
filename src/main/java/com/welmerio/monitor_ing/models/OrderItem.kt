/*
 * Holds one order line with a product name, a whole-number quantity, a price and a net amount.
 */
package com.welmerio.monitor_ing.models

data class OrderItem(
    val product_name: String,
    val qty: Int,
    val price: Double,
    val net_amount: Double
)
