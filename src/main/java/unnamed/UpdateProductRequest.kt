/*
 * Carries a new product name and price; Gson reads and writes them under the JSON keys name and
 * price.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class UpdateProductRequest(
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: Double
)
