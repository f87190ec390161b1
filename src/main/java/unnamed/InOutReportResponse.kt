/*
 * Holds a status string together with the list of in/out report items.
 */
package unnamed

data class InOutReportResponse(
    val status: String,
    val data: List<InOutReportItem>
)
