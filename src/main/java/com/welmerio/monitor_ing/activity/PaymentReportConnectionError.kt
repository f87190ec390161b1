/*
 * Shows a short toast with the connection exception's message.
 */
package com.welmerio.monitor_ing.activity

import android.widget.Toast

fun PaymentActivity.reportConnectionError(e: Exception) {
    Toast.makeText(this, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
}
