package com.welmerio.monitor_ing.viewmodel

import com.welmerio.monitor_ing.models.OrderDetailData

/**
 * Has no Idle state, so Loading is the only pre-result state.
 */
sealed class DetailUiState {
    object Loading : DetailUiState()
    data class Success(val data: OrderDetailData) : DetailUiState()
    data class Error(val message: String) : DetailUiState()
}
