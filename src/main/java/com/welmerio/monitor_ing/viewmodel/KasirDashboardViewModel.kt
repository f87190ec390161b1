/*
 * Loads the dashboard for one username through ApiService and publishes the result as a
 * KasirDashboardState flow. Each fetchDashboardData call sets Loading, then replaces it with
 * Success or Error, so the UI only collects uiState.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

// --- VIEW MODEL ---
class KasirDashboardViewModel(
    private val apiService: ApiService
) : ViewModel() {

    private val _uiState = MutableStateFlow<KasirDashboardState>(KasirDashboardState.Idle)
    val uiState: StateFlow<KasirDashboardState> = _uiState

    fun fetchDashboardData(username: String) {
        viewModelScope.launch {
            _uiState.value = KasirDashboardState.Loading
            try {
                val response = apiService.getKasirDashboard(username)

                // A reply that is 2xx but has no body, or has a status other than "success", goes
                // to Error with its HTTP code. For example, a 200 reply with a different status
                // reports 200.
                if (response.isSuccessful && response.body()?.status == "success") {
                    _uiState.value = KasirDashboardState.Success(response.body()!!.data)
                } else {
                    _uiState.value = KasirDashboardState.Error("Gagal mengambil data: ${response.code()}")
                }
            } catch (e: Exception) {
                // Any exception thrown by the call ends in Error instead of escaping the
                // coroutine.
                _uiState.value = KasirDashboardState.Error("Koneksi bermasalah: ${e.message}")
            }
        }
    }
}
