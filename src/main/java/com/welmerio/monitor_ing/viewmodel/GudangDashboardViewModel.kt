/*
 * Loads the warehouse dashboard and its top-products list through ApiService, publishing each to
 * its own StateFlow so the two sections update independently. Each fetch sets Loading, then
 * Success or Error; the products fetch first cancels any request still running, so only the latest
 * period's result lands.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmerio.monitor_ing.network.ApiService

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class GudangDashboardViewModel(
    private val apiService: ApiService
) : ViewModel() {

    // 2 StateFlow terpisah
    private val _mainState = MutableStateFlow<GudangMainState>(GudangMainState.Idle)
    val mainState: StateFlow<GudangMainState> = _mainState

    private val _productsState = MutableStateFlow<GudangProductsState>(GudangProductsState.Idle)
    val productsState: StateFlow<GudangProductsState> = _productsState

    fun fetchMainData() {
        viewModelScope.launch {
            _mainState.value = GudangMainState.Loading
            try {
                val response = apiService.getGudangDashboard()
                // Success needs both an HTTP 2xx and a body whose status equals "success"; a 200
                // with any other status becomes an Error showing the HTTP code.
                if (response.isSuccessful && response.body()?.status == "success") {
                    _mainState.value = GudangMainState.Success(response.body()!!.data)
                } else {
                    _mainState.value = GudangMainState.Error("Gagal: ${response.code()}")
                }
            } catch (e: Exception) {
                _mainState.value = GudangMainState.Error("Koneksi bermasalah: ${e.message}")
            }
        }
    }

    /**
     * Holds the running products request so that a new period can cancel it first.
     */
    private var productsJob: Job? = null

    fun fetchTopProducts(period: String) {
        productsJob?.cancel()
        productsJob = viewModelScope.launch {
            _productsState.value = GudangProductsState.Loading
            try {
                val response = apiService.getTopProductsGudang(period)
                // Unlike fetchMainData, only the HTTP status is checked here; a missing body still
                // yields Success with an empty list.
                if (response.isSuccessful) {
                    // products kosong list, bukan null
                    val products = response.body()?.data ?: emptyList()
                    _productsState.value = GudangProductsState.Success(products)
                } else {
                    _productsState.value = GudangProductsState.Error("Gagal: ${response.code()}")
                }
            } catch (e: Exception) {
                // A cancellation caused by the cancel() call above is rethrown, so a superseded
                // request never overwrites the state with an Error.
                if (e is CancellationException) throw e
                _productsState.value = GudangProductsState.Error("Koneksi bermasalah: ${e.message}")
            }
        }
    }
}
