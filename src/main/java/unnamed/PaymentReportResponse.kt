/*
 * Pairs a status string with per-payment-type rows and a separate grand total.
 */
package unnamed

data class PaymentReportResponse(
    val status: String,
    val data: List<PaymentMethodData>,
    val grand_total: Double
)
