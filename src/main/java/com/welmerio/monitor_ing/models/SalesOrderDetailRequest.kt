/*
 * Describes one order line: product, quantity, unit, price and an optional department.
 */
package com.welmerio.monitor_ing.models

data class SalesOrderDetailRequest(
    val productid: String,
    val salesqty: Double,
    val unit: String,
    val price: Double,
    val departement: String?
)
