package com.welmerio.monitor_ing.model

/**
 * Sends only the changed flags of one user in a single request.
 */
data class BulkConfigRequest(
    val userid: String,
    val list: List<ConfigItem>
)
