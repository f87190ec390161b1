/*
 * Groups adjustment detail lines under one shared division, account and memo.
 */
package unnamed

data class AdjustmentRequest(
    val transdate: String? = null,  // bisa kosong
    val division: String,
    val usercreate: String?,
    val memo: String,
    val accountid: String,
    val details: List<AdjustmentDetailRequest>
)
