/*
 * Pairs a page of sales orders with a status, a summary total and pagination data.
 */
package com.welmerio.monitor_ing.models

data class SalesOrderListResponse(
    val status: String,
    val summary: SalesSummary,
    val data: List<SalesOrder>,
    val pagination: PaginationData
)
