/*
 * Pairs a status string with a list of MasterDataItem entries.
 */
package unnamed

data class ProductBrandResponse(
    val status: String,
    val data: List<MasterDataItem>
)
