/*
 * Sealed load states for a ranking list; a screen can switch exhaustively over the four cases, and
 * Success carries the items.
 */
package com.welmerio.monitor_ing.viewmodel

import com.welmerio.monitor_ing.model.RankingItem

sealed class AdminRankingState {
    object Idle : AdminRankingState()
    object Loading : AdminRankingState()
    data class Success(val data: List<RankingItem>) : AdminRankingState()
    data class Error(val message: String) : AdminRankingState()
}
