/*
 * Carries the id and userpassword strings together as one request value.
 */
package com.welmerio.monitor_ing.model

data class LoginRequest(
    val id: String,
    val userpassword: String
)
