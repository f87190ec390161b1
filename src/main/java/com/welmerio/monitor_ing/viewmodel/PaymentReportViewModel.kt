/*
 * Fetches a payment summary for a start and end date and exposes it as a PaymentReportState flow.
 * fetchPaymentSummary sets Loading, then Success with the per-method list and grand total, or
 * Error when the reply fails or an exception is thrown.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PaymentReportViewModel(private val apiService: ApiService) : ViewModel() {

    private val _uiState = MutableStateFlow<PaymentReportState>(PaymentReportState.Idle)
    val uiState: StateFlow<PaymentReportState> = _uiState

    fun fetchPaymentSummary(startDate: String, endDate: String) {
        viewModelScope.launch {
            _uiState.value = PaymentReportState.Loading
            try {
                val response = apiService.getPaymentSummary(startDate, endDate)

                // The body is known to be non-null once this check passes, which is why both
                // fields below read it with !!.
                if (response.isSuccessful && response.body()?.status == "success") {
                    _uiState.value = PaymentReportState.Success(
                        data = response.body()!!.data,
                        grandTotal = response.body()!!.grand_total
                    )
                } else {
                    _uiState.value = PaymentReportState.Error("Error: ${response.code()}")
                }
            } catch (e: Exception) {
                // Uses a fixed message when the exception has no localized message.
                _uiState.value = PaymentReportState.Error(e.localizedMessage ?: "Terjadi kesalahan")
            }
        }
    }
}
