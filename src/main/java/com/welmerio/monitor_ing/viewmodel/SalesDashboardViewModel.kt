/*
 * Loads a salesman's dashboard through ApiService and publishes each stage as a
 * SalesDashboardState on a StateFlow that starts at Idle. Callers call fetchDashboardData and
 * observe uiState. Each call first sets Loading, then ends in Success or Error.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmerio.monitor_ing.network.ApiService

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class SalesDashboardViewModel(
    private val apiService: ApiService
) : ViewModel() {
    private val _uiState = MutableStateFlow<SalesDashboardState>(SalesDashboardState.Idle)
    val uiState: StateFlow<SalesDashboardState> = _uiState

    fun fetchDashboardData(salesmanId: String) {
        // Each call launches its own coroutine and none is cancelled, so with overlapping calls
        // the one that finishes last sets the final state.
        viewModelScope.launch {
            _uiState.value = SalesDashboardState.Loading

            try {
                val response = apiService.getSalesDashboard(salesmanId)

                // Status check: .status == "success"
                val body = response.body()
                // All three checks must pass. A 200 reply whose body status is not "success" still
                // ends in Error, for example "Gagal mengambil data: 200".
                if (response.isSuccessful && body != null && body.status == "success") {
                    _uiState.value = SalesDashboardState.Success(body.data)
                } else {
                    // Jika respons gagal atau status bukan success
                    _uiState.value = SalesDashboardState.Error("Gagal mengambil data: ${response.code()}")
                }
            } catch (e: Exception) {
                // Jika terjadi kesalahan jaringan
                _uiState.value = SalesDashboardState.Error("Koneksi bermasalah: ${e.message}")
            }
        }
    }
}
