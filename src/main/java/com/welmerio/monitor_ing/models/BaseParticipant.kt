/*
 * Pairs an id with a name, and either may be null.
 */
package com.welmerio.monitor_ing.models

data class BaseParticipant(
    val id  : String?,
    val name: String?
)
