/*
 * Pairs status and message strings with a UserData payload that may be null.
 */
package com.welmerio.monitor_ing.model

data class LoginResponse(
    val status: String,
    val message: String,
    val data: UserData?
)
