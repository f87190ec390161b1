/*
 * Drives the Menu tab and two report hub screens under Robolectric and checks what each button or
 * tile does. For each role it records whether the button starts a screen (by class name) or shows
 * a toast instead. menuOf logs a role in and opens MainActivity on its Menu tab. open runs one
 * click and turns its outcome into a string. assertOpens clicks every id of an expected map and
 * compares the whole map at once, so a single failure shows every mismatch. The admin test binds
 * each dashboard adapter position itself and reads the texts of the bound row before clicking it.
 */
package com.welmerio.monitor_ing.menu

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.*
import com.welmerio.monitor_ing.adapter.DashboardMenuAdapter
import com.welmerio.monitor_ing.fragment.MenuFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Menu tab by role and the two report hubs. */
@RunWith(RobolectricTestRunner::class)
class MenuTest {

    /** Logs [role] in, opens MainActivity and its Menu tab as the user does. */
    private fun menuOf(role: String): MainActivity {
        TestSupport.login(RuntimeEnvironment.getApplication(), role)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_menu).performClick()
        // The tab's fragment is not necessarily attached when performClick returns. Waiting until
        // a MenuFragment has a view ensures the ids clicked later can be found.
        waitUntil("menu tab") { main.supportFragmentManager.fragments.any { it is MenuFragment && it.view != null } }
        return main
    }

    /** Runs [click] and returns the started screen's class name, or the toast shown instead. */
    private fun open(a: Activity, click: () -> Unit): String {
        // Reading and discarding the next started intent empties the queue. The read after the
        // click then sees only what this click started, not an intent left over from setup.
        shadowOf(a).nextStartedActivity
        // Clearing toasts keeps a toast from an earlier click from being taken as this click's
        // result.
        ShadowToast.reset()
        click()
        // Idling the main looper lets work posted by the click run before the outcome is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A started activity takes precedence over a toast. If the click did neither, "nothing" is
        // returned, so the mismatch shows in the map comparison rather than as a null.
        return shadowOf(a).nextStartedActivity?.component?.className ?: ShadowToast.getTextOfLatestToast() ?: "nothing"
    }

    private fun assertOpens(a: Activity, expected: Map<Int, String>) {
        // mapValues keeps each id and replaces its expected value with the observed one, so equal
        // maps mean every id gave its expected outcome. Clicks run in the map's insertion order.
        val shown = expected.mapValues { (id, _) -> open(a) { a.findViewById<View>(id).performClick() } }
        assertEquals(expected, shown)
    }

    /**
     * Fully qualified class name, the same form open returns for a started component.
     */
    private inline fun <reified T> n() = T::class.java.name

    @Test
    fun ownerMenuOpensTheThreeReports() = assertOpens(menuOf("owner"), mapOf(
        R.id.btnRangkumanOrder to n<SalesOrderReportActivity>(),
        R.id.btnRangkumanPenjualan to n<SalesHistoryActivity>(),
        R.id.btnLaporanPembayaran to n<PaymentReportActivity>()))

    @Test
    fun gudangMenuOpensTheStockCards() = assertOpens(menuOf("gudang"), mapOf(
        R.id.cardStockOpname to n<StockAdjustmentActivity>(),
        R.id.cardTransfer to n<StockMovingActivity>(),
        R.id.cardStockReports to n<LaporanGudangActivity>(),
        R.id.cardInputStock to n<InitialInventoryActivity>()))

    /**
     * Items both merchant roles share; the last two expect a toast text, not a screen. The role
     * tests join this with + and their own entries, where a repeated key would take the later
     * value.
     */
    private val merchantCommon = mapOf(
        R.id.itemSalesReturn to n<ReturnListActivity>(),
        R.id.itemOrderHistory to n<SalesHistoryActivity>(),
        R.id.itemReport to n<LaporanKasirActivity>(),
        R.id.itemReceivables to "Masih dalam tahap pengembangan",
        R.id.itemExpenseInput to "Masih dalam tahap pengembangan")

    @Test
    fun kasirMenuOpensDirectSaleAndRefusesOrdersAndCustomers() = assertOpens(menuOf("kasir"), merchantCommon + mapOf(
        R.id.itemDirectSale to n<SalesActivity>(),
        R.id.itemSalesOrder to "Anda tidak memiliki akses untuk melakukan pesanan penjualan",
        R.id.itemCustomerData to "Anda tidak memiliki akses untuk melihat data pelanggan"))

    @Test
    fun salesMenuOpensOrdersAndCustomersAndRefusesDirectSale() = assertOpens(menuOf("sales"), merchantCommon + mapOf(
        R.id.itemDirectSale to "Anda tidak memiliki akses untuk melakukan penjualan langsung",
        R.id.itemSalesOrder to n<SalesOrderActivity>(),
        R.id.itemCustomerData to n<CustomerActivity>()))

    @Test
    fun adminGridHasSectionHeadersAndOpensEachItem() {
        val main = menuOf("admin")
        val rv = main.findViewById<RecyclerView>(R.id.rvDashboard)
        val adapter = rv.adapter as DashboardMenuAdapter
        // Every position is created and bound through the adapter, not read from the
        // RecyclerView's children, so rows the grid has not laid out are still checked.
        val shown = (0 until adapter.itemCount).map { i ->
            val holder = adapter.createViewHolder(rv, adapter.getItemViewType(i))
            adapter.bindViewHolder(holder, i)
            val text = StringBuilder()
            (holder.itemView as? android.view.ViewGroup)?.let { g -> collect(g, text) }
            // View type 0 is treated as a section header: it gets a "# " prefix and is not
            // clicked. Other rows are clicked and recorded as text, arrow and the simple class
            // name. substringAfterLast('.') leaves a toast text with no dot, such as "Terima
            // Piutang masih dalam tahap pengembangan", unchanged.
            if (adapter.getItemViewType(i) == 0) "# $text"
            else "$text -> " + open(main) { holder.itemView.performClick() }.substringAfterLast('.')
        }
        assertEquals(listOf(
            "# KASIR", "Penjualan Langsung -> SalesActivity", "Retur Penjualan -> ReturnListActivity",
            "Laporan Kasir -> LaporanKasirActivity",
            "Terima Piutang -> Terima Piutang masih dalam tahap pengembangan",
            "Input Biaya -> Input Biaya masih dalam tahap pengembangan",
            "# SALES", "Pesanan Penjualan -> SalesOrderActivity", "Data Pelanggan -> CustomerActivity",
            "# INVENTORY", "Input Stok Awal -> InitialInventoryActivity", "Penyesuaian -> StockAdjustmentActivity",
            "Pindah Gudang -> StockMovingActivity", "Laporan Stok -> LaporanGudangActivity",
            "# MANAGEMENT", "user -> UserActivity"), shown)
        // Headers take the whole row of the 3-column grid, menu tiles one column.
        val spans = (rv.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanSizeLookup
        // Position 0 is the KASIR header and position 1 its first tile, per the expected list
        // above.
        assertEquals(listOf(3, 1), listOf(spans.getSpanSize(0), spans.getSpanSize(1)))
    }

    /**
     * Appends every TextView's text under g depth-first in child order with no separator. A
     * TextView subclass such as a Button is caught by the first branch.
     */
    private fun collect(g: android.view.ViewGroup, out: StringBuilder) {
        for (i in 0 until g.childCount) when (val c = g.getChildAt(i)) {
            is android.widget.TextView -> out.append(c.text)
            is android.view.ViewGroup -> collect(c, out)
        }
    }

    /** The cashier hub shows its buttons by role; each shown button opens its report. */
    @Test
    fun kasirReportHubShowsButtonsByRoleAndOpensThem() {
        // Every button the cashier hub can show, each with the screen it must start.
        val all = mapOf(
            R.id.btnLaporanPembayaran to n<PaymentReportActivity>(),
            R.id.btnRangkumanPenjualan to n<SalesHistoryActivity>(),
            R.id.btnRangkumanOrder to n<SalesOrderReportActivity>())
        val ctx = RuntimeEnvironment.getApplication()
        for ((role, shownIds) in listOf(
            "admin" to all.keys, "owner" to all.keys,
            "kasir" to setOf(R.id.btnLaporanPembayaran, R.id.btnRangkumanPenjualan),
            "sales" to setOf(R.id.btnRangkumanOrder))) {
            // Writes the role straight into the session instead of logging in through the server.
            // The empty strings leave the remaining fields blank.
            unnamed.SessionManager(ctx).saveFullConfig(userId = role, name = role, role = role, customer = "",
                supplier = "", salesman = "", divisi = "", departement = "")
            val hub = Robolectric.buildActivity(LaporanKasirActivity::class.java).setup().get()
            // The role is the assertion message, so a failure names the role whose visible set was
            // wrong. Only VISIBLE counts; GONE and INVISIBLE buttons are both treated as hidden.
            assertEquals(role, shownIds, all.keys.filter { hub.findViewById<View>(it).visibility == View.VISIBLE }.toSet())
            // Only the visible buttons are clicked; hidden ones are not checked for what they
            // would open.
            assertOpens(hub, all.filterKeys { it in shownIds })
        }
    }

    @Test
    fun stockReportHubOpensItsFiveReports() {
        // Built directly, not reached through the menu, so only the hub's own five buttons are
        // exercised.
        val hub = Robolectric.buildActivity(LaporanGudangActivity::class.java).setup().get()
        assertOpens(hub, mapOf(
            R.id.btnStockBalance to n<StockReportActivity>(),
            R.id.btnInOutReport to n<InOutHistoryActivity>(),
            R.id.btnOpnameReport to n<AdjustmentStockHistoryActivity>(),
            R.id.btnMovingReport to n<MovingHistoryActivity>(),
            R.id.btnHistoryReport to n<StockHistoryActivity>()))
    }
}
