/*
 * Holds one payment type's id, name, total amount and a nullable percentage that defaults to 0.0.
 */
package unnamed

data class PaymentMethodData(
    val payment_type_id: Int,
    val payment_type_name: String,
    val percentage: Double? = 0.0,
    val total_amount: Double
)
