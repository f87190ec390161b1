/*
 * Pairs a status string with a list of TopProductItem entries, kept in list order.
 */
package unnamed

data class TopProductResponse(val status: String, val data: List<TopProductItem>)
