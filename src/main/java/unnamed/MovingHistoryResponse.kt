/*
 * Wraps a status string with the list of moving history entries.
 */
package unnamed

data class MovingHistoryResponse(
    val status: String,
    val data: List<MovingItem>
)
