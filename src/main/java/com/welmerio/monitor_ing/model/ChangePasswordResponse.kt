/*
 * Password-change reply; the fragment parses both success and error bodies into it.
 */
package com.welmerio.monitor_ing.model

data class ChangePasswordResponse(
    val status: String,
    val message: String
)
