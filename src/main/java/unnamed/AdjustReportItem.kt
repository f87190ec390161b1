/*
 * Holds one row of a stock adjustment report: system stock, counted stock, and quantities moved in
 * and out.
 */
package unnamed

data class AdjustReportItem(
    val transid: String,
    val transdate: String,
    val productname: String,
    val sku: String,
    val dept_name: String,
    val stock_system: Double,
    val stock_opname: Double,
    val invin: Double,
    val invout: Double,
    val memo: String?,
    val usercreate: String?
)
