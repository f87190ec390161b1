/*
 * Names a payment type by a String id and an Int kind, unlike PaymentMethodData's Int id.
 */
package unnamed

data class PaymentTypeData(
    val id: String,
    val name: String,
    val kind: Int
)
