/*
 * Describes an order header with date, type, customer, discounts and creating user, and carries
 * its lines as SalesOrderDetailRequest items.
 */
package com.welmerio.monitor_ing.models

data class SalesOrderRequest(
    val salesdate: String,
    val salestype: Int,
    val customerid: String,
    val division: String?,
    val salespercentdisc: Double,
    val salesvaluedisc: Double,
    val usercreate: String,
    val details: List<SalesOrderDetailRequest>
)
