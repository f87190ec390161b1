/*
 * Holds one detailed order line with a fractional quantity, an optional unit, and optional
 * department and division ids and names.
 */
package com.welmerio.monitor_ing.models

data class OrderItemDetail(
    val product_id: String,
    val product_name: String,
    val unit: String?,
    val qty: Double,
    val price: Double,
    val net_amount: Double,
    val departement_id: String?,
    val departement_name: String?,
    val division_id: String?,
    val division_name: String?
)
