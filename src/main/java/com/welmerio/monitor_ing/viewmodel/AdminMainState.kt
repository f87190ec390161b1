/*
 * Sealed load states for the admin summary; Success holds the period summary and the chart list
 * together, so both always arrive at once.
 */
package com.welmerio.monitor_ing.viewmodel

import com.welmerio.monitor_ing.model.ChartData
import com.welmerio.monitor_ing.model.SummaryPeriods

sealed class AdminMainState {
    object Idle : AdminMainState()
    object Loading : AdminMainState()
    data class Success(val summary: SummaryPeriods, val chartData: List<ChartData>) : AdminMainState()
    data class Error(val message: String) : AdminMainState()
}
