/*
 * Describes one sales order header, pairing the kind and sales type codes with their labels, along
 * with the customer, salesman and totals.
 */
package com.welmerio.monitor_ing.models

import unnamed.Customer

/**
 * Only remaining_balance (0.0) and related_sales_invoice (null) have defaults, so every other
 * field must be passed.
 */
data class OrderHeader(
    val salesid: String,
    val salesidref: String?,
    val salesdate: String,
    val salestime: String,
    val kind: Int,
    val kind_label: String,
    val salestype: Int,
    val salestype_label: String,
    val customer: Customer,
    val salesman: BaseParticipant, // ✅ SALESMAN handled as object
    val grand_total: Double,
    val discount_percent: Double?,
    val discount_value: Double?,
    val remaining_balance: Double? = 0.0,
    val related_sales_invoice: RelatedInvoice? = null
)
