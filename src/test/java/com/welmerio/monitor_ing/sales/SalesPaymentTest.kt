/*
 * Robolectric tests of the kasir's sale flow: SalesActivity picks a customer, fills the cart and
 * opens the cart sheet, then PaymentActivity takes the payment and stores the sale, and the
 * receipt preview follows. All tests use the backend TestSupport.login sets up, shared with other
 * test classes. So they record stock and the customer's sale ids before acting, and find the new
 * sale as the one id added since. Some tests reach PaymentActivity through the cart sheet. Others
 * build its Intent with paymentIntent from current product data. After each UI step the tests wait
 * with await for results to reach the views, then check the stored sale through ApiService.
 */
package com.welmerio.monitor_ing.sales

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.google.gson.Gson
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.activity.PaymentActivity
import com.welmerio.monitor_ing.activity.SalesActivity
import com.welmerio.monitor_ing.activity.ScannerActivity
import com.welmerio.monitor_ing.adapter.SalesProductAdapter
import com.welmerio.monitor_ing.models.CartItem
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.Customer

/** As a kasir: direct sale, pulling a pending order, payment rules and the receipt preview. */
@RunWith(RobolectricTestRunner::class)
class SalesPaymentTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Built in setUp after the kasir login, so its calls go to the backend that login prepared.
     */
    private lateinit var api: ApiService

    @Before
    fun setUp() {
        TestSupport.login(context, "kasir")
        // No default customer, so the screen starts (and resets) with none chosen.
        context.getSharedPreferences("POS_PREFS", 0).edit().putString("userDefaultConfig", "").commit()
        api = ApiClient.getClient(context).create(ApiService::class.java)
    }

    /** Idles the main looper in steps of 50 ms of its clock (debounces run) until [cond] holds. */
    private fun await(what: String, cond: () -> Boolean) = TestSupport.waitUntil(what) {
        // Each poll moves the main looper's clock 50 ms ahead, so posted debounces and network
        // callbacks run between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); cond()
    }

    /**
     * Depth first, the root before its children, so views come back in layout order; the
     * pending-orders sheet relies on this to pair ids with their buttons.
     */
    private fun <T : View> views(root: View, type: Class<T>): List<T> =
        (if (type.isInstance(root)) listOf(type.cast(root)!!) else emptyList()) +
            ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it), type) } } ?: emptyList())

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    /**
     * Empty when no dialog has been shown yet.
     */
    private fun dialogViews(): List<TextView> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { views(it, TextView::class.java) } ?: emptyList()
    /**
     * Searches by the SKU itself with fixed further arguments; single fails unless exactly one
     * result has that SKU.
     */
    private fun stock(sku: String) = runBlocking { api.getProducts(sku, "001102", "0011", "20", 1).body()!!.data.single { it.sku == sku }.stock!! }
    /**
     * One page of up to 500 sales, so the set holds every id a later set difference compares
     * against.
     */
    private fun saleIds(customer: String) = runBlocking { api.getSalesHistory(customerId = customer, perPage = 500).body()!!.data.map { it.salesid }.toSet() }
    private fun detail(id: String) = runBlocking { api.getSalesDetail(id).body()!!.data }

    /**
     * The listener is called directly with a ListView that holds the field's adapter, as a tap on
     * the dropdown would. The check afterwards shows the customer card took the chosen name.
     */
    private fun pickCustomer(sales: SalesActivity, typed: String, name: String) {
        val field = sales.findViewById<AutoCompleteTextView>(R.id.spinnerCustomer)
        field.setText(typed)
        await("customers for $typed") { field.adapter.count > 0 }
        val pos = (0 until field.adapter.count).first { (field.adapter.getItem(it) as Customer).name == name }
        field.onItemClickListener.onItemClick(ListView(sales).apply { adapter = field.adapter }, null, pos, 0)
        assertEquals(name, sales.findViewById<TextView>(R.id.tvActiveCustomerName).text.toString())
    }

    private fun addProduct(sales: SalesActivity, sku: String) {
        val rv = sales.findViewById<RecyclerView>(R.id.rvProducts)
        // The row's position comes from the adapter's list; the loop then waits until that
        // position has a bound view holder before pressing its add button.
        val pos = (rv.adapter as SalesProductAdapter).currentList.indexOfFirst { it.sku == sku }
        await("row of $sku") { rv.findViewHolderForAdapterPosition(pos) != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.btnAdd).performClick()
    }

    /** Opens the cart sheet ("Lanjut Pembayaran") and returns the Intent it starts, or null. */
    private fun goToPayment(sales: SalesActivity, openSheet: Boolean = true, inSheet: (Dialog) -> Unit = {}): Intent? {
        // openSheet is false where the sheet is already open, as after pulling a pending order.
        // The result is null when the screen starts no activity, as when no customer is chosen.
        if (openSheet) sales.findViewById<View>(R.id.btnReviewPay).performClick()
        inSheet(dialog())
        dialog().findViewById<Button>(R.id.btnProcessPayment).performClick()
        return shadowOf(sales).nextStartedActivityForResult?.intent
    }

    private fun startPayment(intent: Intent): PaymentActivity {
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
        // The payment types are loaded when the screen opens, and "Tunai" in the field shows they
        // have arrived.
        await("payment types") { pay.findViewById<TextView>(R.id.actvPaymentMethod).text.toString() == "Tunai" }
        return pay
    }

    private fun status(pay: PaymentActivity) = pay.findViewById<TextView>(R.id.tvStatusAmount).text.toString()
    private fun submitEnabled(pay: PaymentActivity) = pay.findViewById<View>(R.id.btnSubmitPayment).isEnabled

    /** Exact cash ("Pas"), confirm, then Save or Save & Print. */
    private fun payExact(pay: PaymentActivity, print: Boolean) {
        pay.findViewById<View>(R.id.chipPas).performClick()
        pay.findViewById<View>(R.id.btnSubmitPayment).performClick()
        dialog().findViewById<View>(if (print) R.id.btnConfirmSavePrint else R.id.btnConfirmSave).performClick()
    }

    /**
     * Each line is priced at the product's price1 read from the backend, and EXTRA_SUBTOTAL is the
     * sum of price x qty. For two BRG001 at 3500 it is 7000.
     */
    private fun paymentIntent(customerId: String, name: String, limit: Double?, lines: List<Pair<String, Int>>, discount: Double = 0.0): Intent {
        val items = lines.map { (sku, qty) ->
            val p = runBlocking { api.getProducts(sku, "001102", "0011", "20", 1).body()!!.data.single { it.sku == sku } }
            CartItem(p, p.price1, qty)
        }
        return Intent(context, PaymentActivity::class.java)
            .putExtra("EXTRA_CUSTOMER_ID", customerId).putExtra("EXTRA_CUSTOMER_NAME", name)
            .putExtra("EXTRA_DIVISI_ID", "0011").putExtra("EXTRA_CREDITLIMIT_ID", limit)
            .putExtra("EXTRA_SUBTOTAL", items.sumOf { it.price * it.qty }).putExtra("EXTRA_DISCOUNT_VALUE", discount)
            .putExtra("EXTRA_CART_ITEMS", Gson().toJson(items))
    }

    @Test
    fun saleOfTwoProductsIsStoredForTheChosenCustomerAndTheScreenResets() {
        val stock1 = stock("BRG001")
        val stock2 = stock("BRG002")
        val before = saleIds("C002")
        val controller = Robolectric.buildActivity(SalesActivity::class.java).setup()
        val sales = controller.get()
        val rv = sales.findViewById<RecyclerView>(R.id.rvProducts)
        await("products") { (rv.adapter?.itemCount ?: 0) > 0 }

        // Toko Berkah is priced at level 2, so BRG001 costs 3300 in this cart and BRG002 4800.
        pickCustomer(sales, "Berkah", "Toko Berkah")
        // Orders that other tests stored for this customer open the pending-orders sheet: close it, as a cashier does.
        if (runBlocking { api.getPendingSalesOrders("C002", 0).body()!!.data }.isNotEmpty()) {
            await("pending orders sheet") { dialogViews().any { it.text.startsWith("SO-") } }
            dialog().dismiss()
        }
        addProduct(sales, "BRG001")
        addProduct(sales, "BRG001")
        addProduct(sales, "BRG002")
        // Two BRG001 and one BRG002 are three units, shown as "03".
        assertEquals("03", sales.findViewById<TextView>(R.id.tvCartItemsCount).text.toString())

        // A typed percent fills the discount value and the grand total, and the reverse.
        val intent = goToPayment(sales) { sheet ->
            // Each qty change leaves the cart line at qty x price.
            val cart = sheet.findViewById<RecyclerView>(R.id.rvBottomSheetCart)
            await("cart lines") { cart.childCount == 2 }
            val line = cart.getChildAt(0)
            line.findViewById<View>(R.id.btnCartPlus).performClick()
            // Plus brings BRG001 to 3 x 3300 = 9900, and minus back to 2 x 3300 = 6600; the cart
            // is then 6600 + 4800 = 11400.
            assertEquals("Rp9.900", line.findViewById<TextView>(R.id.tvCartProductPrice).text.toString())
            line.findViewById<View>(R.id.btnCartMinus).performClick()
            assertEquals("Rp6.600", line.findViewById<TextView>(R.id.tvCartProductPrice).text.toString())
            val value = sheet.findViewById<TextView>(R.id.etDiscountValue)
            val percent = sheet.findViewById<TextView>(R.id.etDiscountPercent)
            percent.requestFocus(); percent.text = "10"
            // 10% of 11400 is 1140, so the grand total is 11400 - 1140 = 10260.
            await("value from percent") { value.text.toString() == "1140" }
            assertEquals("Rp10.260", sheet.findViewById<TextView>(R.id.tvGrandTotal).text.toString())
            value.requestFocus(); value.text = "570"
            // 570 of 11400 is 5.00%, so the grand total is 10830.
            await("percent from value") { percent.text.toString() == "5.00" }
            assertEquals("Rp10.830", sheet.findViewById<TextView>(R.id.tvGrandTotal).text.toString())
        }!!
        assertEquals("C002", intent.getStringExtra("EXTRA_CUSTOMER_ID"))
        assertEquals(570.0, intent.getDoubleExtra("EXTRA_DISCOUNT_VALUE", 0.0), 0.001)
        val pay = startPayment(intent)
        payExact(pay, print = false)
        await("sale stored") { pay.isFinishing }
        assertEquals("Pembayaran Berhasil!", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)

        // The backend holds the sale at the customer's price level 2, and the stock went down.
        val id = (saleIds("C002") - before).single()
        val stored = detail(id)
        assertEquals(listOf("BRG001" to 2.0, "BRG002" to 1.0), stored.items.map { it.product_id to it.qty })
        assertEquals(listOf(3300.0, 4800.0), stored.items.map { it.price })
        // grand_total holds the 11400 before discount, and the 570 is stored apart in
        // discount_value.
        assertEquals(11400.0, stored.header.grand_total, 0.001)
        assertEquals(570.0, stored.header.discount_value!!, 0.001)
        assertEquals(stock1 - 2, stock("BRG001"), 0.001)
        assertEquals(stock2 - 1, stock("BRG002"), 0.001)

        // Handing the OK result back to SalesActivity resets it: the customer card and cart bar
        // hide and the customer field empties.
        shadowOf(sales).receiveResult(intent, Activity.RESULT_OK, null)
        assertEquals(View.GONE, sales.findViewById<View>(R.id.cardCustomerInfo).visibility)
        assertEquals("", sales.findViewById<TextView>(R.id.spinnerCustomer).text.toString())
        assertEquals(View.GONE, sales.findViewById<View>(R.id.layoutBottomCart).visibility)

        // The next sale is not carried over to the previous customer.
        await("products again") { (rv.adapter?.itemCount ?: 0) > 0 }
        addProduct(sales, "BRG001")
        // With the customer cleared, going to payment starts nothing and shows the pick-a-customer
        // toast.
        assertNull(goToPayment(sales))
        assertEquals("Silakan pilih pelanggan terlebih dahulu!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun divisionFilterShowsItsBannerAndAScannedSkuFillsTheSearch() {
        val sales = Robolectric.buildActivity(SalesActivity::class.java).setup().get()
        val skus = { (sales.findViewById<RecyclerView>(R.id.rvProducts).adapter as SalesProductAdapter).currentList.map { it.sku } }
        await("products") { "BRG002" in skus() }

        sales.findViewById<View>(R.id.btnFilter).performClick()
        val sheet = dialog()
        val division = sheet.findViewById<AutoCompleteTextView>(R.id.actvDivision)
        await("divisions") { division.adapter != null }
        // Position 1 of the division list is chosen directly through the listener, and Apply shows
        // its banner.
        division.onItemClickListener.onItemClick(ListView(sales).apply { adapter = division.adapter }, null, 1, 0)
        sheet.findViewById<View>(R.id.btnApply).performClick()
        assertEquals("Filter: Cabang Timur", sales.findViewById<TextView>(R.id.tvActiveFilterText).text.toString())
        await("products of the division") { "BRG003" in skus() && "BRG002" !in skus() }
        sales.findViewById<View>(R.id.btnClearFilter).performClick()
        assertEquals(View.GONE, sales.findViewById<View>(R.id.cardActiveFilter).visibility)
        await("unfiltered products") { "BRG007" in skus() }

        sales.findViewById<View>(R.id.btnScanBarcode).performClick()
        val scan = shadowOf(sales).nextStartedActivityForResult.intent
        assertEquals(ScannerActivity::class.java.name, scan.component!!.className)
        shadowOf(sales).receiveResult(scan, Activity.RESULT_OK, Intent().putExtra("SCANNED_SKU", "BRG003"))
        assertEquals("BRG003", sales.findViewById<TextView>(R.id.etSearchProduct).text.toString())
        // The scanned SKU fills the search box, and the debounced search leaves only BRG003 in the
        // list.
        await("scanned product") { skus() == listOf("BRG003") }
    }

    @Test
    fun pulledPendingOrderBecomesTheCartAndTheSaleRefersToIt() {
        // The first pending order of C004 and its lines are read before the UI runs, to compare
        // with the cart and the stored sale.
        val order = runBlocking { api.getPendingSalesOrders("C004", 0).body()!!.data.first() }
        val lines = runBlocking { api.getSalesOrderDetails(order.salesid).body()!!.data.items }
        val sales = Robolectric.buildActivity(SalesActivity::class.java).setup().get()

        pickCustomer(sales, "Sinar", "Toko Sinar Jaya")
        await("pending orders sheet") { dialogViews().any { it.text == order.salesid } }
        // Buttons and order ids are collected in layout order, so the n-th "Tarik" button belongs
        // to the n-th id starting "SO-".
        val tarik = dialogViews().filter { it is Button && it.text == "Tarik" }
        val ids = dialogViews().filter { it !is Button && it.text.startsWith("SO-") }.map { it.text.toString() }
        tarik[ids.indexOf(order.salesid)].performClick()
        await("cart sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnProcessPayment) != null }

        val cart = dialog().findViewById<RecyclerView>(R.id.rvBottomSheetCart)
        assertEquals(lines.size, cart.adapter!!.itemCount)
        val intent = goToPayment(sales, openSheet = false)!!
        assertEquals(order.salesid, intent.getStringExtra("EXTRA_PENDING_ORDER_ID"))
        // The payment's subtotal less its discount equals the order's net_amount.
        assertEquals(order.net_amount, intent.getDoubleExtra("EXTRA_SUBTOTAL", 0.0) - intent.getDoubleExtra("EXTRA_DISCOUNT_VALUE", 0.0), 0.001)

        val before = saleIds("C004")
        val pay = startPayment(intent)
        payExact(pay, print = false)
        await("sale stored") { pay.isFinishing }
        val stored = detail((saleIds("C004") - before).single())
        // The stored sale refers to the order in salesidref, and the order no longer appears among
        // the pending ones.
        assertEquals(order.salesid, stored.header.salesidref)
        assertEquals(lines.map { it.product_id to it.qty }, stored.items.map { it.product_id to it.qty })
        assertTrue(runBlocking { api.getPendingSalesOrders("C004", 0).body()!!.data.none { it.salesid == order.salesid } })
    }

    @Test
    fun tempoOverTheCreditLimitIsRefusedAndExactCashPasses() {
        val umum = runBlocking { api.getCustomers("C001").body()!!.data.single { it.id == "C001" } }
        // Two BRG001 at price1 3500 make a total of 7000.
        val pay = startPayment(paymentIntent("C001", umum.name, umum.creditlimit, listOf("BRG001" to 2)))
        val amount = pay.findViewById<TextView>(R.id.etPayAmount)

        pay.findViewById<View>(R.id.rbTempo).performClick()
        // On tempo with nothing paid the 7000 is over the limit and submit is disabled; paying the
        // full 7000 covers it.
        assertTrue(status(pay).startsWith("Melebihi Limit!"))
        assertFalse(submitEnabled(pay))
        amount.text = "7000"
        assertEquals("Status: Lunas (DP Penuh)", status(pay))
        assertTrue(submitEnabled(pay))

        pay.findViewById<View>(R.id.rbLunas).performClick()
        // On lunas 5000 of 7000 leaves 2000 short, and "Pas" fills the exact amount, so the change
        // is 0.
        amount.text = "5000"
        assertEquals("Uang Kurang: Rp 2.000", status(pay))
        assertFalse(submitEnabled(pay))
        pay.findViewById<View>(R.id.chipPas).performClick()
        assertEquals("Kembalian: Rp 0", status(pay))
        assertTrue(submitEnabled(pay))

        val before = saleIds("C001")
        payExact(pay, print = false)
        await("sale stored") { pay.isFinishing }
        val stored = detail((saleIds("C001") - before).single())
        // Paid in full, the sale is stored as "Tunai" with nothing left to pay.
        assertEquals("Tunai", stored.header.salestype_label)
        assertEquals(0.0, stored.header.remaining_balance!!, 0.001)
    }

    @Test
    fun exactCashCoversATotalLeftFractionalByAPercentDiscount() {
        val umum = runBlocking { api.getCustomers("C001").body()!!.data.single { it.id == "C001" } }
        // 1.5% of 3300 is 49.5, so the total is 3250.5.
        val pay = startPayment(paymentIntent("C001", umum.name, umum.creditlimit, listOf("BRG001" to 1), discount = 49.5))
        pay.findViewById<View>(R.id.chipPas).performClick()
        // The status text is the failure message, so a failed check shows what the screen said.
        assertTrue(status(pay), submitEnabled(pay))
    }

    @Test
    fun receiptPreviewHoldsTheLinesAndTotalAndClosingItFinishesTheSale() {
        // The receipt settings as the kasir saves them: design 1 on 58 mm paper; the store's name as set.
        val settings = KasirSettingsManager(context)
        // Both settings are saved before the payment screen starts, and the company name is the
        // first value of its flow.
        val store = runBlocking {
            settings.saveIntSetting(KasirSettingsManager.SELECTED_DESIGN_ID, 1)
            settings.saveIntSetting(KasirSettingsManager.PAPER_SIZE, 58)
            settings.companyName.first()
        }
        val before = saleIds("C003")
        // 2 x 3500 + 5000 = 12000 less 1000 gives 11000, which is also the cash paid.
        val pay = startPayment(paymentIntent("C003", "Warung Bu Sri", 2000000.0, listOf("BRG001" to 2, "BRG002" to 1), discount = 1000.0))
        payExact(pay, print = true)
        await("receipt preview") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvReceiptPreview) != null }
        val id = (saleIds("C003") - before).single()

        val text = dialog().findViewById<TextView>(R.id.tvReceiptPreview).text.toString()
        // Runs of spaces are collapsed and each line trimmed, so column padding is ignored; an
        // expected row must then match a whole line.
        val rows = text.lines().map { it.replace(Regex(" +"), " ").trim() }
        // The store name is cut to its first 32 characters and spaced the same way before the
        // comparison.
        for (row in listOf(store.take(32).replace(Regex(" +"), " ").trim(), "No Faktur : $id", "Pelanggan : Warung Bu Sri", "Kasir : kasir", "Air Mineral 600ml", "2 x 3.500 7.000",
                "Teh Botol 350ml", "1 x 5.000 5.000", "SUB TOTAL Rp 12.000", "DISKON Rp 1.000", "GRAND TOTAL Rp 11.000", "DIBAYAR (CASH) Rp 11.000")) {
            assertTrue("receipt lacks \"$row\":\n$text", row in rows)
        }
        // After Save & Print the preview's button reads "Cetak Sekarang".
        assertEquals("Cetak Sekarang", dialog().findViewById<TextView>(R.id.btnSelectThisDesign).text.toString())

        // The sale is stored: closing the preview without printing finishes it, so the sale screen resets.
        dialog().findViewById<View>(R.id.btnClosePreview).performClick()
        assertTrue(pay.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
    }
}
