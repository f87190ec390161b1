/*
 * Checks receipt printing over Robolectric's shadow Bluetooth adapter. setUp pairs a device at
 * MAC, creates the RFCOMM socket the app will write to and saves MAC as the active printer. drain
 * copies whatever reached that socket's output sink into printed. The tests cover a sale saved and
 * printed from PaymentActivity, and a logo picked on the settings tab printed as a raster ahead of
 * the text. They also check the total every ReceiptGenerator design charges and the errors
 * BluetoothPrinterManager returns. The sink holds little, so every print runs while the test keeps
 * draining: in waitUntil polls or beside a worker thread.
 */
package com.welmerio.monitor_ing.print

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.activity.MainActivity
import com.welmerio.monitor_ing.activity.PaymentActivity
import com.welmerio.monitor_ing.activity.SalesDetailActivity
import com.welmerio.monitor_ing.history.storeSale
import com.welmerio.monitor_ing.models.CartItem
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.BluetoothPrinterManager
import com.welmerio.monitor_ing.utils.BluetoothPrinterManager.PrintResult
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import com.welmerio.monitor_ing.utils.ReceiptGenerator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.UUID
import unnamed.ProductInventory

/** Receipt printing over Bluetooth: the host's Bluetooth is the printer, a print is the bytes written to its socket. */
@RunWith(RobolectricTestRunner::class)
class ReceiptPrintTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the adapter from the system service again.
     */
    private val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter
    private lateinit var socket: BluetoothSocket
    /**
     * Collects every byte drained from the socket over one test.
     */
    private val printed = ByteArrayOutputStream()

    @Before
    fun setUp() {
        TestSupport.login(app, "kasir")
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(adapter).setEnabled(true)
        val printer = adapter.getRemoteDevice(MAC)
        // Marks the device at MAC as paired.
        shadowOf(adapter).setBondedDevices(setOf(printer))
        // The host hands out one socket for every RFCOMM connection: the one the app will write to.
        socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        runBlocking { KasirSettingsManager(app).saveStringSetting(KasirSettingsManager.PRINTER_MAC_ADDRESS, MAC) }
    }

    @Test
    fun saleSavedAndPrintedWritesTheReceiptToTheActivePrinter() {
        val api = ApiClient.getClient(app).create(ApiService::class.java)
        // The first product the server returns; its name and price1 feed the cart rather than
        // fixed data.
        val product = runBlocking { api.getProducts(limit = "1") }.body()!!.data.first()
        // The extras SalesActivity hands to the payment screen for a cart of two of this product.
        val intent = Intent(app, PaymentActivity::class.java)
            .putExtra("EXTRA_CUSTOMER_ID", "C001").putExtra("EXTRA_CUSTOMER_NAME", "Pelanggan Umum")
            .putExtra("EXTRA_DIVISI_ID", "0011").putExtra("EXTRA_DEPARTEMENT_ID", "001102")
            .putExtra("EXTRA_SUBTOTAL", product.price1 * 2)
            .putExtra("EXTRA_CART_ITEMS", Gson().toJson(listOf(CartItem(product, product.price1, 2))))
        val a = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        TestSupport.waitUntil("payment methods") { a.findViewById<AutoCompleteTextView>(R.id.actvPaymentMethod).text.isNotEmpty() }
        a.findViewById<View>(R.id.chipPas).performClick()
        a.findViewById<View>(R.id.btnSubmitPayment).performClick()
        // Save and print leads to the design preview, from which the print starts.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnConfirmSavePrint).performClick()

        TestSupport.waitUntil("receipt preview") { ShadowDialog.getLatestDialog().findViewById<TextView?>(R.id.tvReceiptPreview) != null }
        val preview = ShadowDialog.getLatestDialog()
        val receipt = preview.findViewById<TextView>(R.id.tvReceiptPreview).text.toString()
        preview.findViewById<View>(R.id.btnSelectThisDesign).performClick()
        // Up to 20 seconds, draining on every poll, until the payment screen finishes.
        TestSupport.waitUntil("receipt printed", 20_000) { drain(); a.isFinishing }
        // One more drain picks up bytes written after the last poll.
        drain()

        val bytes = printed.toByteArray()
        // The print must begin with INIT and end with CUT.
        assertArrayEquals(INIT, bytes.copyOfRange(0, INIT.size))
        assertArrayEquals(CUT, bytes.copyOfRange(bytes.size - CUT.size, bytes.size))
        val text = String(bytes, Charsets.US_ASCII)
        assertTrue(receipt.contains(product.name) && receipt.contains("TUNAI"))
        // Each non-blank preview line is encoded to US_ASCII and back before being searched for in
        // the printed text.
        for (line in receipt.lines().filter { it.isNotBlank() }) assertTrue(line, text.contains(String(line.toByteArray(Charsets.US_ASCII), Charsets.US_ASCII)))
        assertTrue(ShadowToast.showedToast("Struk berhasil dicetak!"))
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun logoPickedOnTheSettingTabIsPrintedFromASaleDetailAsARasterBeforeTheText() {
        val picked = File(app.cacheDir, "picked.png")
        // A 96 × 10 all-black PNG written to the cache, used as the picked image.
        picked.outputStream().use { Bitmap.createBitmap(96, 10, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLACK) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_setting).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.btnPickLogo).performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        // Hands the file's Uri back as the picker's result.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        // Waits until the saved logo path is non-empty in the settings.
        TestSupport.waitUntil("logo saved") { runBlocking { KasirSettingsManager(app).invoiceLogoPath.first() }.isNotEmpty() }

        // A stored sale of one BRG002 at 5000, opened below in its detail screen.
        val id = storeSale("C001", null, Triple("BRG002", 1.0, 5000.0))
        val d = Robolectric.buildActivity(SalesDetailActivity::class.java, Intent(app, SalesDetailActivity::class.java).putExtra("EXTRA_SALES_ID", id)).setup().get()
        TestSupport.waitUntil("detail") { d.findViewById<View>(R.id.scrollContent).visibility == View.VISIBLE }
        // A kasir may print a sale too.
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.btnPrint).visibility)
        d.findViewById<View>(R.id.btnPrint).performClick()
        // The preview is ready once its logo ImageView has a drawable.
        TestSupport.waitUntil("receipt preview") { ShadowDialog.getLatestDialog()?.findViewById<ImageView?>(R.id.ivPreviewLogo)?.drawable != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSelectThisDesign).performClick()
        TestSupport.waitUntil("receipt printed", 20_000) { drain(); ShadowToast.showedToast("Struk berhasil dicetak!") }
        drain()

        val bytes = printed.toByteArray()
        // Stored 384 dots wide: GS v 0, 48 bytes a row, 40 rows, all black; then the receipt's text.
        val header = byteArrayOf(0x1D, 0x76, 0x30, 0x00, 48, 0, 40, 0)
        // ISO_8859_1 maps each byte to one char, so the string index equals the byte offset.
        val at = String(bytes, Charsets.ISO_8859_1).indexOf(String(header, Charsets.ISO_8859_1))
        assertTrue(at > 0)
        // 48 × 40 = 1920 raster bytes follow the header, each with all dots set.
        assertTrue((0 until 48 * 40).all { bytes[at + header.size + it] == 0xFF.toByte() })
        // The receipt text starts only after the raster ends.
        assertTrue(String(bytes, Charsets.US_ASCII).indexOf("Teh Botol 350ml") > at + header.size + 48 * 40)
    }

    @Test
    fun everyDesignChargesTheDiscountedTotalAndNamesTheCashierAndCustomer() {
        // Two at 5000 is a subtotal of 10000; the 1000 discount leaves 9000.
        val gula = ProductInventory("BRG010", "Gula 1kg", 5000.0, 5000.0, 5000.0, 9.0, null, null, null, null, unit = "PCS")
        val texts = (2..5).associateWith { design ->
            ReceiptGenerator.buildRealReceipt(design, 58, "INV0042", listOf(CartItem(gula, 5000.0, 2)), 1000.0, 10000.0,
                "Toko", "Jl. Uji", "Kota", 9000.0, 0.0, "Sari", "Budi", "Terima kasih")
        }
        // Designs 2 to 5 must all show 9000 and never the undiscounted 10000.
        texts.forEach { (design, text) -> assertTrue("design $design:\n$text", "Rp 9000" in text && "Rp 10000" !in text) }
        assertTrue(texts[3]!!, "Kasir: Sari" in texts[3]!!)
        assertTrue(texts[4]!!, "Pelanggan   : Budi" in texts[4]!!)
    }

    @Test
    fun printFailuresComeBackAsErrors() {
        // An empty MAC returns this error before any connection is tried.
        assertEquals(PrintResult.Error("Printer belum dipilih di Pengaturan!"), print("", "X", null))
        // The socket the app would receive is closed, so connecting fails.
        socket.close() // the printer does not answer: connect fails
        assertEquals(PrintResult.Error("Gagal cetak: socket closed"), print(MAC, "X", null))
        shadowOf(adapter).setEnabled(false)
        assertEquals(PrintResult.Error("Bluetooth mati atau tidak didukung."), print(MAC, "X", null))
        drain()
        // None of the failed prints wrote a byte.
        assertEquals(0, printed.size())
    }

    /** Prints on a worker while this thread drains the socket (its pipe holds only a little). */
    private fun print(mac: String, text: String, logo: Bitmap?): PrintResult {
        var result: PrintResult? = null
        val worker = Thread { result = runBlocking { BluetoothPrinterManager.printTextWithLogo(app, mac, text, logo) } }.apply { start() }
        // Drains every 10 ms while the worker runs, so its writes never wait on a full pipe.
        while (worker.isAlive) { drain(); Thread.sleep(10) }
        drain()
        return result!!
    }

    private fun drain() {
        val sink = shadowOf(socket).outputStreamSink
        // Reads one byte at a time while any are available.
        while (sink.available() > 0) printed.write(sink.read())
    }

    private companion object {
        const val MAC = "00:11:22:33:44:55"
        val INIT = byteArrayOf(0x1B, 0x40)
        val CUT = byteArrayOf(0x1D, 0x56, 0x01)
    }
}
