/*
 * Handles the server's reply to a transaction submit. On success, it either builds the receipt
 * with the invoice id or closes the payment screen. On failure, it toasts the server message and
 * re-enables the submit button.
 */
package com.welmerio.monitor_ing.activity

import android.widget.Toast
import retrofit2.Response
import com.welmerio.monitor_ing.models.BaseTransactionResponse

fun PaymentActivity.handleSubmitResponse(
    response: Response<BaseTransactionResponse>,
    isPrint: Boolean,
    payAmount: Double,
    changeAmount: Double,
    isTempo: Boolean
) {
    if (response.isSuccessful && response.body()?.status == "success") {
        // A missing salesid falls back to a placeholder invoice.
        val finalInvoice = response.body()?.salesid ?: "INV-UNKNOWN"
        Toast.makeText(this, "Pembayaran Berhasil!", Toast.LENGTH_SHORT).show()

        if (isPrint) {
            prepareAndShowReceipt(finalInvoice, cartItems, subTotal, discountVal, payAmount, changeAmount, isTempo)
        } else {
            closePaymentSuccess()
        }
    } else {
        Toast.makeText(this, "Gagal: ${response.body()?.message}", Toast.LENGTH_LONG).show()
        binding.btnSubmitPayment.isEnabled = true
        binding.btnSubmitPayment.text = "Selesaikan Transaksi"
    }
}
