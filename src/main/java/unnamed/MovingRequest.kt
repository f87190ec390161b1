/*
 * Describes one move from a source division and department to a target division and department,
 * with date, memo, creator and detail lines.
 */
package unnamed

data class MovingRequest(
    val transdate: String,
    val fromdivision: String,
    val fromdepartement: String,
    val todivision: String,
    val todepartement: String,
    val memo: String,
    val usercreate: String,
    val details: List<MovingDetailRequest>
)
