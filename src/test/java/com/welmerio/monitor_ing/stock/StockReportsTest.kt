/*
 * Checks the stock report, in-out history, adjustment history, transfer history, stock card,
 * instant stock and low-stock screens against fixed data. Each test logs in by role, builds one
 * screen, drives its filters, search, scanner and date pickers through the StockUi helpers, and
 * reads each RecyclerView row as the joined visible text of its views. Dates are given as day
 * offsets from today's UTC midnight, so the expected rows belong to movements dated that many days
 * back. One test points the app at an unused loopback port to cause a connection error, starts a
 * BackendServer on that port, and calls TestSupport.start() in a finally block.
 */
package com.welmerio.monitor_ing.stock

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import backend.BackendServer
import com.google.android.material.datepicker.MaterialDatePicker
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.AdjustmentStockHistoryActivity
import com.welmerio.monitor_ing.activity.InOutHistoryActivity
import com.welmerio.monitor_ing.activity.InstantStockActivity
import com.welmerio.monitor_ing.activity.MovingHistoryActivity
import com.welmerio.monitor_ing.activity.OutOfStockActivity
import com.welmerio.monitor_ing.activity.StockHistoryActivity
import com.welmerio.monitor_ing.activity.StockReportActivity
import com.welmerio.monitor_ing.model.LoginRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.stock.StockUi.dialog
import com.welmerio.monitor_ing.stock.StockUi.pick
import com.welmerio.monitor_ing.stock.StockUi.pickRange
import com.welmerio.monitor_ing.stock.StockUi.scan
import com.welmerio.monitor_ing.stock.StockUi.tapResult
import com.welmerio.monitor_ing.stock.StockUi.texts
import com.welmerio.monitor_ing.stock.StockUi.type
import com.welmerio.monitor_ing.stock.StockUi.waitRows
import com.welmerio.monitor_ing.stock.StockUi.waitToast
import java.io.File
import java.net.ServerSocket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The stock reports and look-ups against the seeded history of the backend replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class StockReportsTest {
    /**
     * The Robolectric application, used for the login and, in the connection error test, for the
     * session and API client.
     */
    private val app = RuntimeEnvironment.getApplication()
    private fun login(role: String = "gudang") = TestSupport.login(app, role)

    private fun <T : View> View.at(id: Int): T = findViewById(id)
    /**
     * Today's UTC midnight from MaterialDatePicker plus whole days of 86,400,000 ms; day(-12) is
     * twelve days back. The Long literal keeps the product from overflowing Int.
     */
    private fun day(offset: Int) = MaterialDatePicker.todayInUtcMilliseconds() + offset * 86_400_000L

    @Test
    fun stockReportPagesSearchesScansAndFilters() {
        login()
        val a = Robolectric.buildActivity(StockReportActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rvStock)
        waitRows(rv, "page 1") { it.isNotEmpty() }
        // The first page holds 20 rows.
        assertEquals(20, rv.adapter!!.itemCount)
        // Scrolling far past the end reaches the last row, which has to load a second page for the
        // count to exceed 20.
        rv.scrollBy(0, 100_000)
        waitUntil("page 2") { rv.adapter!!.itemCount > 20 }

        // Robolectric's shadow taps the options menu item, as a user tap would.
        shadowOf(a).clickMenuItem(R.id.action_filter)
        val sheet = dialog()
        pick(sheet.findViewById(R.id.actvGroup), "Makanan")
        pick(sheet.findViewById(R.id.actvDept), "Gudang Cabang")
        pick(sheet.findViewById(R.id.actvSupplier), "UD Tani Jaya")
        sheet.findViewById<View>(R.id.btnApply).performClick()
        val banner = a.findViewById<TextView>(R.id.tvActiveFilter)
        // The banner joins the three chosen filters with " | " in the order group, warehouse,
        // supplier.
        assertEquals("Filter Aktif: Grup: Makanan | Gudang: Gudang Cabang | Supplier: UD Tani Jaya", banner.text.toString())
        val rows = waitRows(rv, "filtered") { it.size == 1 }
        // Only sugar matches all three filters, and its row names division and department as
        // "Cabang Timur / Gudang Cabang".
        assertTrue(rows[0], "Gula Pasir 1kg" in rows[0] && "Cabang Timur / Gudang Cabang" in rows[0])

        shadowOf(a).clickMenuItem(R.id.action_filter)
        dialog().findViewById<View>(R.id.btnReset).performClick()
        // Reset hides the banner and brings back more than one row.
        assertEquals(View.GONE, banner.visibility)
        waitRows(rv, "reset") { it.size > 1 }

        shadowOf(a).clickMenuItem(R.id.action_scan)
        scan(a, "BRG003")
        // The scanned SKU is announced in a toast and written into the toolbar SearchView as the
        // query.
        assertEquals("Mencari SKU: BRG003", StockUi.toast())
        val search = a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        assertEquals("BRG003", search.query.toString())
        // Three rows, each of them BRG003, are shown for the scanned SKU.
        waitRows(rv, "scanned") { r -> r.size == 3 && r.all { "ID: BRG003" in it } }
    }

    @Test
    fun inOutReportShowsTheDaysMovementsWithTheirDirection() {
        login()
        val a = Robolectric.buildActivity(InOutHistoryActivity::class.java).setup().get()
        a.findViewById<View>(R.id.etSelectDate).performClick()
        // from and to are both day(-12), so the range covers a single day.
        pickRange(a, "DATE_RANGE_PICKER", day(-12))
        val rv = a.findViewById<RecyclerView>(R.id.rvHistory)
        // That day shows four movements.
        val rows = waitRows(rv, "in-out") { it.size == 4 }
        val out = rows.indexOfFirst { "Mi Instan Goreng" in it && "Gudang Utama" in it }
        val into = rows.indexOfFirst { "Mi Instan Goreng" in it && "Toko Depan" in it }
        // One transfer of 40 gives two rows: an issue from Gudang Utama with "Keluar -40" and a
        // receipt at Toko Depan with "Masuk +40".
        assertTrue(rows[out], "Pengeluaran - Transfer Stok" in rows[out] && "Masuk 0 Keluar -40" in rows[out])
        assertTrue(rows[into], "Penerimaan - Transfer Stok" in rows[into] && "Masuk +40 Keluar 0" in rows[into])
        // rows() lists children in child order, so the indexes found above also pick the matching
        // child views; the icon is identified by the resource ID its drawable was made from.
        val icon = { i: Int -> shadowOf(rv.getChildAt(i).at<ImageView>(R.id.ivTypeIcon).drawable).createdFromResId }
        // Outgoing rows use presence_busy and incoming rows presence_online.
        assertEquals(android.R.drawable.presence_busy, icon(out))
        assertEquals(android.R.drawable.presence_online, icon(into))
    }

    @Test
    fun adjustmentReportFiltersByDivisionDepartmentAndDates() {
        login()
        val a = Robolectric.buildActivity(AdjustmentStockHistoryActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rvAdjust)
        // Unfiltered, products of more than one department are listed.
        waitRows(rv, "all") { r -> r.any { "Keripik Singkong 200g" in it } && r.any { "Tisu Gulung isi 4" in it } }

        a.findViewById<View>(R.id.btnFilter).performClick()
        val sheet = dialog()
        pick(sheet.findViewById(R.id.actvDivision), "Cabang Timur")
        pick(sheet.findViewById(R.id.actvDept), "Gudang Cabang")
        sheet.findViewById<View>(R.id.btnApply).performClick()
        // Apply brings up the date picker tagged DATE_PICKER with no further tap; pickRange waits
        // for it.
        pickRange(a, "DATE_PICKER", day(-27))
        val rows = waitRows(rv, "filtered") { it.size == 1 }
        // One adjustment is left: a count of 30 on a system stock of 0, shown as 30 in.
        assertTrue(rows[0], "Tisu Gulung isi 4" in rows[0] && "Sistem 0.0 Masuk 30.0 Keluar 0.0 Opname 30.0" in rows[0])
        val range = a.findViewById<TextView>(R.id.tvDateRange).text.toString()
        // Only the shape is checked: the label starts with "Periode: " and ends with " s/d " and
        // its last word. No date format is assumed.
        assertTrue(range, range.startsWith("Periode: ") && range.endsWith(" s/d " + range.substringAfterLast(" ")))

        a.findViewById<View>(R.id.btnFilter).performClick()
        dialog().findViewById<View>(R.id.btnReset).performClick()
        // Reset clears the date range too, and the label says so.
        assertEquals("Semua Tanggal", a.findViewById<TextView>(R.id.tvDateRange).text.toString())
        waitRows(rv, "reset") { r -> r.any { "Keripik Singkong 200g" in it } }
    }

    @Test
    fun movingReportReloadsOnDivisionDateAndReset() {
        login()
        val a = Robolectric.buildActivity(MovingHistoryActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rvMovingHistory)
        val empty = a.findViewById<View>(R.id.tvEmptyState)
        // Row texts join the visible views, so product, source, target and quantity read as one
        // string.
        waitRows(rv, "all") { r -> r.any { "Mi Instan Goreng Dari Gudang Utama Ke Toko Depan Jumlah 40.0" in it } }

        pick(a.findViewById(R.id.actvDivisionFilter), "Cabang Timur")
        // waitRows needs the list visible, so the empty state is awaited with waitUntil: Cabang
        // Timur has no transfers.
        waitUntil("no transfers in Cabang Timur") { empty.visibility == View.VISIBLE }
        a.findViewById<View>(R.id.btnResetFilter).performClick()
        waitRows(rv, "reset") { it.isNotEmpty() }

        a.findViewById<View>(R.id.etFilterDate).performClick()
        pickRange(a, "DATE_PICKER", day(-12))
        // On day -12 there are two transfers, listed Mi Instan Goreng first, then Kopi Susu
        // Sachet.
        val rows = waitRows(rv, "day") { it.size == 2 }
        assertTrue(rows.toString(), rows[0].contains("Mi Instan Goreng") && rows[1].contains("Kopi Susu Sachet Dari Gudang Utama Ke Toko Depan Jumlah 30.0"))
    }

    @Test
    fun stockCardShowsMovementsWithRunningBalanceOrTheEmptyText() {
        login()
        val a = Robolectric.buildActivity(StockHistoryActivity::class.java).setup().get()
        a.findViewById<View>(R.id.btnSelectProduct).performClick()
        type(dialog().findViewById(R.id.etSearchProduct), "Mi Instan")
        tapResult("BRG006")
        // The chosen product is shown on the button that opened the search.
        assertEquals("Produk: Mi Instan Goreng", a.findViewById<TextView>(R.id.btnSelectProduct).text.toString())

        a.findViewById<View>(R.id.btnSelectDate).performClick()
        pickRange(a, "DATE_RANGE_PICKER", day(-12))
        val rv = a.findViewById<RecyclerView>(R.id.rvHistory)
        // Both rows of the day's transfer are shown, the issue first, then the receipt.
        waitRows(rv, "transfer") { it.size == 2 && it.all { r -> "Transfer Stok" in r } }
        // Reads a row's running balance as an Int; a text with a decimal point would fail toInt().
        val balance = { i: Int -> rv.getChildAt(i).at<TextView>(R.id.tvBalance).text.toString().toInt() }
        assertEquals("-40", rv.getChildAt(0).at<TextView>(R.id.tvQtyOut).text.toString())
        assertEquals("40", rv.getChildAt(1).at<TextView>(R.id.tvQtyIn).text.toString())
        // The receipt of 40 raises the balance by 40: a balance of 60 after the issue must become
        // 100.
        assertEquals(balance(0) + 40, balance(1))

        a.findViewById<View>(R.id.btnSelectDate).performClick()
        pickRange(a, "DATE_RANGE_PICKER", day(-26))
        val none = a.findViewById<TextView>(R.id.tvEmpty)
        // Day -26 has no movements of this product, so the empty text is awaited, not rows.
        waitUntil("empty text") { none.visibility == View.VISIBLE }
        assertEquals("Tidak ada transaksi untuk periode & produk ini.", none.text.toString())
    }

    @Test
    fun instantStockSearchKeepsItsKeywordUnderAFilterAndScansAndRefreshes() {
        login()
        val a = Robolectric.buildActivity(InstantStockActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rvProducts)
        // More than five rows are listed before any search.
        waitRows(rv, "browse") { it.size > 5 }
        // type waits 600 ms after setting the text, so the search has run before the rows are
        // checked.
        type(a.findViewById(R.id.etSearchProduct), "Gula Pasir")
        waitRows(rv, "search") { it.size == 1 && "Gula Pasir 1kg" in it[0] }

        a.findViewById<View>(R.id.btnFilter).performClick()
        val sheet = dialog()
        pick(sheet.findViewById(R.id.actvDivision), "Cabang Timur")
        pick(sheet.findViewById(R.id.actvDept), "Gudang Cabang")
        sheet.findViewById<View>(R.id.btnApply).performClick()
        // The keyword stays in force after the filter is applied: still only the sugar row, now in
        // Gudang Cabang.
        waitRows(rv, "filtered search") { it.size == 1 && "Dept: Gudang Cabang" in it[0] && "Gula Pasir 1kg" in it[0] }

        a.findViewById<View>(R.id.btnScanBarcode).performClick()
        scan(a, "BRG003")
        // The scanned SKU replaces the keyword in the search field.
        assertEquals("BRG003", a.findViewById<EditText>(R.id.etSearchProduct).text.toString())
        waitRows(rv, "scanned") { it.size == 1 && "BRG003" in it[0] }

        // A pull on the list: the layout starts refreshing and tells its listener.
        val swipe = a.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        swipe.isRefreshing = true
        // setRefreshing(true) does not call OnRefreshListener, so the listener is read from the
        // private field mListener by reflection and called by hand; a rename of that field in the
        // library fails here with NoSuchFieldException.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh is done once the screen turns refreshing off again.
        waitUntil("refreshed") { !swipe.isRefreshing }
        // After the refresh the scanned keyword still holds, so BRG003 is the first row.
        assertTrue("BRG003" in rows(rv)[0])
    }

    @Test
    fun instantStockShowsTheListAgainOnceTheServerAnswersAfterAConnectionError() {
        login()
        // Takes a free port and closes the socket at once, so nothing listens there until the
        // server below is started on it.
        val port = ServerSocket(0).use { it.localPort }
        // Set before the activity is built, so its first load goes to the closed port.
        System.setProperty("api.base.url", "http://127.0.0.1:$port/api/")
        try {
            val a = Robolectric.buildActivity(InstantStockActivity::class.java).setup().get()
            val swipe = a.findViewById<View>(R.id.swipeRefresh)
            // After the failed load the progress bar is gone and the list stays hidden.
            waitUntil("connection error") { a.findViewById<View>(R.id.progressBar).visibility == View.GONE }
            assertEquals(View.GONE, swipe.visibility)

            val back = BackendServer.start(port)
            try {
                val session = unnamed.SessionManager(app)
                val api = ApiClient.getClient(app).create(ApiService::class.java)
                // The new server's store holds no earlier login, so a token is fetched from it and
                // saved for the app's later requests.
                session.saveAuthToken(runBlocking { api.loginUser(LoginRequest("gudang", "gudang123")).body()!!.data!!.token!! })
                type(a.findViewById(R.id.etSearchProduct), "Gula Pasir")
                // A new search is the next request; it succeeds and the list is shown again.
                waitRows(a.findViewById(R.id.rvProducts), "list shown") { it.size == 1 && "Gula Pasir 1kg" in it[0] }
                assertEquals(View.VISIBLE, swipe.visibility)
            } finally {
                // Stops the server even when an assertion above fails.
                back.stop()
            }
        } finally {
            // Runs whether or not the test passed.
            TestSupport.start()
        }
    }

    @Test
    fun lowStockListSearchesShowsTheRowSheetAndExportsTheListedProducts() {
        // The low-stock list is opened as admin.
        login("admin")
        val a = Robolectric.buildActivity(OutOfStockActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rvOutOfStock)
        val all = waitRows(rv, "low stock") { it.isNotEmpty() }
        // Each row is labelled low stock, with no price.
        assertTrue(all.toString(), all.all { it.contains("Low Stock") && !it.contains("Rp") })

        // Takes the first row's SKU up to the next whitespace.
        val sku = Regex("SKU: (\\S+)").find(all[0])!!.groupValues[1]
        a.findViewById<View>(R.id.btnScan).performClick()
        scan(a, sku)
        // Scanning that SKU narrows the list to its single row.
        val one = waitRows(rv, "scanned") { it.size == 1 }[0]
        assertTrue(one, "SKU: $sku" in one)

        rv.getChildAt(0).performClick()
        val sheet = texts(dialog().window!!.decorView)
        // The row's sheet shows a price, unlike the list rows.
        assertTrue(sheet, "SKU: $sku" in sheet && "Rp " in sheet && "Stok Menipis" in sheet)
        dialog().dismiss()

        a.findViewById<View>(R.id.btnExport).performClick()
        // The toast carries the file path after its first line break.
        val path = waitToast("Berhasil export:\n").substringAfter("\n")
        // The name is Export_OutOfStock_ followed by eight and six digits, with no exact date
        // checked.
        assertTrue(path, File(path).name.matches(Regex("Export_OutOfStock_\\d{8}_\\d{6}\\.csv")))
        // The export is written under the app's external files folder Documents.
        assertEquals(File(a.getExternalFilesDir("Documents"), File(path).name), File(path))
        val lines = File(path).readLines()
        assertEquals("SKU,Nama Produk,Harga,Sisa Stok", lines[0])
        // After the header, the file holds only the one SKU still listed, so it exports the
        // filtered list rather than all low-stock products.
        assertEquals(listOf(sku), lines.drop(1).map { it.substringBefore(",") })
    }

    /**
     * Used by the refresh check above to read the rows without waiting.
     */
    private fun rows(rv: RecyclerView) = StockUi.rows(rv)
}
