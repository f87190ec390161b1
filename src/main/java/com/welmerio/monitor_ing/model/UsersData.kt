/*
 * Holds a user's id, name, userpassword and description as required strings.
 */
package com.welmerio.monitor_ing.model

data class UsersData(
    val id          : String,
    val name        : String,
    val userpassword: String,
    val description : String
)
