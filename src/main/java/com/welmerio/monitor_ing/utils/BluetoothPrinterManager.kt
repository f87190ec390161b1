/*
 * Sends a receipt to a Bluetooth printer over an RFCOMM socket and reports the outcome as a
 * PrintResult. printTextWithLogo runs on the IO dispatcher. It checks the address and the adapter,
 * connects, then writes ESC/POS setup bytes, an optional logo raster built by bitmapToEscPos, the
 * text and a feed-and-cut sequence, and finally closes the socket. Exceptions raised while
 * connecting or writing come back as PrintResult.Error instead of being thrown, and handleResult
 * turns either result into feedback on a SalesOrderActivity.
 */
package com.welmerio.monitor_ing.utils

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.Toast
import com.welmerio.monitor_ing.activity.PrintErrorToast
import com.welmerio.monitor_ing.activity.SalesOrderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.UUID

object BluetoothPrinterManager {
    private val PRINTER_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB") // Serial Port Profile

    /**
     * Sealed, so handleResult's else branch can only receive an Error.
     */
    sealed class PrintResult {
        data class Success(val message: String) : PrintResult()
        data class Error(val errorMessage: String) : PrintResult()
    }

    suspend fun printTextWithLogo(
        context: Context,
        macAddress: String,
        text: String,
        logo: Bitmap?
    ): PrintResult = withContext(Dispatchers.IO) {

        // An empty address returns before any Bluetooth service is touched.
        if (macAddress.isEmpty()) {
            return@withContext PrintResult.Error("Printer belum dipilih di Pengaturan!")
        }

        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            return@withContext PrintResult.Error("Bluetooth mati atau tidak didukung.")
        }

        // Declared outside the try so the catch block can still close a socket that connected but
        // then failed while writing.
        var socket: android.bluetooth.BluetoothSocket? = null
        try {
            // A malformed address makes getRemoteDevice throw IllegalArgumentException, which the
            // catch turns into an Error result.
            val device: BluetoothDevice = bluetoothAdapter.getRemoteDevice(macAddress)
            socket = device.createRfcommSocketToServiceRecord(PRINTER_UUID)
            // connect blocks until the link is up or fails, which is why the whole call runs on
            // Dispatchers.IO.
            socket.connect()
            val outputStream = socket.outputStream


            outputStream.write(byteArrayOf(0x1B, 0x40)) // ESC @: initialise

            outputStream.write(byteArrayOf(0x1B, 0x45, 0x00)) // ESC E 0: bold off

            if (logo != null) {
                val logoData = bitmapToEscPos(logo)
                outputStream.write(byteArrayOf(0x1B, 0x61, 0x01)) // ESC a 1: centre
                outputStream.write(logoData)

                outputStream.write(byteArrayOf(0x0A)) // line feed
                delay(500)
            }

            outputStream.write(byteArrayOf(0x1B, 0x61, 0x00)) // ESC a 0: left
            // US_ASCII encoding replaces any character outside ASCII, such as accented letters,
            // with '?' on paper.
            outputStream.write(text.toByteArray(Charsets.US_ASCII))

            outputStream.write(byteArrayOf(0x1B, 0x64, 0x04, 0x1D, 0x56, 0x01)) // ESC d 4: feed 4 lines, GS V 1: cut
            outputStream.flush()

            delay(1000)

            socket.close()
            PrintResult.Success("Struk berhasil dicetak!")

        } catch (e: Exception) {
            e.printStackTrace()
            // A failure while closing is ignored, so the reported message is always the one from
            // the original exception.
            try { socket?.close() } catch (ignored: Exception) {}
            PrintResult.Error("Gagal cetak: ${e.message}")
        }
    }


    // Shows the print result: a short toast on success, the long "Gagal Cetak" toast on error.
    fun handleResult(result: PrintResult, activity: SalesOrderActivity) {
        if (result is PrintResult.Success) {
            Toast.makeText(activity, result.message, Toast.LENGTH_SHORT).show()
        } else {
            PrintErrorToast(activity, result).showFailure()
        }
    }

    // Scales the bitmap to 384 dots wide and packs it as a 1-bit raster image (GS v 0).
    private fun bitmapToEscPos(bitmap: Bitmap): ByteArray {
        // Example: a 600x300 logo gives ratio 0.64 and targetHeight 192, so the scaled image is
        // 384x192 and the aspect ratio is kept.
        val targetWidth = 384
        val ratio = targetWidth.toFloat() / bitmap.width
        val targetHeight = Math.round(bitmap.height * ratio)
        val resizedBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)

        val width = resizedBitmap.width
        val height = resizedBitmap.height
        // Rounds up to whole bytes, with 8 dots per byte; 384 dots give 48 bytes per row.
        val widthBytes = (width + 7) / 8

        val imageData = ByteArray(widthBytes * height)
        var index = 0

        for (y in 0 until height) {
            for (xByte in 0 until widthBytes) {
                var byteData = 0
                for (bit in 0 until 8) {
                    val x = xByte * 8 + bit
                    // When the width is not a multiple of 8, the last byte of each row is padded
                    // with white (zero) bits.
                    if (x < width) {
                        val pixel = resizedBitmap.getPixel(x, y)
                        // Weighted brightness from 0 to 255. Anything below 128 prints as a black
                        // dot; pure red gives 76, so it prints black.
                        val luminance = (0.299 * Color.red(pixel) + 0.587 * Color.green(pixel) + 0.114 * Color.blue(pixel)).toInt()
                        if (luminance < 128) {
                            // The leftmost pixel goes in the highest bit. For x = 10, xByte is 1
                            // and bit is 2, so the mask is 0x20.
                            byteData = byteData or (0x80 shr bit)
                        }
                    }
                }
                imageData[index++] = byteData.toByte()
            }
        }

        // 8 header bytes followed by the raster; for 384x192 that is 8 + 48*192 = 9224 bytes.
        val escPosData = ByteArray(8 + imageData.size)

        escPosData[0] = 0x1D
        escPosData[1] = 0x76
        escPosData[2] = 0x30
        escPosData[3] = 0x00
        // Width in bytes and height in dots are sent as little-endian 16-bit pairs. For example, a
        // height of 300 gives 44 then 1.
        escPosData[4] = (widthBytes % 256).toByte()
        escPosData[5] = (widthBytes / 256).toByte()
        escPosData[6] = (height % 256).toByte()
        escPosData[7] = (height / 256).toByte()

        imageData.copyInto(escPosData, 8)

        return escPosData
    }
}
