/*
 * Holds the sales order list state: the search text and the filter drive a paged order list, while
 * a summary, a salesman list and a department list are exposed as read-only StateFlows. A search
 * change (after a 500 ms pause) or a filter change builds a new Pager and paging source, and that
 * source's first page writes its summary into summaryState. Salesmen and departments are requested
 * once when the object is created, and a failed request leaves its list empty.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.welmerio.monitor_ing.model.SalesmanData
import com.welmerio.monitor_ing.models.SalesOrder
import com.welmerio.monitor_ing.models.SalesOrderFilter
import com.welmerio.monitor_ing.models.SalesSummary
import com.welmerio.monitor_ing.network.ApiService

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

import unnamed.DepartementModel

class SalesOrderViewModel(private val apiService: ApiService) : ViewModel() {

    val searchQuery = MutableStateFlow("")
    val filterState = MutableStateFlow(SalesOrderFilter())

    /**
     * Starts at zero and is not reset when the query changes, so the previous total stays visible
     * until the new page 1 arrives.
     */
    private val _summaryState = MutableStateFlow(SalesSummary(0.0))
    val summaryState = _summaryState.asStateFlow()

    // Menggunakan Paging 3 untuk List Order
    val ordersFlow: Flow<PagingData<SalesOrder>> = searchQuery
        .debounce(500)
        .combine(filterState) { query, filter -> query to filter }
        .flatMapLatest { (query, filter) ->
            Pager(PagingConfig(pageSize = 15, enablePlaceholders = false)) {
                // A fresh paging source is created for each query and filter pair. flatMapLatest
                // drops the previous pager's flow, and cachedIn keeps the loaded pages in
                // viewModelScope for later collectors.
                SalesOrderPagingSource(apiService, query, filter) { summary ->
                    _summaryState.value = summary
                }
            }.flow
        }
        .cachedIn(viewModelScope)

    /**
     * The filter is not debounced, so a new value rebuilds the pager at once. A value equal to the
     * current one emits nothing, because StateFlow skips values that compare equal.
     */
    fun updateFilter(newFilter: SalesOrderFilter) {
        filterState.value = newFilter
    }

    private val _salesmanState = MutableStateFlow<List<SalesmanData>>(emptyList())
    val salesmanState = _salesmanState.asStateFlow()

    private fun fetchSalesman() {
        viewModelScope.launch {
            try {
                val response = apiService.getSalesman()
                // Only a successful response with a body replaces the list. Otherwise the previous
                // value, empty at start, stays.
                if (response.isSuccessful && response.body() != null) {
                    _salesmanState.value = response.body()!!.data
                }
            } catch (e: Exception) {
                // Error diabaikan
            }
        }
    }

    //fetchDepartments Data
    private val _departmentsState = MutableStateFlow<List<DepartementModel>>(emptyList())

    val departmentsState: StateFlow<List<DepartementModel>> = _departmentsState.asStateFlow()

    // Dijalankan setelah semua state diinisialisasi
    init {
        // Initializers run in declaration order, and viewModelScope may start the coroutine
        // immediately. This block therefore has to come after both state fields, or the fetches
        // could write to fields that are not yet set.
        fetchDepartments()
        fetchSalesman()
    }

    private fun fetchDepartments() {
        viewModelScope.launch {
            try {
                // 1. Panggil API dengan kode '0011'
                val response = apiService.getDepartements("0011")

                if (response.isSuccessful && response.body() != null) {
                    // 2. Simpan list ke StateFlow agar bisa dimonitor oleh UI
                    _departmentsState.value = response.body()!!.data
                }
            } catch (e: Exception) {
                // 3. Error diabaikan
            }
        }
    }
}
