/*
 * Pairs a status string with a non-null CompanyData payload in one response.
 */
package com.welmerio.monitor_ing.model

data class CompanyResponse(
    val status: String,
    val data: CompanyData
)
