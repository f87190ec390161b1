/*
 * Carries page position and size values; nothing checks that they agree with each other.
 */
package com.welmerio.monitor_ing.models

data class PaginationData(
    val current_page: Int,
    val per_page: Int,
    val total: Int,
    val last_page: Int
)
