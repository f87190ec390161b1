/*
 * Immutable payload for a return, holding header fields and ReturnDetailRequest lines; only
 * salesidref and memo may be null.
 */
package com.welmerio.monitor_ing.models

data class StoreReturnRequest(
    val salesdate: String,
    val salestype: Int,
    val customerid: String,
    val division: String,
    val salesidref: String?,
    val memo: String?,
    val usercreate: String,
    val details: List<ReturnDetailRequest>
)
