/*
 * Gson envelope that pairs a status string with an optional product detail under the data key.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ProductDetailResponse(
    @SerializedName("status")
    val status: String,

    @SerializedName("data")
    val data: ProductDetailModel?     // full product detail here
)
