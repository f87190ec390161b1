/*
 * Describes one product with three prices, an optional stock amount, and optional department,
 * division, supplier and unit fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Gson fills image from the JSON key image_blob rather than from a key named image.
 */
data class ProductInventory(
    val sku: String,
    val name: String,
    val price1: Double,
    val price2: Double,
    val price3: Double,
    val stock: Double?,
    val departement_id: String?,
    val departement_name: String?,
    val division_id: String?,
    val division_name: String?,
    val supplier_id: String? = "",
    val supplier_name: String? = "",
    val unit: String?,
    @SerializedName("image_blob")
    val image: String? = ""

)
