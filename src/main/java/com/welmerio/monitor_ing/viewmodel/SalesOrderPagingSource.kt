/*
 * Loads sales orders page by page from the API for Paging 3, using the search text and filter
 * fixed at construction. Each load requests one page number and derives its neighbour keys from
 * the response's last_page. Only the first page's summary is handed to the callback.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.welmerio.monitor_ing.models.SalesOrder
import com.welmerio.monitor_ing.models.SalesOrderFilter
import com.welmerio.monitor_ing.models.SalesSummary
import com.welmerio.monitor_ing.network.ApiService

class SalesOrderPagingSource(
    private val apiService: ApiService,
    private val query: String,
    private val filter: SalesOrderFilter,
    private val onSummaryReceived: (SalesSummary) -> Unit
) : PagingSource<Int, SalesOrder>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SalesOrder> {
        return try {
            // A null key means the initial load, so pages are 1-based and start at 1.
            val currentPage = params.key ?: 1

            val response = apiService.getSalesOrders(
                page = currentPage,
                dateFrom = filter.dateFrom,
                dateTo = filter.dateTo,
                search = query.ifEmpty { null },
                departmentId = filter.departmentId,
                salesmanId = filter.salesmanId,
                kind = filter.kind
            )

            // Only page 1 forwards the summary, so appending later pages does not call
            // onSummaryReceived again.
            if (currentPage == 1) {
                response.body()?.summary?.let { onSummaryReceived(it) }
            }

            val orders = response.body()?.data ?: emptyList()
            // A missing body or pagination counts as a single page. Example: last_page 3, page 3
            // gives nextKey null and prevKey 2.
            val lastPage = response.body()?.pagination?.last_page ?: 1

            LoadResult.Page(
                data = orders,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (currentPage >= lastPage) null else currentPage + 1
            )
        } catch (e: Exception) {
            // Any exception, network or parsing, is returned as an error result instead of being
            // thrown to the pager.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SalesOrder>): Int? {
        // The page nearest the anchor has prevKey equal to its page minus 1, so adding 1 reloads
        // that page; for page 1 prevKey is null, the key is null and the load falls back to page
        // 1.
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey?.plus(1) }
    }
}
