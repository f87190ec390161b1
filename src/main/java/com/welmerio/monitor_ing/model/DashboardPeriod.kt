/*
 * Immutable period with a month label plus start and end, all stored as strings.
 */
package com.welmerio.monitor_ing.model

data class DashboardPeriod(
    val month: String,
    val start: String,
    val end: String
)
