/*
 * Immutable pair of a string id and its string value.
 */
package com.welmerio.monitor_ing.model

data class ConfigItem(
    val id: String,
    val value: String
)
