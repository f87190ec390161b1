/*
 * Immutable value type for one product's full detail: identity and names, seven price tiers plus
 * cost price and stock, the unit and the group, brand, supplier and factory labels, an image
 * string, and volume-discount quantity and price fields.
 */
package unnamed

/**
 * Every field after productgroup_id has a default, so Kotlin callers can leave those out; as a
 * data class it also gets value equality and copy.
 */
data class ProductDetailModel(
    val sku: String,
    val name: String,
    val description: String?,

    val price1: Double,
    val price2: Double,
    val price3: Double,
    val price4: Double,
    val price5: Double,
    val price6: Double,
    val price7: Double,

    val costprice: Double,
    val stock: Double,

    val unit: String?,
    val groupunit: String?,
    val productgroup_name: String?,
    val brand_name: String?,
    val supplier_name: String?,
    val factory_name: String?,
    val image_blob: String?,

    // VOLUME
    val salesdiscqty1: Double,
    val salesdiscprice1: Double,

    val salesdiscqty3: Double,
    val salesdiscprice2: Double,

    val salesdiscqty2: Double,
    val salesdiscprice3: Double,
    val productgroup_id : String,

    val supplier_id: String? = null,
    val category: String = "",
    val factory_id: String? = null,
    val brand_id: String? = null,
    val taxtype: Int? = null,
    val author: String? = null,
    val author_name: String? = null,
    val tax_name: String? = null,
    val minimum: Double = 0.0,
    val maximum: Double = 0.0,
)
