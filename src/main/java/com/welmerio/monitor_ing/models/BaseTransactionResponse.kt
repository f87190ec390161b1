/*
 * Status and message are required, while salesid and inventory_transid may be null.
 */
package com.welmerio.monitor_ing.models

data class BaseTransactionResponse(
    val status: String,
    val message: String,
    val salesid: String?,
    val inventory_transid: String?
)
