/*
 * Sale line item shaped like the return request, adding cogs and a nullable supplier.
 */
package com.welmerio.monitor_ing.models

data class SaleDetailRequest(
    val productid: String,
    val salesqty: Double,
    val unit: String,
    val price: Double,
    val cogs: Double,
    val departement: String,
    val supplier: String?
)
