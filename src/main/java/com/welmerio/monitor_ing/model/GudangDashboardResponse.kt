/*
 * Wraps a status string around a single GudangData payload in one response object.
 */
package com.welmerio.monitor_ing.model

data class GudangDashboardResponse(
    val status: String,
    val data: GudangData
)
