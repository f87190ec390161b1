/*
 * Describes one product with three prices and optional unit, supplier and brand fields, but no
 * stock, department or division.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * The image field is read from the JSON key image_blob.
 */
data class ProductItem(
    val sku: String,
    val name: String,
    val price1: Double,
    val price2: Double,
    val price3: Double,
    val unit: String?,
    val supplier_id: String? = "",
    val supplier_name: String? = "",
    val brand_id: String? = "",
    val brand_name: String? = "",
    @SerializedName("image_blob")
    val image: String? = ""

)
