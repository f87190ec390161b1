/*
 * Drives a paged sales history list from a search text and a filter, and keeps a running summary
 * and a salesman list beside it. Whenever the debounced query or the filter changes, historyFlow
 * drops its current Pager and builds a new one over SalesHistoryPagingSource. Each paging source
 * writes any summary it receives into summaryState through a callback, so the summary follows the
 * latest loads. The salesman list is requested once, when the view model is created.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.welmerio.monitor_ing.model.SalesmanData
import com.welmerio.monitor_ing.models.SalesHistoryData
import com.welmerio.monitor_ing.models.SalesOrderFilter
import com.welmerio.monitor_ing.models.SummarySalesHistory
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.paging.SalesHistoryPagingSource

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

class SalesHistoryViewModel(
    private val apiService: ApiService
) : ViewModel() {

    // --- STATE FLOWS UNTUK UI ---
    val searchQuery = MutableStateFlow("")
    /**
     * Filter changes reach historyFlow at once, while searchQuery changes count only after 500 ms
     * with no further edits, so typing rebuilds the pager just once per pause.
     */
    val filterState = MutableStateFlow(SalesOrderFilter())

    /**
     * Holds all zeros until a paging source calls its summary callback; after that it keeps the
     * most recently reported summary.
     */
    private val _summaryState = MutableStateFlow(SummarySalesHistory(0.0, 0.0, 0.0))
    val summaryState: StateFlow<SummarySalesHistory> = _summaryState.asStateFlow()

    // ---  FLOW UNTUK MASTER DATA SALESMAN ---
    private val _salesmanState = MutableStateFlow<List<SalesmanData>>(emptyList())
    val salesmanState: StateFlow<List<SalesmanData>> = _salesmanState.asStateFlow()

    /**
     * Runs once per view model instance and is never retried.
     */
    init {
        fetchMasterData()
    }

    /**
     * The list is set only on a successful response with non-null data; error responses and
     * exceptions leave the previous value, which is empty at first.
     */
    private fun fetchMasterData() {
        viewModelScope.launch {
            try {
                val response = apiService.getSalesman()

                if (response.isSuccessful && response.body()?.data != null) {
                    _salesmanState.value = response.body()!!.data!!
                }

            } catch (_: Exception) {
                // Diamkan
            }
        }
    }

    // --- PAGING FLOW (SEARCH DENGAN DEBOUNCE) ---
    @OptIn(ExperimentalCoroutinesApi::class)
    val historyFlow: Flow<PagingData<SalesHistoryData>> = combine(searchQuery.debounce(500), filterState) { query, filter ->
        Pair(query, filter)
    }.flatMapLatest { (query, filter) ->
        Pager(
            config = PagingConfig(pageSize = 15, enablePlaceholders = false),
            pagingSourceFactory = {
                SalesHistoryPagingSource(
                    apiService = apiService,
                    searchQuery = query,
                    filter = filter,
                    onSummaryReceived = { newSummary ->
                        _summaryState.value = newSummary
                    }
                )
            }
        ).flow
    }.cachedIn(viewModelScope)

    /**
     * This replaces the whole filter object, so callers must pass every field they want to keep.
     */
    fun updateFilter(newFilter: SalesOrderFilter) {
        filterState.value = newFilter
    }
}
