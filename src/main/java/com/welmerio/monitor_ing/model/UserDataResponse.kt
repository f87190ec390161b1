/*
 * Pairs a status string with a list of UsersData entries.
 */
package com.welmerio.monitor_ing.model

data class UserDataResponse(
    val status: String,
    val data: List<UsersData>
)
