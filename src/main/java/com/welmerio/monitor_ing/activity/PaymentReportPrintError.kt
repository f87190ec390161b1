/*
 * Toasts the printer error, then closes the payment screen regardless.
 */
package com.welmerio.monitor_ing.activity

import android.widget.Toast

fun PaymentActivity.reportPrintError(e: Exception) {
    Toast.makeText(this, "Printer Error: ${e.message}", Toast.LENGTH_LONG).show()
    closePaymentSuccess()
}
