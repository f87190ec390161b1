package unnamed

/**
 * Both fields are non-null, so every response carries a status and message.
 */
data class AddCustomerResponse(
    val status: String,
    val message: String // Message (e.g., success message or error message)
)
