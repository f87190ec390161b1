/*
 * Groups four Metrics values, one per named period, as read-only properties.
 */
package com.welmerio.monitor_ing.model

data class SummaryPeriods(
    val hari_ini: Metrics,
    val kemarin: Metrics,
    val minggu_ini: Metrics,
    val bulan_ini: Metrics
)
