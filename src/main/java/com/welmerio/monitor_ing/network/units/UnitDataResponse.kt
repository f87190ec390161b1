/*
 * Pairs a status string with the unit list that every units call returns.
 */
package com.welmerio.monitor_ing.network.units

data class UnitDataResponse(
    val status: String,
    val data: List<UnitData>
)
