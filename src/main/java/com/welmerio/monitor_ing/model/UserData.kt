/*
 * Holds read-only user fields, where role and token are the only nullable ones.
 */
package com.welmerio.monitor_ing.model

data class UserData(
    val userId: String,
    val name: String,
    val username: String,
    val userDefaultConfig: UserDefaultConfig,
    val role: String?,
    val token: String?
)
