/*
 * Immutable record of one sales order with its acceptance state, memo, customer, salesman and net
 * amount.
 */
package com.welmerio.monitor_ing.models

import unnamed.Customer

/**
 * Equality, hashing and copy use all fourteen constructor fields.
 */
data class SalesOrder(
    val salesid: String,
    val salesidref: String?,
    val salesdate: String,
    val salestime: String,
    val kind: Int,
    val kind_label: String,
    val salestype: Int,
    val salestype_label: String,
    val accepted: Boolean,
    val dateaccepted: String?,
    val memo: String?,
    val customer: Customer,
    val salesman: BaseParticipant,
    val net_amount: Double
)
