/*
 * Pairs a status string with a list of RankingItem entries, kept in list order.
 */
package com.welmerio.monitor_ing.model

data class RankingResponse(
    val status: String,
    val data: List<RankingItem>
)
