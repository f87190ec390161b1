/*
 * Wraps one non-null OrderDetailData together with a status string.
 */
package com.welmerio.monitor_ing.models

data class OrderDetailResponse(
    val status: String,
    val data: OrderDetailData
)
