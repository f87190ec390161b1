/*
 * Describes one moving transaction line: the product, its quantity and the optional source and
 * target department names.
 */
package unnamed

data class MovingItem(
    val transid: String,
    val transdate: String,
    val productname: String,
    val from_dept_name: String?,
    val to_dept_name: String?,
    val qty: Double,
    val memo: String?,
    val usercreate: String?
)
