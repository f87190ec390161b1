/*
 * Drives the stock adjustment, initial inventory and stock transfer screens under Robolectric the
 * way a user would, then checks each saved document against the stock report screen. Every test
 * builds its activity, fills the header dropdowns, adds a product from the search sheet by typing
 * or by a simulated scan, types a quantity into the single row and confirms the save dialog.
 * Outcomes are read from the latest toast and from reportStock, which opens a fresh
 * StockReportActivity after the save. Refusals are checked by the exact toast each one raises.
 */
package com.welmerio.monitor_ing.stock

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.activity.InitialInventoryActivity
import com.welmerio.monitor_ing.activity.StockAdjustmentActivity
import com.welmerio.monitor_ing.activity.StockMovingActivity
import com.welmerio.monitor_ing.stock.StockUi.confirm
import com.welmerio.monitor_ing.stock.StockUi.dialog
import com.welmerio.monitor_ing.stock.StockUi.pick
import com.welmerio.monitor_ing.stock.StockUi.reportStock
import com.welmerio.monitor_ing.stock.StockUi.scan
import com.welmerio.monitor_ing.stock.StockUi.tapResult
import com.welmerio.monitor_ing.stock.StockUi.toast
import com.welmerio.monitor_ing.stock.StockUi.type
import com.welmerio.monitor_ing.stock.StockUi.waitRows
import com.welmerio.monitor_ing.stock.StockUi.waitToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Stock opname, initial stock and transfer, entered on their screens and read back from the stock report. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class StockEntryTest {
    @Before
    fun login() {
        // Runs before every test, so each test starts logged in as "gudang" and the later stock
        // report reads use that same login.
        TestSupport.login(RuntimeEnvironment.getApplication(), "gudang")
    }

    /**
     * The view type is inferred from the call site, so a wrong type only fails as a
     * ClassCastException where the result is used.
     */
    private fun <T : View> View.at(id: Int): T = findViewById(id)

    /** Picks division, department and account of an opname-style screen. */
    private fun header(root: View, dept: String) {
        // pick polls until the named entry is in each dropdown's adapter, so a list that loads
        // late only delays the test; division comes first, then department and account.
        pick(root.at(R.id.actvDivision), "Cabang Timur")
        pick(root.at(R.id.actvDepartement), dept)
        pick(root.at(R.id.actvAccount), "Selisih Persediaan")
    }

    /** Sets the physical qty of the only row and saves through the confirm dialog; returns the toast. */
    private fun saveRow(root: View, qty: String, prefix: String): String {
        val rv = root.at<RecyclerView>(R.id.rvOpnameItems)
        // Waits until exactly one row is shown, the product just added, so child 0 below is that
        // row.
        waitRows(rv, "row") { it.size == 1 }
        rv.getChildAt(0).at<EditText>(R.id.etPhysicalQty).setText(qty)
        root.at<View>(R.id.btnSave).performClick()
        // The save first opens an AlertDialog, and confirm taps its positive button; without this
        // nothing is saved and no toast comes.
        confirm()
        // waitToast polls until the latest toast starts with the prefix and returns the whole
        // text, which here ends in the new document ID.
        return waitToast(prefix)
    }

    @Test
    fun adjustmentSetsThePhysicalStockThatTheStockReportShows() {
        val a = Robolectric.buildActivity(StockAdjustmentActivity::class.java).setup().get()
        val root = a.window.decorView
        root.at<View>(R.id.btnAddItem).performClick()
        // With no division and department chosen, the add button only raises this toast and opens
        // no sheet.
        assertEquals("Pilih Divisi & Departemen dulu!", toast())
        header(root, "Gudang Cabang")
        root.at<View>(R.id.btnAddItem).performClick()
        // A name search ("Biskuit") must list a row whose text holds "SKU: BRG005" for tapResult
        // to find it.
        type(dialog().findViewById(R.id.etSearchProduct), "Biskuit")
        tapResult("BRG005")
        // The same product again is refused and its sheet stays open.
        root.at<View>(R.id.btnAddItem).performClick()
        // This time the search is by SKU, so the refusal does not depend on how the product was
        // found.
        type(dialog().findViewById(R.id.etSearchProduct), "BRG005")
        tapResult("BRG005")
        assertEquals("Barang sudah ada di daftar", toast())
        assertTrue(dialog().isShowing)
        // Closes the sheet the refusal kept open before the row is edited.
        dialog().dismiss()

        // A successful adjustment is numbered with the ADJ prefix and closes its screen.
        assertTrue(saveRow(root, "41", "Berhasil! ID: ").startsWith("Berhasil! ID: ADJ"))
        assertTrue(a.isFinishing)
        // The report shows exactly the counted 41, not 41 added to the stock that was there
        // before.
        assertEquals(41, reportStock("BRG005", "Gudang Cabang"))
    }

    @Test
    fun initialStockAddsStockWhereThereWasNone() {
        // No report row for BRG007 in Gudang Cabang yet, so reportStock gives null.
        assertEquals(null, reportStock("BRG007", "Gudang Cabang"))
        val a = Robolectric.buildActivity(InitialInventoryActivity::class.java).setup().get()
        val root = a.window.decorView
        header(root, "Gudang Cabang")
        root.at<View>(R.id.btnAddItem).performClick()
        // The sheet's scan button starts an activity for a result, which scan answers with the
        // SKU.
        dialog().findViewById<View>(R.id.btnScan).performClick()
        scan(a, "BRG007")
        tapResult("BRG007")

        // Initial stock documents are numbered with the SA prefix; stock goes from null to 12.
        assertTrue(saveRow(root, "12", "Berhasil! ID: ").startsWith("Berhasil! ID: SA"))
        assertEquals(12, reportStock("BRG007", "Gudang Cabang"))
    }

    /** Chooses the source and target warehouse of the transfer screen. */
    private fun warehouses(root: View, from: String, to: String) {
        // Both source and target lie in the division "Toko Pusat"; only the departments differ.
        pick(root.at(R.id.actvFromDivision), "Toko Pusat")
        pick(root.at(R.id.actvFromDept), from)
        pick(root.at(R.id.actvToDivision), "Toko Pusat")
        pick(root.at(R.id.actvToDept), to)
    }

    @Test
    fun transferMovesTheQtyFromOneDepartmentToTheOther() {
        // The source must already hold BRG010: with no row, !! fails the test here.
        val from = reportStock("BRG010", "Gudang Utama")!!
        // A target with no row counts as 0, so the later check is to + 7 either way.
        val to = reportStock("BRG010", "Toko Depan") ?: 0
        val a = Robolectric.buildActivity(StockMovingActivity::class.java).setup().get()
        val root = a.window.decorView
        warehouses(root, "Gudang Utama", "Toko Depan")
        root.at<EditText>(R.id.etMemo).setText("Isi rak")
        root.at<View>(R.id.btnAddItem).performClick()
        dialog().findViewById<View>(R.id.btnScan).performClick()
        scan(a, "BRG010")
        tapResult("BRG010")
        val rv = root.at<RecyclerView>(R.id.rvMovingItems)
        val row = waitRows(rv, "row") { it.size == 1 }[0]
        // The row shows the source stock with one decimal: with from = 55, "$from.0" reads "Stok:
        // 55.0 PCS".
        assertTrue(row, "SKU: BRG010" in row && "Stok: $from.0 PCS" in row)
        rv.getChildAt(0).at<EditText>(R.id.etQty).setText("7")
        // The transfer screen saves through its floating button, not btnSave.
        root.at<View>(R.id.fabSave).performClick()
        confirm()

        // Transfer documents are numbered with the MV prefix.
        assertTrue(waitToast("Berhasil! ID: ").startsWith("Berhasil! ID: MV"))
        // Both sides move by the same 7: with from = 55 and to = 3, the report must read 48 and
        // 10.
        assertEquals(from - 7, reportStock("BRG010", "Gudang Utama"))
        assertEquals(to + 7, reportStock("BRG010", "Toko Depan"))
    }

    @Test
    fun transferRefusesTheSameWarehouseAnEmptyListAndARepeatedSku() {
        val a = Robolectric.buildActivity(StockMovingActivity::class.java).setup().get()
        val root = a.window.decorView
        // Same source and target department; this is the first check the save makes.
        warehouses(root, "Gudang Utama", "Gudang Utama")
        root.at<View>(R.id.fabSave).performClick()
        assertEquals("Gudang asal dan tujuan tidak boleh sama!", toast())

        // With a different target, the next refusal is the empty item list.
        pick(root.at<AutoCompleteTextView>(R.id.actvToDept), "Toko Depan")
        root.at<View>(R.id.fabSave).performClick()
        assertEquals("Daftar barang masih kosong!", toast())

        root.at<View>(R.id.btnAddItem).performClick()
        type(dialog().findViewById(R.id.etSearchProduct), "Gula")
        tapResult("BRG010")
        // Adding BRG010 a second time by the same name search is refused.
        root.at<View>(R.id.btnAddItem).performClick()
        type(dialog().findViewById(R.id.etSearchProduct), "Gula")
        tapResult("BRG010")
        assertEquals("Barang sudah ada di daftar", toast())
        // The refused product adds no second row.
        assertEquals(1, root.at<RecyclerView>(R.id.rvMovingItems).adapter!!.itemCount)

        // Picking the source division again clears its department, so saving waits for a new one.
        pick(root.at(R.id.actvFromDivision), "Toko Pusat")
        root.at<View>(R.id.fabSave).performClick()
        // With the source department cleared, the warehouse check refuses again.
        assertEquals("Pilih Gudang Asal & Tujuan dulu!", toast())
    }
}
