/*
 * Immutable payment record whose transaction id and date default to null when omitted.
 */
package com.welmerio.monitor_ing.models

data class OrderPayment(
    val transid: String? = null,
    val payment_type_name: String,
    val amount: Double,
    val transdate: String? = null
)
