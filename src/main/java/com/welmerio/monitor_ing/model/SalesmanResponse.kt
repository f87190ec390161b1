/*
 * Status plus a list of SalesmanData records, shaped like SalesmanRankResponse.
 */
package com.welmerio.monitor_ing.model

data class SalesmanResponse(
    val status: String,
    val data: List<SalesmanData>
)
