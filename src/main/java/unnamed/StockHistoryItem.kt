/*
 * Holds one stock movement: the quantities in and out, the resulting balance, and optional
 * descriptive names that may be null.
 */
package unnamed

data class StockHistoryItem(
    val transid: String,
    val transdate: String,
    val transtype: Int,
    val transtype_label: String,
    val reference: String?,
    val invin: Double,
    val invout: Double,
    val balance: Double,
    val unit: String?,
    val description: String?,
    val dept_name: String?,
    val division_name: String?,
    val supplier_name: String?,
    val usercreate: String?
)
