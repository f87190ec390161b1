package com.welmerio.monitor_ing.viewmodel

import com.welmerio.monitor_ing.models.OrderDetailData

/**
 * Idle means nothing was requested yet; SalesOrderDetailViewModel starts in Loading instead.
 */
sealed class DetailUiState {
    object Idle : DetailUiState()
    object Loading : DetailUiState()
    data class Success(val data: OrderDetailData) : DetailUiState()
    data class Error(val message: String) : DetailUiState()
}
