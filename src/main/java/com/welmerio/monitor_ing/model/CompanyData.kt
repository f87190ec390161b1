/*
 * Immutable value holding a company's name, address and city as strings.
 */
package com.welmerio.monitor_ing.model

data class CompanyData(
    val name: String,
    val address: String,
    val city: String
)
