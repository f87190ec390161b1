package com.welmerio.monitor_ing.activity

import android.graphics.Bitmap
import com.welmerio.monitor_ing.utils.ReceiptDialogHelper

fun PaymentActivity.showReceiptPreview(receiptText: String, logoBitmap: Bitmap?, macAddress: String) {
    // Printing starts only from the dialog callback, using the same text that was previewed.
    // The sale is already stored, so closing the preview without printing also finishes it.
    ReceiptDialogHelper.showPreview(this, receiptText, logoBitmap, onClose = { closePaymentSuccess() }) {
        // Callback dari dialog: jalankan proses cetak
        executePrinting(macAddress, receiptText)
    }
}
