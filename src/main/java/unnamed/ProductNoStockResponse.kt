/*
 * Wraps one page of ProductItem records with the current and last page numbers.
 */
package unnamed

data class ProductNoStockResponse(
    val status: String,
    val data: List<ProductItem>,
    val current_page: Int,
    val last_page: Int
)
