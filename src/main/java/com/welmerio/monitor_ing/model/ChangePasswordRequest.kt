package com.welmerio.monitor_ing.model

/**
 * The user is the one of the bearer token; the confirmation is sent as typed.
 */
data class ChangePasswordRequest(
    val old_password: String,
    val new_password: String,
    val confirm_password: String
)
