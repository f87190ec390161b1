/*
 * Pairs a status string with the SummaryPeriods payload it carries.
 */
package com.welmerio.monitor_ing.model

data class SummaryResponse(
    val status: String,
    val data: SummaryPeriods
)
