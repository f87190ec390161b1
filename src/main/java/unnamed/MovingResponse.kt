/*
 * Holds the status of a move and its transaction id, which may be null.
 */
package unnamed

data class MovingResponse(
    val status: String,
    val transid: String? = null
)
