/*
 * Pairs a status string with a list of department records.
 */
package unnamed

data class DepartementResponse(
    val status: String,
    val data: List<DepartementModel>
)
