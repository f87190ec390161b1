/*
 * Holds shared test helpers and the sales history tests. The top-level functions build an
 * ApiService, store sales through it and find views by id; CustomerReportTest in the same package
 * uses them too. SalesHistoryTest, logged in as admin before each test, stores sales via the API
 * and finds them in the history list or the return list. It opens their detail from the started
 * intent and, for returns, goes on to the return form and back to the history. Stock and sale
 * types are read from the backend to check what the screens did.
 */
package com.welmerio.monitor_ing.history

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.CreateReturnActivity
import com.welmerio.monitor_ing.activity.ReturnListActivity
import com.welmerio.monitor_ing.activity.SalesDetailActivity
import com.welmerio.monitor_ing.activity.SalesHistoryActivity
import com.welmerio.monitor_ing.models.SaleDetailRequest
import com.welmerio.monitor_ing.models.StoreSaleRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.stock.StockUi.dialog
import com.welmerio.monitor_ing.stock.StockUi.idleFor
import com.welmerio.monitor_ing.stock.StockUi.pickRange
import com.welmerio.monitor_ing.stock.StockUi.rows
import com.welmerio.monitor_ing.stock.StockUi.texts
import com.welmerio.monitor_ing.stock.StockUi.type
import com.welmerio.monitor_ing.stock.StockUi.waitRows
import com.welmerio.monitor_ing.stock.StockUi.waitToast
import java.time.LocalDate
import java.time.ZoneOffset
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Builds a new ApiService on every call from ApiClient's client for the test application.
 */
internal fun api(): ApiService = ApiClient.getClient(RuntimeEnvironment.getApplication()).create(ApiService::class.java)

/** Stores a sale through the app's ApiService ([day] null = today); lines are (sku, qty, price) from Gudang Utama. */
internal fun storeSale(
    customer: String, day: String?, vararg lines: Triple<String, Double, Double>,
    tempoDp: Double? = null, disc: Double = 0.0, payType: Int = 1
): String = runBlocking {
    // Every line is sold in PCS with 0.0 as the second price and department 001101.
    val details = lines.map { (sku, qty, price) -> SaleDetailRequest(sku, qty, "PCS", price, 0.0, "001101", null) }
    // A down payment makes the sale salestype 2 with 30 due days; without one it is salestype 0
    // with no due days. payType sets the payment type, 1 by default; tempoDp 10000 on a 30000 sale
    // leaves 20000 open.
    val req = StoreSaleRequest(day ?: LocalDate.now().toString(), if (tempoDp != null) 2 else 0, customer, "0011", "admin",
        null, 0.0, disc, details, null, payType, tempoDp, if (tempoDp != null) 30 else null)
    // Returns the new sale's id; throws if the body or salesid is null.
    api().storeSale(req).body()!!.salesid!!
}

/**
 * Generic findViewById, so the view type comes from the call site's type argument or inference.
 */
internal fun <T : View> Activity.at(id: Int): T = findViewById(id)

internal fun text(a: Activity, id: Int) = a.at<TextView>(id).text.toString()

/** Sales history with its filter, the sale detail, and a return made from the return list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SalesHistoryTest {
    @Before
    fun login() {
        TestSupport.login(RuntimeEnvironment.getApplication(), "admin")
    }

    // Opens the sales history, optionally typing a search such as a sale id.
    private fun history(search: String? = null): SalesHistoryActivity {
        val a = Robolectric.buildActivity(SalesHistoryActivity::class.java).setup().get()
        search?.let { type(a.at(R.id.etSearch), it) }
        return a
    }

    // Builds the detail screen from the last started intent after checking that it targets
    // SalesDetailActivity. It then waits until the content is visible and idles further so the
    // lists inside it are filled.
    private fun detail(from: Activity): SalesDetailActivity {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(SalesDetailActivity::class.java.name, intent.component!!.className)
        val d = Robolectric.buildActivity(SalesDetailActivity::class.java, intent).setup().get()
        waitUntil("detail") { d.at<View>(R.id.scrollContent).visibility == View.VISIBLE }
        idleFor(50)
        return d
    }

    // Worked sale: 4 × 5000 + 1 × 12000 = 32000, minus a 2000 discount is 30000. A 10000 down
    // payment leaves 20000 unpaid, so the sale shows as Belum Lunas.
    @Test
    fun storedSaleShowsInTheHistoryAndItsDetail() {
        val id = storeSale("C003", null, Triple("BRG002", 4.0, 5000.0), Triple("BRG004", 1.0, 12000.0), tempoDp = 10000.0, disc = 2000.0)
        val a = history(id)
        val rv = a.at<RecyclerView>(R.id.rvOrders)
        val row = waitRows(rv, "history of $id") { it.size == 1 && "#$id" in it[0] }[0]
        assertTrue(row, "Warung Bu Sri" in row && "Belum Lunas" in row && "Rp 30.000" in row && "Rp 20.000" in row)
        // The summary uses Rp without a space, unlike the row and detail amounts.
        waitUntil("summary") { text(a, R.id.tvSummaryBalance) == "Rp20.000" }
        assertEquals("Rp30.000 Rp10.000", text(a, R.id.tvSummaryTotal) + " " + text(a, R.id.tvSummaryPaid))

        rv.getChildAt(0).performClick()
        val d = detail(a)
        assertEquals("#$id", text(d, R.id.tvInvoiceNo))
        val items = rows(d.at(R.id.rvItems))
        assertEquals(listOf("Teh Botol 350ml 4 PCS x Rp 5.000 Rp 20.000", "Keripik Singkong 200g 1 PCS x Rp 12.000 Rp 12.000"), items)
        // The down payment is the single payment, recorded as Tunai.
        assertTrue(rows(d.at(R.id.rvPayments)).single().let { "Tunai" in it && "Rp 10.000" in it })
        assertEquals(listOf("Rp 32.000", "Rp 2.000", "Rp 30.000", "Rp 20.000"),
            listOf(R.id.tvSubTotal, R.id.tvDiskon, R.id.tvGrandTotal, R.id.tvRemainingBalance).map { text(d, it) })
        // The admin may start a return of a sale; it opens the return form of this invoice.
        d.at<View>(R.id.btnCreateReturn).performClick()
        // The return form receives the sale id as EXTRA_SALES_ID_REF.
        assertEquals(id, shadowOf(d).nextStartedActivity.getStringExtra("EXTRA_SALES_ID_REF"))
    }

    // The Retur filter with the salesman at list position 2 must list only returns, each with that
    // salesman and a negative amount; the sales chip then lists only sales whose backend salestype
    // is 2.
    @Test
    fun returFilterWithASalesmanListsOnlyThatSalesmansReturns() {
        val a = history()
        val rv = a.at<RecyclerView>(R.id.rvOrders)
        waitRows(rv, "history") { it.isNotEmpty() }
        // Waits for the view model's salesman list so the salesman dialog has entries to click.
        waitUntil("salesmen") { a.viewModel.salesmanState.value.isNotEmpty() }
        a.at<View>(R.id.btnFilter).performClick()
        val sheet = dialog()
        sheet.findViewById<View>(R.id.chipRetur).performClick()
        sheet.findViewById<View>(R.id.btnSalesman).performClick()
        (dialog() as AlertDialog).listView.let { it.performItemClick(it, 2, 2) } // "Siti Rahma"
        assertEquals("Siti Rahma", sheet.findViewById<TextView>(R.id.tvSalesman).text.toString())
        sheet.findViewById<View>(R.id.btnApply).performClick()
        val shown = waitRows(rv, "returns") { r -> r.isNotEmpty() && r.all { "RETUR" in it } }
        assertTrue(shown.toString(), shown.all { "Salesman : Siti Rahma" in it && it.contains("-Rp ") })

        // Tempo lists sales on credit only.
        a.at<View>(R.id.btnFilter).performClick()
        dialog().findViewById<View>(R.id.chipSales).performClick()
        dialog().findViewById<View>(R.id.btnApply).performClick()
        val tempo = waitRows(rv, "tempo") { r -> r.isNotEmpty() && r.none { "RETUR" in it } }
        // Row text has the id after '#', up to the next space.
        val ids = tempo.map { it.substringAfter('#').substringBefore(' ') }
        // Each id is looked up, and its salestype must be 2, the value storeSale uses for tempo
        // sales.
        runBlocking { ids.forEach { assertEquals(2, api().getSalesHistory(salesId = it).body()!!.data.first { d -> d.salesid == it }.salestype) } }
    }

    // Stock of the one product matching sku in department 001101; single() fails on zero or
    // several matches.
    private fun stock(sku: String): Double = runBlocking {
        api().getProducts(search = sku, departement = "001101").body()!!.data.single().stock!!
    }

    // Sale on 2021-03-09: 3 × 9500 + 2 × 3500 = 35500. Returning 2 of the 3 BRG005 puts 2 back in
    // stock and shows as a return of 2 × 9500 = 19000. A second return of 2 more is refused
    // because only 1 is left.
    @Test
    fun returnOfOneLinePutsTheStockBackAndShowsAsAReturn() {
        val day = LocalDate.of(2021, 3, 9)
        val id = storeSale("C004", day.toString(), Triple("BRG005", 3.0, 9500.0), Triple("BRG001", 2.0, 3500.0))
        val before = stock("BRG005")

        val list = Robolectric.buildActivity(ReturnListActivity::class.java).setup().get()
        list.at<View>(R.id.btnDateFilter).performClick()
        // Millis of that day's midnight in UTC, the form the range picker is given.
        val millis = day.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli()
        pickRange(list, "DATE_PICKER", millis)
        val rv = list.at<RecyclerView>(R.id.rvReturnList)
        val row = waitRows(rv, "sales of $day") { it.size == 1 }[0]
        // One row means the picked range holds only this sale; it is a cash sale (TUNAI) and not
        // an order.
        assertTrue(row, "TUNAI" in row && day.toString() in row && id in row && "35.500" in row && "ORDER" !in row)
        // A search that matches nothing in the range shows the empty text.
        list.at<EditText>(R.id.etSearch).apply { setText("Toko Berkah") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil("empty") { list.at<View>(R.id.tvEmptyState).visibility == View.VISIBLE }
        // Sinar matches this sale's customer, Toko Sinar Jaya, within the same range.
        list.at<EditText>(R.id.etSearch).apply { setText("Sinar") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitRows(rv, "search") { it.size == 1 }
        rv.getChildAt(0).performClick()
        val d = detail(list)
        assertEquals("#$id", text(d, R.id.tvInvoiceNo))
        d.at<View>(R.id.btnCreateReturn).performClick()

        val returnForm = shadowOf(d).nextStartedActivity
        val form = Robolectric.buildActivity(CreateReturnActivity::class.java, returnForm).setup().get()
        val items = form.at<RecyclerView>(R.id.rvReturnItems)
        waitRows(items, "lines") { it.size == 2 }
        // Nothing chosen yet: refused.
        form.at<View>(R.id.btnSubmitReturn).performClick()
        assertEquals("Pilih minimal 1 barang yang akan diretur!", waitToast("Pilih"))
        // The return qty stops at the bought qty.
        val line = items.getChildAt(0)
        // Five taps stop at the bought qty of 3, and one minus leaves 2.
        repeat(5) { line.findViewById<View>(R.id.btnPlus).performClick() }
        line.findViewById<View>(R.id.btnMinus).performClick()
        assertEquals("2", line.findViewById<TextView>(R.id.tvReturnQty).text.toString())
        form.at<EditText>(R.id.etMemo).setText("Kemasan rusak")
        form.at<View>(R.id.btnSubmitReturn).performClick()
        val rt = waitToast("Retur Berhasil! ID: ").substringAfter("ID: ")
        assertTrue(form.isFinishing)
        // Stock is compared with the value read right after the sale, so only the return's 2 are
        // counted.
        assertEquals(before + 2, stock("BRG005"), 0.001)
        // A second return of more than is left is refused with the backend's reason.
        val again = Robolectric.buildActivity(CreateReturnActivity::class.java, returnForm).setup().get()
        val lines = again.at<RecyclerView>(R.id.rvReturnItems)
        waitRows(lines, "lines again") { it.size == 2 }
        repeat(2) { lines.getChildAt(0).findViewById<View>(R.id.btnPlus).performClick() }
        again.at<View>(R.id.btnSubmitReturn).performClick()
        assertTrue(waitToast("Gagal: ").startsWith("Gagal: Jumlah retur"))

        // The return's own id, taken from the toast, finds it in the history.
        val h = history(rt)
        val shown = waitRows(h.at(R.id.rvOrders), "return $rt") { it.size == 1 && "#$rt" in it[0] }[0]
        assertTrue(shown, "RETUR" in shown && "-Rp 19.000" in shown && "Toko Sinar Jaya" in shown)
        h.at<RecyclerView>(R.id.rvOrders).getChildAt(0).performClick()
        val r = detail(h)
        assertEquals("Detail Retur", text(r, R.id.tvHeaderTitle))
        assertEquals(listOf("Biskuit Kelapa 2 PCS x Rp 9.500 Rp 19.000"), rows(r.at(R.id.rvItems)))
        // A return's detail offers no further return.
        assertEquals(View.GONE, r.at<View>(R.id.btnCreateReturn).visibility)
    }
}
