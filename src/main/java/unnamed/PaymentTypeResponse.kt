/*
 * Pairs a status string with a list of PaymentTypeData entries.
 */
package unnamed

data class PaymentTypeResponse(
    val status: String,
    val data: List<PaymentTypeData>
)
