/*
 * Toasts the submit error and re-enables the submit button for retrying.
 */
package com.welmerio.monitor_ing.activity

import android.widget.Toast

fun PaymentActivity.reportSubmitError(e: Exception) {
    Toast.makeText(this, "Error: ${e.message}", Toast.LENGTH_LONG).show()
    binding.btnSubmitPayment.isEnabled = true
}
