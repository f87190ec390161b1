/*
 * Holds one page of stock report rows plus paging numbers.
 */
package unnamed

data class StockReportData(
    val current_page: Int,
    val last_page: Int,
    val data: List<StockReportItem>
)
