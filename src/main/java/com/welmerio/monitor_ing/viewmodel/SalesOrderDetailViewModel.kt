/*
 * Loads the detail of one sales order and exposes it as a DetailUiState: Loading while the request
 * runs, Success with the returned data, or Error with a message.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmerio.monitor_ing.network.ApiService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SalesOrderDetailViewModel(
    private val apiService: ApiService
) : ViewModel() {

    private val _uiState = MutableStateFlow<DetailUiState>(DetailUiState.Loading)
    val uiState: StateFlow<DetailUiState> = _uiState.asStateFlow()

    /**
     * Each call first resets the state to Loading. Calls launch separate coroutines, so the state
     * ends with whichever request finishes last.
     */
    fun fetchOrderDetail(salesId: String) {
        viewModelScope.launch {
            _uiState.value = DetailUiState.Loading
            try {
                val response = apiService.getSalesOrderDetails(salesId)
                // Both checks must pass: an HTTP success whose body status is not exactly
                // "success" still goes to Error.
                if (response.isSuccessful && response.body()?.status == "success") {
                    response.body()?.data?.let { _uiState.value = DetailUiState.Success(it) }
                } else {
                    _uiState.value = DetailUiState.Error("Data tidak ditemukan atau terjadi kesalahan.")
                }
            } catch (e: Exception) {
                // Falls back to a fixed message when the exception has no localized message.
                _uiState.value = DetailUiState.Error(e.localizedMessage ?: "Gagal terhubung ke server.")
            }
        }
    }
}
