/*
 * Describes one product line of an adjustment: a required physically counted quantity, with the
 * recorded quantity, department and supplier optional.
 */
package unnamed

data class AdjustmentDetailRequest(
    val productName: String,
    val productid: String,
    val departement_id: String? = "",  // default kosong
    val departement_name: String? = "",// default kosong
    val supplier_id: String? = "",
    val supplier_name: String? = "",
    val unit: String,
    val recorded: Double? = null,  // default kosong
    val physical: Double,
    val memo: String
)
