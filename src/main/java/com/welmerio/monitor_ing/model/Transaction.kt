/*
 * Holds one transaction's id, item count, time text, total price and status, all read-only.
 */
package com.welmerio.monitor_ing.model

data class Transaction(
    val id: String,
    val itemsCount: Int,
    val time: String,
    val totalPrice: Double,
    val status: String
)
