/*
 * Holds one product's stock row: its id and name, optional unit and grouping labels that may be
 * null, a fractional total stock, and an integer low-stock flag.
 */
package unnamed

data class StockReportItem(val productid: String, val productname: String, val unit: String?, val groupname: String?, val suppliername: String?, val division_name: String?, val dept_name: String?, val total_stock: Double, val is_low_stock: Int)
