/*
 * Holds one unit record; quantity and description default to null.
 */
package com.welmerio.monitor_ing.network.units

data class UnitData(
    val id: String,
    val name: String,

    val quantity: Double? = null,
    val description: String? = null
)
