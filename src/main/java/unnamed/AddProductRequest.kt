package unnamed

/**
 * Only name, productgroup and defunit must be given; every other field has a default. salesprice2
 * to salesprice7 are nullable yet default to 0.0, so an explicit null stays distinct from an
 * omitted price, which becomes 0.0.
 */
data class AddProductRequest(
    val id: String? = null,             // Product ID
    val aliasid: String? = null,        // Alternative ID
    val name: String,                   // Product name
    val description: String? = null,    // Optional description

    // --- Group fields ---
    val productgroup: String,
    val defunit: String,                // Default unit of measure
    val groupunit: String? = null,

    // --- Supplier/brand fields ---
    val supplier: String? = null,
    val category: Int = 0,              // Optional category
    val factory: String? = null,        // Optional factory
    val brand: String? = null,          // Optional brand

    // --- Pricing and cost ---
    val costprice: Double = 0.0,
    val salesprice1: Double = 0.0,
    val salesprice2: Double? = 0.0,
    val salesprice3: Double? = 0.0,
    val salesprice4: Double? = 0.0,
    val salesprice5: Double? = 0.0,
    val salesprice6: Double? = 0.0,
    val salesprice7: Double? = 0.0,
    val salesdiscqty1: Double = 0.0,
    val salesdiscqty2: Double = 0.0,
    val salesdiscqty3: Double = 0.0,
    val salesdiscprice1: Double = 0.0,
    val salesdiscprice2: Double = 0.0,
    val salesdiscprice3: Double = 0.0,

    // --- Other fields ---
    val minimum: Double = 0.0,
    val maximum: Double = 0.0,
    val author: String? = null,
    val taxtype: String? = null,
    val usercreate: String? = null
)
