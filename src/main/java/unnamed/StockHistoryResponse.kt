/*
 * Wraps a status string and a list of stock history rows.
 */
package unnamed

data class StockHistoryResponse(
    val status: String,
    val data: List<StockHistoryItem>
)
