/*
 * Shows a preview of the receipt text, passing a callback that prints it over Bluetooth to the
 * given MAC address, then shows the success popup for salesId.
 */
package com.welmerio.monitor_ing.activity

import com.welmerio.monitor_ing.utils.ReceiptDialogHelper

class ReceiptPrintAction(
    private val activity: SalesOrderActivity,
    private val receiptText: String,
    private val salesId: String,
    private val macAddress: String
) {
    fun run() {
        ReceiptDialogHelper.showPreview(activity, receiptText, null) {
            // The previewed receiptText is the same text sent to the printer.
            activity.executeBluetoothPrint(macAddress, receiptText)
        }
        activity.showSuccessOrderPopup(salesId)
    }
}
