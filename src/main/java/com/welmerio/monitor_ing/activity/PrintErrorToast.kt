/*
 * Shows a long toast with the error message when the BluetoothPrinterManager result is an Error;
 * any other result shows nothing.
 */
package com.welmerio.monitor_ing.activity

import android.widget.Toast
import com.welmerio.monitor_ing.utils.BluetoothPrinterManager

class PrintErrorToast(
    private val activity: SalesOrderActivity,
    private val result: BluetoothPrinterManager.PrintResult
) {
    fun showFailure() {
        // The is check smart-casts result so errorMessage can be read.
        if (result is BluetoothPrinterManager.PrintResult.Error) {
            Toast.makeText(
                activity,
                "Gagal Cetak: ${result.errorMessage}",
                Toast.LENGTH_LONG
            ).show()
        }
    }
}
