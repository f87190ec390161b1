/*
 * Pairs an ordered item with its return quantity, which starts at zero.
 */
package com.welmerio.monitor_ing.adapter

import com.welmerio.monitor_ing.models.OrderItemDetail

data class ReturnItemState(
    val originalItem: OrderItemDetail,
    var returnQty: Double = 0.0
)
