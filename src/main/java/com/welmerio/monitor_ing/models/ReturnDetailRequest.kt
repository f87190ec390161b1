/*
 * Return line item with Double quantity and price and strings for unit and department.
 */
package com.welmerio.monitor_ing.models

data class ReturnDetailRequest(
    val productid: String,
    val returnqty: Double,
    val unit: String,
    val price: Double,
    val departement: String
)
