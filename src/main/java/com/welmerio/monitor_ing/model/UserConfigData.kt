package com.welmerio.monitor_ing.model

/**
 * The mutable vars take part in equals and hashCode, so changing them breaks hashed lookups.
 */
data class UserConfigData(
    val id: String,
    val description: String,
    var configvalues: Boolean,
    var isChanged: Boolean = false  // Flag untuk tracking perubahan
)
