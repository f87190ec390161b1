/*
 * Invoice record whose nullable paid-in-full date is not tied to the Boolean flag.
 */
package com.welmerio.monitor_ing.models

data class RelatedInvoice(
    val salesid: String,
    val salesdate: String,
    val is_paid_in_full: Boolean,
    val paid_in_full_date: String?
)
