package unnamed

/**
 * Data class untuk menyimpan data Pelanggan
 */
data class Customer(
    val id: String,
    val name: String,
    val address: String?,
    val telephone: String?,
    val customergroup: String?,
    val pricelevel: Int?,
    val creditlimit: Double?,
    val piutang: Double?
) {
    // Menampilkan nama pelanggan
    override fun toString(): String {
        // Any string conversion shows only the name, so customers sharing a name look identical.
        return name
    }
}
