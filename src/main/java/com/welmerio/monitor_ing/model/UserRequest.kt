/*
 * Carries a user's id, name, userpassword, description, role and usercreate, all required strings.
 */
package com.welmerio.monitor_ing.model

data class UserRequest (
    val id: String,
    val name: String,
    val userpassword: String,
    val description: String,
    val role : String,
    val usercreate   : String
)
