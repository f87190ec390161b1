/*
 * Describes one product line to move; only qty can be changed after construction.
 */
package unnamed

data class MovingDetailRequest(
    val productName: String? = "",
    val productid: String,
    val unit: String,
    val instock: Double?,
    var qty: Double
)
