/*
 * Wraps one page of sales history together with its status, pagination data and summary.
 */
package com.welmerio.monitor_ing.models

data class OrderHistoryResponse(
    val status: String,
    val data: List<SalesHistoryData>,
    val pagination: PaginationData,
    val summary: SummarySalesHistory
)
