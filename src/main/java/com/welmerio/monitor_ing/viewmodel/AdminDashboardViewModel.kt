/*
 * Loads admin dashboard data from ApiService into four independent state flows that the UI
 * observes. fetchMainData requests the summary and the revenue chart in parallel and publishes
 * them together as one AdminMainState. The three ranking fetchers each take a period string and
 * fill their own AdminRankingState. Each fetch runs in viewModelScope, sets Loading before its
 * request and ends in Success or Error, so the UI can redraw from each flow separately.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class AdminDashboardViewModel(private val apiService: ApiService) : ViewModel() {

    /**
     * Starts as Idle so the UI can tell that no fetch has begun yet; only fetchMainData writes to
     * it.
     */
    private val _mainState = MutableStateFlow<AdminMainState>(AdminMainState.Idle)
    val mainState: StateFlow<AdminMainState> = _mainState

    /**
     * The three ranking flows are kept separate so that loading one list does not reset the
     * others.
     */
    private val _productsState = MutableStateFlow<AdminRankingState>(AdminRankingState.Idle)
    val productsState: StateFlow<AdminRankingState> = _productsState

    private val _salesmenState = MutableStateFlow<AdminRankingState>(AdminRankingState.Idle)
    val salesmenState: StateFlow<AdminRankingState> = _salesmenState

    private val _servicesState = MutableStateFlow<AdminRankingState>(AdminRankingState.Idle)
    val serviceState: StateFlow<AdminRankingState> = _servicesState

    fun fetchMainData() {
        viewModelScope.launch {
            _mainState.value = AdminMainState.Loading
            try {
                // Ambil Summary dan Chart bersamaan
                val (summaryRes, chartRes) = coroutineScope {
                    // Both requests start before either is awaited; inside coroutineScope a
                    // failure in one cancels the other, and the exception reaches the catch below.
                    val summaryDeferred = async { apiService.getAdminSummary() }
                    val chartDeferred = async { apiService.getRevenueChart() }

                    summaryDeferred.await() to chartDeferred.await()
                }

                // Success requires both responses to succeed; a body that is null despite success
                // makes the !! throw, which lands in the catch as a connection error.
                if (summaryRes.isSuccessful && chartRes.isSuccessful) {
                    _mainState.value = AdminMainState.Success(
                        summary = summaryRes.body()!!.data,
                        chartData = chartRes.body()!!.data
                    )
                } else {
                    _mainState.value = AdminMainState.Error("Gagal mengambil sebagian data utama")
                }
            } catch (e: Exception) {
                _mainState.value = AdminMainState.Error("Koneksi bermasalah: ${e.message}")
            }
        }
    }

    fun fetchTopProducts(period: String) {
        viewModelScope.launch {
            _productsState.value = AdminRankingState.Loading
            try {
                val res = apiService.getTopProducts(period)
                // A successful response with no body becomes an empty list and is shown as Success
                // rather than Error.
                if (res.isSuccessful) _productsState.value = AdminRankingState.Success(res.body()?.data ?: emptyList())
                else _productsState.value = AdminRankingState.Error("Gagal mengambil produk")
            } catch (e: Exception) { _productsState.value = AdminRankingState.Error("Koneksi produk bermasalah") }
        }
    }

    fun fetchTopSalesmen(period: String) {
        viewModelScope.launch {
            _salesmenState.value = AdminRankingState.Loading
            try {
                val res = apiService.getTopSalesmen(period)
                if (res.isSuccessful) _salesmenState.value = AdminRankingState.Success(res.body()?.data ?: emptyList())
                else _salesmenState.value = AdminRankingState.Error("Gagal mengambil salesman")
            } catch (e: Exception) { _salesmenState.value = AdminRankingState.Error("Koneksi salesman bermasalah") }
        }
    }

    fun fetchTopServices(period: String) {
        viewModelScope.launch {
            _servicesState.value = AdminRankingState.Loading
            try {
                val res = apiService.getTopServices(period)
                if (res.isSuccessful) _servicesState.value = AdminRankingState.Success(res.body()?.data ?: emptyList())
                else _servicesState.value = AdminRankingState.Error("Gagal mengambil salesman")
            } catch (e: Exception) { _servicesState.value = AdminRankingState.Error("Koneksi salesman bermasalah") }
        }
    }
}
