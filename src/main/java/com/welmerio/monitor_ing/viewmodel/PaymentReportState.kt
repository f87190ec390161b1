/*
 * States for the payment report: Idle, Loading, Success with per-method PaymentMethodData and
 * grandTotal, or Error with a message.
 */
package com.welmerio.monitor_ing.viewmodel

import unnamed.PaymentMethodData

// --- STATE UI ---
sealed class PaymentReportState {
    object Idle : PaymentReportState()
    object Loading : PaymentReportState()
    data class Success(val data: List<PaymentMethodData>, val grandTotal: Double) : PaymentReportState()
    data class Error(val message: String) : PaymentReportState()
}
