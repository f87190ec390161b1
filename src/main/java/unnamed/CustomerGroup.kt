package unnamed

/**
 * Data class untuk satu grup pelanggan dari master/customer-groups
 */
data class CustomerGroup(
    val id: String,
    val name: String
)
