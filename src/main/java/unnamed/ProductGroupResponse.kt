/*
 * Holds a status string and a list of master data items from a response.
 */
package unnamed

data class ProductGroupResponse(
    val status: String,
    val data: List<MasterDataItem>
)
