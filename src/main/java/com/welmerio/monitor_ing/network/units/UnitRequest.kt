/*
 * Holds the fields that createUnit and updateUnit send as the request body.
 */
package com.welmerio.monitor_ing.network.units

data class UnitRequest(
    val unit: String,
    val quantity: Double,
    val qtyfrom: String,
    val description: String? = null
)
