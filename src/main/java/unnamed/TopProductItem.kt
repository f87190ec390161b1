/*
 * Describes one ranked product entry with its id, display title and subtitle, and a fractional
 * quantity.
 */
package unnamed

data class TopProductItem(val rank: Int, val id: String, val title: String, val qty: Double, val subtitle: String)
