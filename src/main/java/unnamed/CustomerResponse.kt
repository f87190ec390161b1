package unnamed

/**
 * Data class untuk membungkus respons daftar pelanggan
 */
data class CustomerResponse(
    val status: String,
    val data: List<Customer>
)
