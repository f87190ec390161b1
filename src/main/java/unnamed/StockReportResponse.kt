/*
 * Wraps a status string together with a StockReportData payload as a single immutable response
 * value.
 */
package unnamed

data class StockReportResponse(val status: String, val data: StockReportData)
