/*
 * Exercises the customer list, its add-customer sheet, the customer profile and the payment report
 * under Robolectric, logged in as admin before every test. Data is set up either through the UI or
 * directly through api() and storeSale from SalesHistoryTest.kt. The screens are then polled with
 * waitRows and waitUntil until they show it, and some results are read back from the backend to
 * compare. The h1600dp qualifier gives a tall screen so more list rows are laid out as children.
 */
package com.welmerio.monitor_ing.history

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.CustomerActivity
import com.welmerio.monitor_ing.activity.CustomerProfileActivity
import com.welmerio.monitor_ing.activity.PaymentReportActivity
import com.welmerio.monitor_ing.activity.SalesDetailActivity
import com.welmerio.monitor_ing.stock.StockUi.dialog
import com.welmerio.monitor_ing.stock.StockUi.idleFor
import com.welmerio.monitor_ing.stock.StockUi.pick
import com.welmerio.monitor_ing.stock.StockUi.rows
import com.welmerio.monitor_ing.stock.StockUi.toast
import com.welmerio.monitor_ing.stock.StockUi.type
import com.welmerio.monitor_ing.stock.StockUi.waitRows
import com.welmerio.monitor_ing.stock.StockUi.waitToast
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
import unnamed.AddCustomerRequest
import unnamed.SessionManager

/** Customers (search, group filter, add, profile with recent invoices) and the payment report. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class CustomerReportTest {
    @Before
    fun login() {
        TestSupport.login(RuntimeEnvironment.getApplication(), "admin")
    }

    /**
     * Opens a fresh CustomerActivity and types the search text into it; returns the activity with
     * its customer list so tests can poll the rows.
     */
    private fun customers(search: String): Pair<CustomerActivity, RecyclerView> {
        val a = Robolectric.buildActivity(CustomerActivity::class.java).setup().get()
        type(a.at(R.id.etSearchCustomer), search)
        return a to a.at(R.id.rvCustomers)
    }

    /**
     * A save without a name keeps the sheet open with a field error. A save with name, phone,
     * salesman, price level 3 and credit limit 750000 stores the customer, lists it as Rp 750.000,
     * and a lowercase partial search finds it again.
     */
    @Test
    fun customerWithoutANameIsRefusedAndOneWithANameIsStoredAndFound() {
        val (a, rv) = customers("Pelanggan Uji")
        // The empty-state text quotes the search term, which also shows no such customer exists
        // yet.
        waitUntil("empty") { text(a, R.id.tvEmptyState) == "Pelanggan dengan nama 'Pelanggan Uji' tidak ditemukan." }
        a.at<View>(R.id.btnAddCustomer).performClick()
        val sheet = dialog()
        val name = sheet.findViewById<TextInputEditText>(R.id.etNewCustName)
        sheet.findViewById<View>(R.id.btnSaveCustomer).performClick()
        assertEquals("Nama pelanggan wajib diisi!", name.error)
        assertTrue(sheet.isShowing)

        name.setText("Pelanggan Uji Riwayat")
        sheet.findViewById<EditText>(R.id.etNewCustPhone).setText("0811223344")
        pick(sheet.findViewById(R.id.actvSalesman), "Siti Rahma")
        pick(sheet.findViewById(R.id.actvPriceLevel), "3")
        sheet.findViewById<EditText>(R.id.etNewCustKredit).setText("750000")
        sheet.findViewById<View>(R.id.btnSaveCustomer).performClick()
        assertEquals("Pelanggan baru berhasil disimpan!", waitToast("Pelanggan baru"))
        assertTrue(!sheet.isShowing)
        val row = waitRows(rv, "new customer") { it.size == 1 }[0]
        assertTrue(row, "Pelanggan Uji Riwayat" in row && "0811223344" in row && "Rp 750.000" in row)
        // Reads the stored record back; single() fails if the search matches zero or several
        // customers.
        val stored = runBlocking { api().getCustomers("Uji Riwayat").body()!!.data.single() }
        // Price level and credit limit are checked on the backend record, since the row shows only
        // the formatted limit.
        assertEquals(listOf<Any?>(3, 750000.0), listOf(stored.pricelevel, stored.creditlimit))

        // A fresh search finds it; under three letters the list is cleared with the hint.
        val (b, rv2) = customers("uji riw")
        waitRows(rv2, "search") { r -> r.size == 1 && "Pelanggan Uji Riwayat" in r[0] }
        type(b.at(R.id.etSearchCustomer), "uj")
        assertTrue(text(b, R.id.tvEmptyState).startsWith("Ketik minimal 3 huruf"))
        // itemCount is the adapter's size, so the list is really emptied and not just hidden.
        assertEquals(0, rv2.adapter!!.itemCount)
    }

    /**
     * Searching Toko lists both Toko Berkah and Toko Sinar Jaya; picking Grosir from the group
     * dropdown drops Sinar Jaya, and every remaining row is Toko Berkah.
     */
    @Test
    fun groupFilterNarrowsTheSearchToTheGroup() {
        val (a, rv) = customers("Toko")
        waitRows(rv, "all") { r -> r.size >= 2 && r.any { "Toko Berkah" in it } && r.any { "Toko Sinar Jaya" in it } }
        val group = a.at<AutoCompleteTextView>(R.id.actvGroupFilter)
        group.requestFocus()
        type(group, "Gro")
        pick(group, "Grosir")
        waitRows(rv, "grosir") { r -> r.isNotEmpty() && r.none { "Toko Sinar Jaya" in it } }.forEach { assertTrue(it, "Toko Berkah" in it) }
    }

    /**
     * Typing r gives two groups and adding e narrows the dropdown to Reseller; picking it must
     * confirm Reseller and not the other entry from the earlier list.
     */
    @Test
    fun groupPickedFromTheDropdownNarrowedByTypingIsTheOneClicked() {
        val (a, _) = customers("Toko")
        val group = a.at<AutoCompleteTextView>(R.id.actvGroupFilter)
        group.requestFocus()
        type(group, "r")
        waitUntil("groups with r") { group.adapter.count == 2 }
        // The next letter narrows the dropdown before the server is asked again.
        group.setText("re")
        waitUntil("dropdown narrowed to Reseller") { group.adapter.count == 1 }
        pick(group, "Reseller")
        assertEquals("Grup dipilih: Reseller", toast())
    }

    /**
     * A new customer's profile shows name, address and an empty invoice list. After sales 8 and 5
     * days ago, only the 5-day-old one (10 × 2000 = 20000, paid in cash) is listed, and tapping it
     * opens its detail.
     */
    @Test
    fun customerWithARecentSaleShowsItInTheProfile() {
        // Created through the API so its id is known for storing sales against it.
        val cust = runBlocking {
            api().addCustomer(AddCustomerRequest("Kios Profil Uji", null, "Jl. Uji 1", "001", 1000000.0, null, 1, "admin"))
            api().getCustomers("Profil Uji").body()!!.data.single().id
        }
        val (a, rv) = customers("Profil Uji")
        waitRows(rv, "customer") { it.size == 1 }
        rv.getChildAt(0).performClick()
        val open = shadowOf(a).nextStartedActivity
        val p = Robolectric.buildActivity(CustomerProfileActivity::class.java, open).setup().get()
        assertEquals("Kios Profil Uji Alamat : Jl. Uji 1", text(p, R.id.tvProfileName) + " " + text(p, R.id.tvProfileAddress))
        waitUntil("no invoices") { p.at<View>(R.id.tvEmptyInvoice).visibility == View.VISIBLE }
        assertTrue(text(p, R.id.tvEmptyInvoice).startsWith("Tidak ada transaksi dari"))

        storeSale(cust, java.time.LocalDate.now().minusDays(8).toString(), Triple("BRG003", 1.0, 2000.0))
        val id = storeSale(cust, java.time.LocalDate.now().minusDays(5).toString(), Triple("BRG003", 10.0, 2000.0))
        // A new profile activity from the same intent loads the list again now that the sales
        // exist.
        val q = Robolectric.buildActivity(CustomerProfileActivity::class.java, open).setup().get()
        val inv = q.at<RecyclerView>(R.id.rvInvoiceHistory)
        // single() requires exactly one row, so the 8-day-old sale must be left out.
        val row = waitRows(inv, "invoices") { it.isNotEmpty() }.single()
        // A sale stored without tempoDp has salestype 0 and must show as Lunas.
        assertTrue(row, id in row && "Rp 20.000" in row && "Lunas" in row)
        inv.getChildAt(0).performClick()
        val detail = shadowOf(q).nextStartedActivity
        assertEquals(SalesDetailActivity::class.java.name to id, detail.component!!.className to detail.getStringExtra("EXTRA_SALES_ID"))
    }

    /**
     * Opens the picker behind a date button, sets the date and confirms. DatePickerDialog months
     * are zero-based, so June is passed as 6 and set as 5.
     */
    private fun pickDate(a: PaymentReportActivity, button: Int, y: Int, m: Int, d: Int) {
        a.at<View>(button).performClick()
        (dialog() as DatePickerDialog).apply { updateDate(y, m - 1, d) }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleFor(10)
    }

    /**
     * Two sales on 2021-06-14 appear per payment method with a grand total of 49000: cash 10 ×
     * 3500 = 35000 and payType 2 at 4 × 3500 = 14000. The sale on the 15th is outside the one-day
     * range. Clearing the session then makes the next filter request fail with 401.
     */
    @Test
    fun paymentReportOfADayWithACashAndABankSaleShowsBothAndTheirSum() {
        storeSale("C001", "2021-06-14", Triple("BRG001", 10.0, 3500.0))
        storeSale("C003", "2021-06-14", Triple("BRG006", 4.0, 3500.0), payType = 2)
        storeSale("C001", "2021-06-15", Triple("BRG001", 1.0, 3500.0))
        val a = Robolectric.buildActivity(PaymentReportActivity::class.java).setup().get()
        val rv = a.at<RecyclerView>(R.id.rvPaymentMethods)
        // Waits for the initial load of two payment methods before the range is changed.
        waitRows(rv, "today") { it.size == 2 }
        pickDate(a, R.id.btnStartDate, 2021, 6, 14)
        pickDate(a, R.id.btnEndDate, 2021, 6, 14)
        assertEquals("14 Jun 2021", text(a, R.id.tvEndDate))
        a.at<View>(R.id.btnFilter).performClick()
        waitUntil("grand total") { text(a, R.id.tvGrandTotal) == "Rp 49.000" }
        assertEquals(listOf("Tunai Rp 35.000", "Transfer Bank Rp 14.000"), rows(rv))

        // A refused request shows its error text.
        SessionManager(a).clearAllSession()
        a.at<View>(R.id.btnFilter).performClick()
        waitUntil("error") { a.at<View>(R.id.tvError).visibility == View.VISIBLE }
        assertEquals("Error: 401", text(a, R.id.tvError))
    }
}
