/*
 * Wraps one page of ProductInventory records with current_page and last_page for paging.
 */
package unnamed

data class ProductResponse(
    val status: String,
    val data: List<ProductInventory>,
    val current_page: Int,
    val last_page: Int
)
