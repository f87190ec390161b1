/*
 * Fetches one order's detail from one of two ApiService endpoints and exposes the result as a
 * nested UiState on a StateFlow. fetchOrderDetail picks the endpoint. It then sets Success, or
 * sets Error for a non-success reply, null data or a thrown exception.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmerio.monitor_ing.models.OrderDetailData
import com.welmerio.monitor_ing.network.ApiService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SalesDetailViewModel(
    private val apiService: ApiService
) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        data class Success(val data: OrderDetailData) : UiState()
        data class Error(val message: String) : UiState()
    }

    /**
     * The flow starts as Loading, so observers see Loading even before fetchOrderDetail is first
     * called.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState

    fun fetchOrderDetail(salesId: String, isSalesOrder: Boolean) {
        viewModelScope.launch {
            _uiState.value = UiState.Loading

            try {
                // Percabangan endpoint berdasarkan isSalesOrder
                val response = if (isSalesOrder) {
                    // A true flag uses getSalesOrderDetails and a false flag uses getSalesDetail.
                    // Both replies go through the same checks below.
                    apiService.getSalesOrderDetails(salesId)
                } else {
                    apiService.getSalesDetail(salesId)
                }

                val body = response.body()

                if (response.isSuccessful && body != null && body.status == "success") {
                    // Pastikan data tidak null sebelum dikirim ke UI
                    if (body.data != null) {
                        _uiState.value = UiState.Success(body.data)
                    } else {
                        // A successful reply with no data gets its own message, separate from the
                        // status-code error below.
                        _uiState.value = UiState.Error("Data tidak ditemukan")
                    }
                } else {
                    _uiState.value = UiState.Error("Gagal: ${response.code()}")
                }
            } catch (e: Exception) {
                // Any thrown exception ends here. If the exception has no message, the text reads
                // "Koneksi Error: null".
                _uiState.value = UiState.Error("Koneksi Error: ${e.message}")
            }
        }
    }
}
