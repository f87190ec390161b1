package unnamed

/**
 * Data class untuk membungkus respons daftar grup pelanggan
 */
data class CustomerGroupResponse(
    val status: String,
    val data: List<CustomerGroup>
)
