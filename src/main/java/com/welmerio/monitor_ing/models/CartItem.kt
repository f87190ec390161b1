/*
 * Links a ProductInventory to a price and a changeable qty that defaults to 1.
 */
package com.welmerio.monitor_ing.models

import unnamed.ProductInventory

data class CartItem(
    val product: ProductInventory,
    val price: Double,
    var qty: Int = 1
)
