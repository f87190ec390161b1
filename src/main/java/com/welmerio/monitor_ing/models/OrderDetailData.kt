/*
 * Groups a header with its items and payments, which default to empty but may be null.
 */
package com.welmerio.monitor_ing.models

data class OrderDetailData(
    val header: OrderHeader,
    val items: List<OrderItemDetail>,
    val payments: List<OrderPayment>? = emptyList()
)
