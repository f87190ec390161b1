/*
 * Immutable record of one past sale: identifiers, kind and type codes with labels, customer,
 * salesman and amounts.
 */
package com.welmerio.monitor_ing.models

import unnamed.Customer

/**
 * Amounts after net_amount default to 0.0 only when omitted; being nullable, they may still be
 * null.
 */
data class SalesHistoryData(
    val salesid: String,
    val salesno: String?,
    val salesdate: String,
    val kind: Int,
    val salestype: Int,
    val kind_label: String,
    val payment_type: Int?,
    val payment_label: String? = "",
    val customer: Customer,
    val salesman: BaseParticipant,
    val net_amount: Double,
    val salestime: String?,
    val salestype_label: String?,
    val paidinfull: Boolean?,
    val gross_amount: Double? = 0.0,
    val discount_amount: Double? = 0.0,
    val tax_amount: Double? = 0.0,
    val reward_amount: Double? = 0.0,
    val reward_tax_amount: Double? = 0.0,
    val other_costs: Double? = 0.0,
    val paid_amount: Double? = 0.0,
    val balance_amount: Double? = 0.0
)
