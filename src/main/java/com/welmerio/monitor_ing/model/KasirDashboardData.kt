/*
 * Holds a date string together with four Double amounts in one immutable value.
 */
package com.welmerio.monitor_ing.model

data class KasirDashboardData(
    val date: String,
    val omset_hari_ini: Double,
    val retur_hari_ini: Double,
    val kas_di_tangan: Double,
    val biaya_hari_ini: Double
)
