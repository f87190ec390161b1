package unnamed

/**
 * Only name is required; every other field is nullable and may be left null when adding a
 * customer.
 */
data class AddCustomerRequest(
    val name: String,                     // Customer Name
    val telephone: String?,               // Customer Telephone (optional)
    val address: String?,                 // Customer Address (optional)
    val customergroup: String?,           // Customer Group (optional)
    val creditlimit: Double?,             // Credit Limit (optional)
    val defsalesmanid: String?,           // Default Salesman ID (optional)
    val pricelevel: Int?,                 // Price Level (optional)
    val usercreate: String?               // User who created the customer (optional)
)
