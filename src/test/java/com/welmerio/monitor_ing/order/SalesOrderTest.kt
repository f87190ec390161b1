/*
 * Runs the sales order flow as the seeded salesman against the API. It picks a customer, adds
 * products and reviews the cart with a discount, then saves or saves and prints to a simulated
 * Bluetooth printer. It then finds the order in the report, filters by kind and opens its detail.
 * await advances the main looper's clock in 50 ms steps, so debounced searches and delayed UI work
 * run while polling. Results are checked on screen and by reading the stored order back through
 * ApiService. Within a test, openOrderScreen, pickCustomer, addProduct and reviewCart act on what
 * the previous step left on screen. Order ids are cut from the success message with the pattern
 * SO- plus digits.
 */
package com.welmerio.monitor_ing.order

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.activity.LaporanKasirActivity
import com.welmerio.monitor_ing.activity.SalesOrderActivity
import com.welmerio.monitor_ing.activity.SalesOrderDetailActivity
import com.welmerio.monitor_ing.activity.SalesOrderReportActivity
import com.welmerio.monitor_ing.adapter.SalesOrderPagingAdapter
import com.welmerio.monitor_ing.adapter.SalesProductAdapter
import com.welmerio.monitor_ing.models.SalesOrderDetailRequest
import com.welmerio.monitor_ing.models.SalesOrderRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import com.welmerio.monitor_ing.utils.toRupiah
import java.io.ByteArrayOutputStream
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** As a salesman: a sales order from its screen, then the order report, its kind filter and the order's detail. */
@RunWith(RobolectricTestRunner::class)
class SalesOrderTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Address saved as the active printer in the print test, and the device whose RFCOMM socket
     * receives the receipt.
     */
    private val MAC = "00:11:22:33:44:55"
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        TestSupport.login(context, "sales") // the seed's salesman has no default customer
        api = ApiClient.getClient(context).create(ApiService::class.java)
    }

    /** Idles the main looper in steps of 50 ms of its clock (debounces run) until [cond] holds. */
    private fun await(what: String, cond: () -> Boolean) = TestSupport.waitUntil(what) {
        // Each poll moves the looper clock on 50 ms before checking, so tasks posted with a delay
        // become due; a plain idle would not run them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); cond()
    }

    /**
     * The dialog shown last. The cart sheet, confirm and success dialogs are each fetched this way
     * right after the click that opens them.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun text(v: View?, id: Int) = v!!.findViewById<TextView>(id).text.toString()
    private fun text(d: Dialog, id: Int) = d.findViewById<TextView>(id).text.toString()
    /**
     * Only the rows the RecyclerView has laid out, so a row must be on screen to be found or
     * clicked.
     */
    private fun rows(rv: RecyclerView): List<View> = (0 until rv.childCount).map { rv.getChildAt(it) }

    private fun openOrderScreen(): SalesOrderActivity {
        val screen = Robolectric.buildActivity(SalesOrderActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvProducts)
        await("products") { (rv.adapter?.itemCount ?: 0) > 0 }
        return screen
    }

    private fun addProduct(screen: SalesOrderActivity, sku: String) {
        val rv = screen.findViewById<RecyclerView>(R.id.rvProducts)
        // Position of the SKU in the adapter's current list. If it is absent, indexOfFirst gives
        // -1, no holder ever exists and the await below times out.
        val pos = (rv.adapter as SalesProductAdapter).currentList.indexOfFirst { it.sku == sku }
        // Waits until that row is laid out before its add button is clicked.
        await("row of $sku") { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.btnAdd).performClick()
    }

    /** Opens the cart sheet, types the discount and presses "next"; returns the confirm dialog if one opened. */
    private fun reviewCart(screen: SalesOrderActivity, discount: String = ""): Dialog {
        screen.findViewById<View>(R.id.btnReviewPay).performClick()
        val sheet = dialog()
        sheet.findViewById<EditText>(R.id.etDiscountValue).setText(discount)
        sheet.findViewById<View>(R.id.btnProcessPayment).performClick()
        // If pressing next opened nothing new, this is the cart sheet itself, not a confirm
        // dialog.
        return dialog()
    }

    /** Types part of a name in the customer field and picks the first suggestion, as a tap does. */
    private fun pickCustomer(screen: SalesOrderActivity): AutoCompleteTextView {
        val field = screen.findViewById<AutoCompleteTextView>(R.id.spinnerCustomer)
        // Focused first, since the suggestion popup is expected to show for the focused field.
        field.requestFocus()
        field.setText("Berkah")
        await("customer list") { field.isPopupShowing }
        // Selecting position 0 and completing takes the first suggestion, as tapping it would.
        field.listSelection = 0
        field.performCompletion()
        // 700 ms of looper time lets the work after the pick run before the active customer's name
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals("Toko Berkah", text(screen.window.decorView, R.id.tvActiveCustomerName))
        return field
    }

    @Test
    fun orderForAChosenCustomerIsStoredItsIdShownAndTheFormResetsWithoutCustomer() {
        val screen = openOrderScreen()
        val field = pickCustomer(screen)
        assertFalse("the picked name searches no more", field.isPopupShowing)

        addProduct(screen, "BRG001")
        addProduct(screen, "BRG001")
        addProduct(screen, "BRG005")
        val confirm = reviewCart(screen, "1000")
        assertEquals("Toko Berkah (Level: 2)", text(confirm, R.id.tvConfirmCustomer))
        // Two BRG001 at 3300 plus one BRG005 at 9000 gives 15600; the 1000 discount leaves 14600.
        val gross = 2 * 3300.0 + 9000.0 // price level 2
        assertEquals((gross - 1000).toRupiah(), text(confirm, R.id.tvConfirmGrandTotal))
        confirm.findViewById<View>(R.id.btnConfirmSave).performClick()

        await("success dialog") { dialog() != confirm }
        val message = text(dialog(), R.id.tvSuccessMessage)
        // The new order's id is known only from the message, so it is extracted to look the order
        // up.
        val id = Regex("SO-\\d+").find(message)!!.value
        val stored = runBlocking { api.getSalesOrderDetails(id).body()!!.data }
        assertEquals("C002", stored.header.customer.id)
        assertEquals(gross - 1000, stored.header.grand_total, 0.001)
        // Quantities are Doubles, hence "2.0". The two clicks on BRG001 are stored as one line of
        // quantity 2.
        assertEquals(listOf("BRG001:2.0:PCS:001101", "BRG005:1.0:PCS:001101"),
            stored.items.map { "${it.product_id}:${it.qty}:${it.unit}:${it.departement_id}" })

        dialog().findViewById<View>(R.id.btnSuccessDone).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cardCustomerInfo).visibility)
        // After Done the customer card is hidden and the field is empty.
        assertEquals("", field.text.toString())
        // The next order needs a new customer: the last one is not kept behind the empty field.
        addProduct(screen, "BRG001")
        screen.findViewById<View>(R.id.btnReviewPay).performClick()
        dialog().findViewById<View>(R.id.btnProcessPayment).performClick()
        // A later cart is refused until a customer is chosen again, showing the previous customer
        // was cleared.
        assertEquals("Silakan pilih pelanggan terlebih dahulu!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun discountAboveTheSubtotalLeavesAGrandTotalOfZero() {
        val screen = openOrderScreen()
        pickCustomer(screen)
        addProduct(screen, "BRG001")
        val confirm = reviewCart(screen, "5000")
        // One BRG001 costs 3300 at this customer's level, so a 5000 discount would give -1700. The
        // screen shows 0 and the stored order below also holds 0.
        assertEquals(0.0.toRupiah(), text(confirm, R.id.tvConfirmGrandTotal))
        confirm.findViewById<View>(R.id.btnConfirmSave).performClick()
        await("success dialog") { dialog() != confirm }
        val id = Regex("SO-\\d+").find(text(dialog(), R.id.tvSuccessMessage))!!.value
        assertEquals(0.0, runBlocking { api.getSalesOrderDetails(id).body()!!.data }.header.grand_total, 0.001)
    }

    @Test
    fun saveAndPrintSendsTheOrderReceiptToTheActivePrinter() {
        val bluetooth = context.getSystemService(BluetoothManager::class.java).adapter
        // Granting the permission and turning the shadow adapter on lets the print path open a
        // connection.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(bluetooth).setEnabled(true)
        // The host hands out one socket for every RFCOMM connection: the printer's end.
        val socket = bluetooth.getRemoteDevice(MAC).createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        // Saved as the active printer and set back to empty at the end of the test.
        runBlocking { KasirSettingsManager(context).saveStringSetting(KasirSettingsManager.PRINTER_MAC_ADDRESS, MAC) }
        val screen = openOrderScreen()
        pickCustomer(screen)
        addProduct(screen, "BRG002")
        // No discount is typed; the confirm dialog's save-and-print button stores the order and
        // then prints it.
        reviewCart(screen).findViewById<View>(R.id.btnConfirmSavePrint).performClick()

        val printed = ByteArrayOutputStream()
        val sink = shadowOf(socket).outputStreamSink
        await("receipt printed") {
            // The sink is drained on every poll, so printing does not stall on a full pipe.
            while (sink.available() > 0) printed.write(sink.read())
            ShadowToast.showedToast("Struk berhasil dicetak!")
        }
        val id = Regex("SO-\\d+").find(text(dialog(), R.id.tvSuccessMessage))!!.value
        // Decoded as US_ASCII; the lines searched for are plain ASCII.
        val receipt = String(printed.toByteArray(), Charsets.US_ASCII)
        for (line in listOf(id, "Pelanggan  : Toko Berkah", "Kasir      : sales", "Teh Botol 350ml")) assertTrue(receipt, receipt.contains(line))
        // One BRG002 at this customer's level is 4800. The regex allows any run of spaces after
        // the label and escapes the thousands dot.
        assertTrue(receipt, Regex("GRAND TOTAL +Rp 4\\.800").containsMatchIn(receipt))
        runBlocking { KasirSettingsManager(context).saveStringSetting(KasirSettingsManager.PRINTER_MAC_ADDRESS, "") }
    }

    private fun storeOrder(customer: String, discount: Double): String = runBlocking {
        // Stored straight through the API with two lines, 3 × 5000 and 1 × 12000, which is 27000
        // before discount. Returns the server's id and fails if the body or id is null.
        api.storeSalesOrder(SalesOrderRequest(java.time.LocalDate.now().toString(), 2, customer, "0011", 0.0, discount, "sales", listOf(
            SalesOrderDetailRequest("BRG002", 3.0, "PCS", 5000.0, "001101"),
            SalesOrderDetailRequest("BRG004", 1.0, "PCS", 12000.0, "001101")))).body()!!.salesid!!
    }

    /**
     * Opens the filter sheet, taps the kind chip and applies it.
     */
    private fun applyKind(report: SalesOrderReportActivity, chip: Int) {
        report.findViewById<View>(R.id.btnFilter).performClick()
        val sheet = dialog()
        sheet.findViewById<View>(chip).performClick()
        sheet.findViewById<View>(R.id.btnApply).performClick()
    }

    @Test
    fun orderIsListedInTheReportByKindAndItsDetailShowsLinesAndTotal() {
        // A discount of 2000 on 27000 gives the 25000 the detail must show.
        val id = storeOrder("C003", 2000.0)
        val hub = Robolectric.buildActivity(LaporanKasirActivity::class.java).setup().get()
        hub.findViewById<View>(R.id.btnRangkumanOrder).performClick()
        // The report is built from the intent the hub started, so it receives the same extras as a
        // real tap.
        val report = Robolectric.buildActivity(SalesOrderReportActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        val rv = report.findViewById<RecyclerView>(R.id.rvOrders)
        await("orders") { rv.childCount > 0 }

        applyKind(report, R.id.chipOrder)
        // Kind 0 from the API gives the count and summary the filtered list and sticky total must
        // match.
        val orders = runBlocking { api.getSalesOrders(page = 1, kind = 0).body()!! }
        // The list stays on screen while it reloads, and the unfiltered list's top rows may all be orders too: wait until it holds the filtered result.
        await("order kind") { (rv.adapter as SalesOrderPagingAdapter).snapshot().items.let { l -> l.size == orders.pagination.total && l.all { it.kind == 0 } } && rows(rv).all { text(it, R.id.tvKindBadge) == "ORDER" } }
        assertEquals(orders.summary.total_net.toRupiah(), text(report.window.decorView, R.id.tvStickyTotal))
        val row = rows(rv).first { text(it, R.id.tvSalesId) == id }
        // C003's name as it appears in the report row.
        assertEquals("Warung Bu Sri", text(row, R.id.tvCustomerName))

        applyKind(report, R.id.chipSales)
        await("sales kind") { rv.childCount > 0 && rows(rv).all { text(it, R.id.tvKindBadge) == "SALES" } }
        // Under the sales kind the stored order must not be listed.
        assertTrue(rows(rv).none { text(it, R.id.tvSalesId) == id })

        applyKind(report, R.id.chipOrder)
        // Switching back to orders must list the row again before it is clicked.
        await("order row") { rows(rv).any { text(it, R.id.tvSalesId) == id } }
        rows(rv).first { text(it, R.id.tvSalesId) == id }.performClick()
        val detail = Robolectric.buildActivity(SalesOrderDetailActivity::class.java, shadowOf(report).nextStartedActivity).setup().get()
        val items = detail.findViewById<RecyclerView>(R.id.rvItems)
        // The stored order has exactly two lines.
        await("detail") { items.childCount == 2 }
        val view = detail.window.decorView
        assertEquals(id, text(view, R.id.tvSalesId))
        assertEquals(listOf("Teh Botol 350ml", "Keripik Singkong 200g"), rows(items).map { text(it, R.id.tvProductName) })
        assertEquals(27000.0.toRupiah(), text(view, R.id.tvSubtotal))
        assertEquals(25000.0.toRupiah(), text(view, R.id.tvSummaryTotal))
        // This order has no related invoice, so the card stays GONE, unlike the order checked in
        // pulledOrderShowsItsInvoiceCard.
        assertEquals(View.GONE, view.findViewById<View>(R.id.cardRelatedInvoice).visibility)

        // Cetak: the preview's grand total takes the discount off once.
        detail.findViewById<View>(R.id.btnCetak).performClick()
        await("receipt preview") { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvReceiptPreview) != null }
        val receipt = text(dialog(), R.id.tvReceiptPreview)
        assertTrue(receipt, receipt.contains("Keripik Singkong 200g") && Regex("GRAND TOTAL +Rp 25\\.000").containsMatchIn(receipt))
    }

    @Test
    fun pulledOrderShowsItsInvoiceCard() {
        // Opens SO-00001 by its extra alone; its detail must show the SALES badge and an invoice
        // id starting with PJ-.
        val detail = Robolectric.buildActivity(SalesOrderDetailActivity::class.java,
            android.content.Intent(context, SalesOrderDetailActivity::class.java).putExtra("EXTRA_SALES_ID", "SO-00001")).setup().get()
        val view = detail.window.decorView
        await("detail") { view.findViewById<View>(R.id.cardRelatedInvoice).visibility == View.VISIBLE }
        assertEquals("SALES", text(view, R.id.tvKindBadge))
        assertTrue(text(view, R.id.tvRelatedInvoiceId).startsWith("PJ-"))
    }
}
