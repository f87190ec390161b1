package unnamed

/**
 * Data class untuk menyimpan satu baris laporan persediaan.
 */
data class InOutReportItem(
    val productid: String,      // ID Barang
    val productname: String,   // Nama Barang
    val unit: String?,         // Satuan
    val group: String?,        // Grup
    val dept_name: String?,    // Departemen
    val type: String,          // Tipe Transaksi
    val qty_in: Double,        // Jumlah Masuk
    val qty_out: Double        // Jumlah Keluar
)
