/*
 * Drives MainActivity's dashboard tab under Robolectric for the admin, owner, kasir, sales and
 * gudang roles, and checks its figures against the same backend the app uses. Each test first
 * reads the relevant endpoint through ApiService. It may then post a sale or sales order to change
 * that value. Next it opens the activity and polls with waitUntil until the views show the old
 * value plus the posted amount. The lazily built api calls TestSupport.start() before its first
 * request, so each test that touches api gets that call first, and refresh and period changes are
 * triggered by calling the widgets' listeners directly.
 */
package com.welmerio.monitor_ing.dashboard

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.robolectric.RuntimeEnvironment
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.InstantStockActivity
import com.welmerio.monitor_ing.activity.MainActivity
import com.welmerio.monitor_ing.activity.OutOfStockActivity
import com.welmerio.monitor_ing.models.SaleDetailRequest
import com.welmerio.monitor_ing.models.SalesOrderDetailRequest
import com.welmerio.monitor_ing.models.SalesOrderRequest
import com.welmerio.monitor_ing.models.StoreSaleRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.toRupiah
import java.net.ServerSocket
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Dashboard tab by role: what the backend computed shows on MainActivity's first tab. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private val ctx = RuntimeEnvironment.getApplication()
    /**
     * ISO yyyy-MM-dd text of the local date, used both as the sale date and as the end of
     * payment-summary ranges.
     */
    private val today = LocalDate.now().toString()
    /**
     * Built on first use only; JUnit makes a new instance per test, so TestSupport.start() runs
     * once in each test that reaches api, before the Retrofit service is created.
     */
    private val api by lazy { TestSupport.start(); ApiClient.getClient(ctx).create(ApiService::class.java) }

    /**
     * With a role, that role is logged in first; without one, the activity uses whatever session
     * an earlier login in the test left. setup() takes the activity through create, start and
     * resume so the dashboard begins loading.
     */
    private fun open(role: String? = null): AppCompatActivity {
        role?.let { TestSupport.login(ctx, it) }
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Posts a cash sale (payment_type_id 1) of BRG004 at 12000 each; with the default qty of 3 it
     * adds 3 × 12000 = 36000, the amount the admin and kasir tests add to their before values.
     * body()!! throws if the response has no body.
     */
    private fun sell(user: String, qty: Double = 3.0) = runBlocking {
        api.storeSale(StoreSaleRequest(today, 0, "C001", "0011", user, "S01", 0.0, 0.0,
            listOf(SaleDetailRequest("BRG004", qty, "PCS", 12000.0, 8000.0, "001101", null)),
            payment_type_id = 1, dp_amount = null, duedays = null)).body()!!
    }

    private fun AppCompatActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Polls rather than asserting once, because the dashboard fills its views after an
     * asynchronous load.
     */
    private fun AppCompatActivity.showsText(id: Int, expected: String) = waitUntil("$expected shown") { text(id) == expected }

    /**
     * Counts only the children the RecyclerView has laid out, not the adapter's items, so rows off
     * screen are not included.
     */
    private fun rowTexts(rv: RecyclerView): List<String> = (0 until rv.childCount).map { texts(rv.getChildAt(it)) }

    /**
     * Depth-first text of a view tree: a TextView gives its text, a ViewGroup joins its children's
     * texts with single spaces, and any other view gives an empty string, which can leave doubled
     * spaces in the result.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is android.view.ViewGroup -> (0 until v.childCount).joinToString(" ") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /**
     * Reads SwipeRefreshLayout's private mListener by reflection and calls onRefresh() directly,
     * the same callback a pull gesture ends in. It depends on that private field name and does not
     * set the layout's refreshing indicator itself.
     */
    private fun pull(a: AppCompatActivity) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(a.findViewById(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Selects an entry the way a tap would. setText with filter false keeps the dropdown from
     * filtering, then the item listener is called with a null parent and view, so the listener may
     * only rely on position and id. The owner test passes 2 and expects the month-to-date total.
     */
    private fun pickPeriod(a: AppCompatActivity, position: Int) {
        val filter = a.findViewById<AutoCompleteTextView>(R.id.spinnerTimeFilter)
        filter.setText(filter.adapter.getItem(position).toString(), false)
        filter.onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    /**
     * Grand total of payments from the given day through today, read straight from the backend so
     * the doughnut can be compared with it.
     */
    private fun paymentTotal(from: String) = runBlocking { api.getPaymentSummary(from, today).body()!!.grand_total }

    /**
     * A cash sale of 36000 must raise today's omzet card and the last of seven bars. It must also
     * put Keripik Singkong, the name BRG004 carries in the sale detail, into the ranking, and make
     * the doughnut centre match today's payment total.
     */
    @Test
    fun adminSeesTodaysSaleInSummaryChartRankingAndDoughnut() {
        TestSupport.login(ctx, "admin")
        // Read before selling, so the expectation is this sale plus whatever the backend already
        // had for today.
        val before = runBlocking { api.getAdminSummary().body()!!.data.hari_ini.omzet }
        sell("admin")
        val a = open()

        a.showsText(R.id.tvAdminTodayOmzet, toRupiah(before + 36000))
        val bars = a.findViewById<BarChart>(R.id.lineChartPendapatan).data.dataSets[0].entries
        assertEquals(7, bars.size)
        // The bars hold revenue in millions, and the last of the seven is today.
        assertEquals(((before + 36000) / 1_000_000).toFloat(), bars.last().y, 1e-4f)
        val top = a.findViewById<RecyclerView>(R.id.rvTopProducts)
        waitUntil("top products") { top.visibility == View.VISIBLE && rowTexts(top).any { "Keripik Singkong" in it } }
        val doughnut = a.findViewById<PieChart>(R.id.doughnutChart)
        // The centre text is TOTAL, a newline, then the rupiah total of today's payments; the
        // total is re-read from the backend on each poll.
        waitUntil("doughnut total") { doughnut.centerText.toString() == "TOTAL\n" + toRupiah(paymentTotal(today)) }
        assertTrue(doughnut.data.dataSet.entries.isNotEmpty())
    }

    /**
     * The owner sees today's total by default. Picking entry 2 switches to the period starting on
     * day 1 of the month, and a refresh must keep that period rather than fall back to today.
     */
    @Test
    fun paymentPeriodFilterChangesDoughnutTotalAndPullToRefreshKeepsIt() {
        val a = open("owner")
        val doughnut = a.findViewById<PieChart>(R.id.doughnutChart)
        // Computed before picking, so the expectation comes from the backend and not from the
        // view.
        val month = "TOTAL\n" + toRupiah(paymentTotal(LocalDate.now().withDayOfMonth(1).toString()))
        waitUntil("today's total") { doughnut.centerText.toString() == "TOTAL\n" + toRupiah(paymentTotal(today)) }

        pickPeriod(a, 2)
        waitUntil("month total") { doughnut.centerText.toString() == month }
        pull(a)
        // Runs the main looper's queued work so the refresh callback's posted updates are
        // processed before polling.
        shadowOf(Looper.getMainLooper()).idle()
        // Waits until a TOTAL text is back, meaning the reload finished rather than showing an
        // error text, then requires it to still be the month total.
        waitUntil("refreshed") { doughnut.centerText.startsWith("TOTAL") }
        assertEquals(month, doughnut.centerText.toString())
    }

    /**
     * The kasir's own cash sale of 36000 adds to both omset and cash in hand while returns stay as
     * they were; the stock-check card opens InstantStockActivity.
     */
    @Test
    fun kasirSeesOwnSaleInTheDayAndOpensStockCheck() {
        val session = TestSupport.login(ctx, "kasir")
        val before = runBlocking { api.getKasirDashboard(session.getUserName()).body()!!.data }
        sell("kasir")
        val a = open()

        a.showsText(R.id.tvOmset, (before.omset_hari_ini + 36000).toRupiah())
        assertEquals((before.kas_di_tangan + 36000).toRupiah(), a.text(R.id.tvKas))
        assertEquals(before.retur_hari_ini.toRupiah(), a.text(R.id.tvRetur))
        a.findViewById<View>(R.id.cardSelectStok).performClick()
        // nextStartedActivity returns the last intent the activity started and removes it from the
        // shadow's record.
        assertEquals(InstantStockActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /**
     * A sales order of 2 × 12000 = 24000 raises the month's order count by 1 and its order total
     * by 24000. It leaves the month's omset unchanged and lifts the last Order bar by the same
     * amount.
     */
    @Test
    fun salesSeesTheMonthAndTodaysOrderInTheBars() {
        val session = TestSupport.login(ctx, "sales")
        val before = runBlocking { api.getSalesDashboard(session.getSalesmanDefault()).body()!!.data }
        runBlocking {
            api.storeSalesOrder(SalesOrderRequest(today, 0, "C001", "0011", 0.0, 0.0, "sales",
                listOf(SalesOrderDetailRequest("BRG004", 2.0, "PCS", 12000.0, "001101")))).body()!!
        }
        val a = open()

        a.showsText(R.id.tvJumlahOrder, "${before.jumlah_order_bulan_ini + 1} Order")
        assertEquals((before.order_bulan_ini + 24000).toRupiah(), a.text(R.id.tvTotalOrder))
        assertEquals(before.omset_bulan_ini.toRupiah(), a.text(R.id.tvOmset))
        assertEquals("Periode: ${before.period.month}", a.text(R.id.tvPeriod))
        val sets = a.findViewById<BarChart>(R.id.barChart).data.dataSets
        assertEquals(listOf("Penjualan", "Order"), sets.map { it.label })
        // chart7Hari and its order list are asserted non-null; the last entry is today's, and the
        // 0.5 tolerance absorbs the Float conversion.
        assertEquals((before.chart7Hari!!.order!!.last() + 24000).toFloat(), sets[1].entries.last().y, 0.5f)
        assertEquals(View.GONE, a.findViewById<View>(R.id.layoutEmptyChart).visibility)
    }

    /**
     * The gudang counters and previews must equal what the gudang endpoint reports, and switching
     * the product chip to month reloads the top-products list.
     */
    @Test
    fun gudangSeesCountersPreviewsAndTopProductsByPeriod() {
        TestSupport.login(ctx, "gudang")
        val g = runBlocking { api.getGudangDashboard().body()!!.data }
        val a = open()

        a.showsText(R.id.tvLowStockCount, g.low_stock.total_items.toString())
        assertEquals(g.approaching_reorder.total_items.toString(), a.text(R.id.tvReorderCount))
        assertEquals(g.expired.total_items.toString(), a.text(R.id.tvExpiredCount))
        assertEquals(g.retur_hari_ini.total_items.toString(), a.text(R.id.tvReturCount))
        val stock = a.findViewById<RecyclerView>(R.id.rvStockPreview)
        // Low-stock and approaching-reorder previews share one list with low stock first, so its
        // first row carries the first low-stock name.
        waitUntil("stock preview") { stock.childCount == g.low_stock.preview.size + g.approaching_reorder.preview.size }
        assertTrue(rowTexts(stock).first().contains(g.low_stock.preview.first().name))

        // Expired items come before those expiring soon, five at most.
        val expired = (g.expired.preview + g.expiring_soon.preview).take(5).map { it.name }
        val rows = rowTexts(a.findViewById(R.id.rvExpiredPreview))
        assertEquals(expired.size, rows.size)
        expired.forEachIndexed { i, name -> assertTrue(rows[i], name in rows[i]) }

        // Fetched before clicking the chip so the list can be compared with the month ranking the
        // backend returns.
        val month = runBlocking { api.getTopProductsGudang("month").body()!!.data }
        a.findViewById<View>(R.id.chipProductMonth).performClick()
        val top = a.findViewById<RecyclerView>(R.id.rvTopProducts)
        waitUntil("month's top products") { top.childCount == month.size && rowTexts(top).first().contains(month.first().title) }

        a.findViewById<View>(R.id.cardCekStok).performClick()
        assertEquals(InstantStockActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        val seeAll = a.findViewById<View>(R.id.btnSeeAllStock)
        // "see all" shows past five low-stock items only (the seed has fewer).
        assertEquals(if (g.low_stock.total_items > 5) View.VISIBLE else View.GONE, seeAll.visibility)
        if (seeAll.visibility == View.VISIBLE) {
            seeAll.performClick()
            assertEquals(OutOfStockActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        }
    }

    /**
     * With the backend address pointing at a closed port, the admin dashboard must stop loading
     * and show its error. The kasir dashboard must toast the connection error and leave refreshing
     * off.
     */
    @Test
    fun unreachableBackendEndsLoadingWithTheError() {
        // Binds an ephemeral port and closes it at once, leaving a local port that is normally not
        // listening.
        val deadPort = ServerSocket(0).use { it.localPort }
        // Sets the base URL system property to that port; it is called after each login and before
        // the activity opens.
        fun unreachable() = System.setProperty("api.base.url", "http://127.0.0.1:$deadPort/api/")
        try {
            TestSupport.login(ctx, "admin")
            unreachable()
            val a = open()
            waitUntil("payment error") { a.findViewById<PieChart>(R.id.doughnutChart).centerText.toString() == "Gagal\nMemuat" }
            waitUntil("main error") { a.findViewById<View>(R.id.mainContent).visibility == View.VISIBLE }
            // Shimmer hidden and content shown means the loading state ended even though nothing
            // was loaded.
            assertEquals(View.GONE, a.findViewById<View>(R.id.shimmerView).visibility)

            TestSupport.login(ctx, "kasir")
            unreachable()
            // Clears earlier toasts so the latest one comes from this kasir screen.
            ShadowToast.reset()
            val k = open()
            waitUntil("kasir error") { ShadowToast.getTextOfLatestToast()?.startsWith("Koneksi bermasalah") == true }
            assertEquals(View.VISIBLE, k.findViewById<View>(R.id.mainContentKasir).visibility)
            assertEquals(View.GONE, k.findViewById<View>(R.id.shimmerKasir).visibility)
            assertTrue(!k.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing)
        } finally {
            // Runs even when an assertion fails, calling TestSupport.start() after the base URL
            // was changed above.
            TestSupport.start()
        }
    }
}
