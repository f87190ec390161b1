/*
 * Carries status, message, count, an optional total and the inventory entries for products.
 */
package unnamed

data class LowStockResponse(
    val status: String,
    val message: String,
    val count: Int,
    val total_data: Int?,
    val data: List<ProductInventory>
)
