package com.welmerio.monitor_ing.activity

import android.graphics.Bitmap
import android.widget.Toast
import com.welmerio.monitor_ing.utils.BluetoothPrinterManager

/**
 * Suspends until the printer call returns. Both Success and Error close the payment screen, so a
 * failed print never keeps the user here.
 */
suspend fun PaymentActivity.printWithLogo(macAddress: String, textToPrint: String, logoBitmap: Bitmap?) {
    // Memanggil manager printer untuk mencetak teks beserta logo
    val result = BluetoothPrinterManager.printTextWithLogo(this, macAddress, textToPrint, logoBitmap)

    // Menampilkan pesan berdasarkan hasil print
    when (result) {
        is BluetoothPrinterManager.PrintResult.Success -> {
            Toast.makeText(this, result.message, Toast.LENGTH_SHORT).show()
            closePaymentSuccess() // Tutup halaman setelah sukses cetak
        }
        is BluetoothPrinterManager.PrintResult.Error -> {
            // Errors use the long toast so the message has more time to be read.
            Toast.makeText(this, result.errorMessage, Toast.LENGTH_LONG).show()
            // Halaman tetap ditutup meskipun cetak gagal
            closePaymentSuccess()
        }
    }
}
