/*
 * Pairs a status string with the list of report rows it carries.
 */
package unnamed

data class AdjustReportResponse(
    val status: String,
    val data: List<AdjustReportItem>
)
