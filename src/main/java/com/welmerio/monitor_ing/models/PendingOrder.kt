/*
 * Immutable order record; id, date string and net amount are all required.
 */
package com.welmerio.monitor_ing.models

data class PendingOrder(
    val salesid: String,
    val salesdate: String,
    val net_amount: Double
)
