/*
 * Holds a status string, a message and an optional untyped payload.
 */
package unnamed

/**
 * data defaults to null when no payload is given.
 */
data class AddProductResponse(
    val status: String,
    val message: String,
    val data: Any? = null
)
