/*
 * Wraps a status string together with a list of PendingOrder items.
 */
package com.welmerio.monitor_ing.models

data class SalesResponse(
    val status: String,
    val data: List<PendingOrder>
)
