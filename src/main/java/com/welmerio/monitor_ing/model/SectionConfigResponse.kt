/*
 * Status plus a plain list of strings returned as section configuration.
 */
package com.welmerio.monitor_ing.model

data class SectionConfigResponse(
    val status: String,
    val data: List<String>
)
