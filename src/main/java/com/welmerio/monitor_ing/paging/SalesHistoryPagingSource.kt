/*
 * Loads sales history one numbered page at a time for the Paging library. The fixed search text
 * and filter are sent with every request. The summary from the first page is passed to a callback,
 * and the server's last_page decides the keys of the neighbouring pages. A failed response or any
 * thrown exception becomes LoadResult.Error, so the pager can show it or retry.
 */
package com.welmerio.monitor_ing.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.welmerio.monitor_ing.models.SalesHistoryData
import com.welmerio.monitor_ing.models.SalesOrderFilter
import com.welmerio.monitor_ing.models.SummarySalesHistory
import com.welmerio.monitor_ing.network.ApiService

class SalesHistoryPagingSource(
    private val apiService: ApiService,
    private val searchQuery: String,
    private val filter: SalesOrderFilter,
    private val onSummaryReceived: (SummarySalesHistory) -> Unit
) : PagingSource<Int, SalesHistoryData>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, SalesHistoryData> {
        return try {
            // The first load has a null key, so it starts at page 1; an empty search is sent below
            // as null.
            val page = params.key ?: 1

            // Month and year are left at their defaults
            val response = apiService.getSalesHistory(
                search = searchQuery.ifEmpty { null },
                dateFrom = filter.dateFrom,
                dateTo = filter.dateTo,
                customerId = filter.customerId,
                salesmanId = filter.salesmanId,
                kind = filter.kind,
                page = page,
                salesType = filter.salesType
            )

            val body = response.body()
            // A page loads only if the HTTP call succeeds and the body's status is exactly
            // "success".
            if (response.isSuccessful && body?.status == "success") {

                // Only page 1 delivers the summary, so loading later pages does not fire the
                // callback again.
                if (page == 1 && body.summary != null) {
                    onSummaryReceived(body.summary)
                }

                // For example, page 3 with last_page 5 gives prevKey 2 and nextKey 4, while page 5
                // gives a null nextKey, which ends the list.
                LoadResult.Page(
                    data = body.data,
                    prevKey = if (page == 1) null else page - 1,
                    nextKey = if (page < body.pagination.last_page) page + 1 else null
                )
            } else {
                LoadResult.Error(Exception("Gagal mengambil data dari server"))
            }
        } catch (e: Exception) {
            // An exception thrown by the call is returned as an error result instead of being
            // rethrown.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, SalesHistoryData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Works out the anchor page's number from a neighbour key: prevKey 2 gives 3, and on
            // page 1, where prevKey is null, nextKey 2 gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }
}
