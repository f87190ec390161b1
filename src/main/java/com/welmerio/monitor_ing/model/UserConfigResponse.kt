/*
 * Pairs a status string with a list of UserConfigData entries.
 */
package com.welmerio.monitor_ing.model

data class UserConfigResponse(
    val status: String,
    val data: List<UserConfigData>
)
