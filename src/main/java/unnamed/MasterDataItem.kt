/*
 * Pairs an id and a name with an optional description that defaults to null.
 */
package unnamed

data class MasterDataItem(
    val id: String,
    val name: String,
    val description: String? = null
)
