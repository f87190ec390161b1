/*
 * Immutable payload for a sale, holding header fields, discount values, SaleDetailRequest lines
 * and optional payment terms.
 */
package com.welmerio.monitor_ing.models

/**
 * Only salesorder_id_ref has a default, so callers may omit it; payment_type_id, dp_amount and
 * duedays are nullable but must still be passed.
 */
data class StoreSaleRequest(
    val salesdate: String,
    val salestype: Int,
    val customerid: String,
    val division: String,
    val usercreate: String,
    val salesmanid: String?,
    val salespercentdisc: Double,
    val salesvaluedisc: Double,
    val details: List<SaleDetailRequest>,
    val salesorder_id_ref: String? = null,
    val payment_type_id: Int?,
    val dp_amount: Double?,
    val duedays: Int?
)
