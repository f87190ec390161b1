package unnamed

/**
 * Only transid may be absent; it defaults to null when omitted.
 */
data class AdjustmentResponse(
    val status: String,
    val message: String,
    val transid: String? = null // backend bisa return nomor transaksi
)
