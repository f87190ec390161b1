/*
 * Status plus a SalesmanData list, the same shape as SalesmanResponse but a separate type.
 */
package com.welmerio.monitor_ing.model

data class SalesmanRankResponse(
    val status: String,
    val data: List<SalesmanData>
)
