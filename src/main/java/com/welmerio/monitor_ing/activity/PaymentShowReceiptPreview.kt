package com.welmerio.monitor_ing.activity

import android.graphics.Bitmap
import com.welmerio.monitor_ing.utils.ReceiptDialogHelper

fun PaymentActivity.showReceiptPreview(receiptText: String, logoBitmap: Bitmap?, macAddress: String) {
    // Printing starts only from the dialog callback, using the same text that was previewed.
    ReceiptDialogHelper.showPreview(this, receiptText, logoBitmap) {
        // Callback dari dialog: jalankan proses cetak
        executePrinting(macAddress, receiptText)
    }
}
