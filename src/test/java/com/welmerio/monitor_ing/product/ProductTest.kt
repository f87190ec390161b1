/*
 * Robolectric tests of the product screens: the Produk tab's list (search, barcode scan, paging,
 * filter sheet, error recovery), the product detail, and the three-tab add and edit form. Most
 * tests call ownBackend, which starts a BackendServer, logs the role in on it and points the
 * api.base.url property at it, and the @After method stops it again through stopBackends. The
 * file-level helpers drive the screens by clicking views and idling Robolectric's main looper.
 * TestSupport.waitUntil polls until results from real network calls reach the views. Expected
 * values are checked against the app's UI and, where they depend on stored data, read back through
 * ApiService.
 */
package com.welmerio.monitor_ing.product

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.AddProductActivity
import com.welmerio.monitor_ing.activity.DetailProductActivity
import com.welmerio.monitor_ing.activity.MainActivity
import com.welmerio.monitor_ing.databinding.ItemWithoutStockProductBinding
import com.welmerio.monitor_ing.model.LoginRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import java.io.ByteArrayInputStream
import java.net.ServerSocket
import java.time.Duration
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

// Each test runs its own backend replacement, so the products it adds and the stock it reads are
// its own and not those of the server the other test classes share.
private val app get() = RuntimeEnvironment.getApplication()
/**
 * A new ApiService is built on each call instead of being kept in a field, so every request goes
 * through ApiClient.getClient as it stands at that moment.
 */
private fun api() = ApiClient.getClient(app).create(ApiService::class.java)
/**
 * Backends started by ownBackend in the current test; stopBackends stops and empties them, so none
 * is carried into the next test.
 */
private val servers = mutableListOf<BackendServer>()

/** Starts a fresh backend on [port] and logs [role] in on it, as TestSupport.login does on the shared one. */
private fun ownBackend(role: String, port: Int = 0): BackendServer {
    // The server goes into servers first, so the @After method still stops it if the login below
    // throws.
    val server = BackendServer.start(port).also { servers += it }
    // The session comes from a login in the shared setup; the property below then redirects later
    // calls to this server.
    val session = TestSupport.login(app, role)
    System.setProperty("api.base.url", server.baseUrl())
    // The token is emptied before the login call and then replaced by the token this server
    // returns. The password is the role followed by "123", and each !! fails the test at once if
    // the login fails.
    session.saveAuthToken("")
    session.saveAuthToken(runBlocking { api().loginUser(LoginRequest(role, "${role}123")) }.body()!!.data!!.token!!)
    return server
}

/**
 * Runs after every test of both classes. It stops each started server, clears the list, and only
 * then calls TestSupport.start.
 */
private fun stopBackends() {
    servers.forEach { it.stop() }
    servers.clear()
    TestSupport.start()
}

/**
 * The caller picks the view type, as in v<EditText>(id); a wrong type only fails with a cast
 * exception where the result is used.
 */
private fun <T : View> Activity.v(id: Int): T = findViewById(id)
private fun Activity.text(id: Int) = v<TextView>(id).text.toString()
/**
 * Expected prices go through the app's own toRupiah, so the assertions follow whatever format the
 * app shows.
 */
private fun rp(value: Double): String = com.welmerio.monitor_ing.utils.toRupiah(value)

/** Lets the search box's 500 ms debounce run out. */
private fun debounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

/** MainActivity with its Produk tab selected. */
private fun openProductTab(): MainActivity {
    // setup() takes the activity through create, start and resume. Idling the looper after
    // selecting the tab lets the tab's views load before the caller looks them up.
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.v<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_produk
    shadowOf(Looper.getMainLooper()).idle()
    return main
}

/**
 * Only the children the RecyclerView has attached are bound, so this returns the rows on screen,
 * while count() reads every item the adapter holds.
 */
private fun MainActivity.rows(): List<ItemWithoutStockProductBinding> {
    val rv = v<RecyclerView>(R.id.rvProducts)
    return (0 until rv.childCount).map { ItemWithoutStockProductBinding.bind(rv.getChildAt(it)) }
}

private fun MainActivity.count() = v<RecyclerView>(R.id.rvProducts).adapter!!.itemCount

/** Opens [ac]'s dropdown once its list has loaded and taps [name] in it. */
private fun choose(ac: AutoCompleteTextView, name: String) {
    waitUntil("list of $name") { ac.adapter != null }
    ac.showDropDown()
    shadowOf(Looper.getMainLooper()).idle()
    // The popup's ListView is read from AutoCompleteTextView's private mPopup field by reflection.
    val list = (AutoCompleteTextView::class.java.getDeclaredField("mPopup").apply { isAccessible = true }.get(ac) as ListPopupWindow).listView!!
    // first throws if [name] is not in the adapter, which fails the test with the name missing.
    val at = (0 until ac.adapter.count).first { ac.adapter.getItem(it) == name }
    // ListView children are only the visible rows, so the child index is the adapter position
    // minus firstVisiblePosition.
    list.performItemClick(list.getChildAt(at - list.firstVisiblePosition), at, 0)
    shadowOf(Looper.getMainLooper()).idle()
    assertEquals(name, ac.text.toString())
}

@RunWith(RobolectricTestRunner::class)
class ProductListTest {
    @After
    fun tearDown() = stopBackends()

    @Test
    fun listSearchesByScanAndPagesOnScroll() {
        // The 15 products added here join the 12 the new backend starts with (the count the filter
        // test waits for), 27 in all: the first page holds 20 and the second page the last 7.
        ownBackend("kasir")
        runBlocking {
            repeat(15) {
                api().addProduct(MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("id", "ZP%02d".format(it)).addFormDataPart("name", "Produk Uji $it").build())
            }
        }
        val main = openProductTab()
        assertEquals("Cet Produk", main.text(R.id.tvTitleProduk))
        waitUntil("first page") { main.count() == 20 }

        main.v<View>(R.id.btnScanBarcode).performClick()
        val scan = shadowOf(main).nextStartedActivityForResult
        // The scanner's result is delivered directly with the SCANNED_SKU extra, which fills the
        // search box.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCANNED_SKU", "BRG003"))
        assertEquals("BRG003", main.text(R.id.etSearchProduct))
        debounce()
        waitUntil("scanned product") { main.count() == 1 && main.rows().size == 1 }
        assertEquals("Kopi Susu Sachet", main.rows()[0].tvProductName.text.toString())

        // Two letters are not searched; emptying the box loads page 1 again.
        main.v<EditText>(R.id.etSearchProduct).setText("Mi")
        debounce()
        // The real-time sleep gives any network call time to return before the looper runs its
        // callbacks, so the unchanged count shows that no search was made.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, main.count())
        main.v<EditText>(R.id.etSearchProduct).setText("")
        debounce()
        waitUntil("page 1") { main.count() == 20 && main.v<View>(R.id.rvProducts).isShown }

        // A small scroll near the top asks for nothing; scrolling to the end appends the last 7.
        val rv = main.v<RecyclerView>(R.id.rvProducts)
        rv.scrollBy(0, 5)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, main.count())
        rv.scrollBy(0, 100_000)
        waitUntil("page 2") { main.count() == 27 }
        // A further scroll past the end asks for no third page, so the count stays 27.
        rv.scrollBy(0, 100_000)
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(27, main.count())
    }

    @Test
    fun listShowsAgainAfterAConnectionError() {
        // The socket is closed at once, so nothing listens on this free port and the first list
        // load fails to connect.
        val port = ServerSocket(0).use { it.localPort }
        TestSupport.login(app, "kasir")
        System.setProperty("api.base.url", "http://127.0.0.1:$port/api/")
        val main = openProductTab()
        waitUntil("error state") { main.v<View>(R.id.layoutEmpty).isShown }
        assertFalse(main.v<View>(R.id.rvProducts).isShown)

        // The backend now starts on that same port, so the URL the screen already uses answers
        // again; typing a search is what makes the list reload.
        ownBackend("kasir", port)
        main.v<EditText>(R.id.etSearchProduct).setText("Kopi")
        debounce()
        waitUntil("list back") { main.v<View>(R.id.rvProducts).isShown && main.rows().size == 1 }
        assertFalse(main.v<View>(R.id.layoutEmpty).isShown)
    }

    @Test
    fun filterSheetNarrowsBySupplierAndBrandAndResetClearsIt() {
        ownBackend("kasir")
        val main = openProductTab()
        // A fresh backend lists 12 products, all on the first page.
        waitUntil("list") { main.count() == 12 }
        // Each click on the filter button shows a new sheet, and ShadowDialog.getLatestDialog
        // returns it.
        fun sheet(): Dialog = main.v<View>(R.id.btnFilter).performClick().let { ShadowDialog.getLatestDialog() }
        var dialog = sheet()
        choose(dialog.findViewById(R.id.actvSupplier), "UD Tani Jaya")
        choose(dialog.findViewById(R.id.actvBrand), "Sari Rasa")
        dialog.findViewById<View>(R.id.btnApply).performClick()
        waitUntil("filtered") { main.count() == 2 }
        // BRG004 and BRG010 are the two products that match both the supplier and the brand.
        assertEquals(setOf("BRG004", "BRG010"), main.rows().map { it.tvProductSku.text.toString() }.toSet())

        dialog = sheet()
        // The reopened sheet still shows the supplier applied before, and Reset then restores all
        // 12 products.
        assertEquals("UD Tani Jaya", dialog.findViewById<TextView>(R.id.actvSupplier).text.toString())
        dialog.findViewById<View>(R.id.btnReset).performClick()
        waitUntil("unfiltered") { main.count() == 12 }
    }

    @Test
    fun detailShowsPricesWholesaleTiersAndStock() {
        ownBackend("sales")
        val main = openProductTab()
        waitUntil("list") { main.rows().isNotEmpty() }
        main.rows().first { it.tvProductSku.text.toString() == "BRG001" }.root.performClick()
        val intent = shadowOf(main).nextStartedActivity
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java, intent).setup().get()
        waitUntil("detail") { detail.text(R.id.tvName) == "Air Mineral 600ml" }

        // Each price row is an included layout; tier reads its label and value as a pair.
        fun tier(id: Int) = detail.v<View>(id).let { it.findViewById<TextView>(R.id.tvPriceLabel).text.toString() to it.findViewById<TextView>(R.id.tvPriceValue).text.toString() }
        assertEquals("HARGA 1 (RETAIL)" to rp(3500.0), tier(R.id.priceTier1))
        assertEquals("HARGA 7" to rp(2800.0), tier(R.id.priceTier7))
        assertEquals("MIN. BELI 24 UNIT" to "MENJADI ${rp(3300.0)} / Unit", tier(R.id.grosir1))
        // The stock is read from the same backend, and the screen shows its whole part followed by
        // " PCS".
        val stock = runBlocking { api().getProductDetail("BRG001") }.body()!!.data!!.stock
        assertEquals("${stock.toInt()} PCS", detail.text(R.id.tvTotalStock))
        assertEquals("MODAL: ${rp(2500.0)}", detail.text(R.id.tvBaseCost))
        assertEquals("ID: BRG001", detail.text(R.id.tvSkuBadge))

        // The edit button starts AddProductActivity with the product id in EXTRA_PRODUCT_ID.
        detail.v<View>(R.id.btnedit).performClick()
        val edit = shadowOf(detail).nextStartedActivity
        assertEquals(AddProductActivity::class.java.name, edit.component!!.className)
        assertEquals("BRG001", edit.getStringExtra("EXTRA_PRODUCT_ID"))
    }

    @Test
    fun onlyKasirAndSalesOpenTheDetailAndAdminSeesMasterData() {
        // For admin the title reads MASTER DATA and the add button is hidden, and tapping a row
        // starts no activity but shows a ". . . ." toast.
        ownBackend("admin")
        val admin = openProductTab()
        assertEquals("MASTER DATA", admin.text(R.id.tvTitleProduk))
        assertFalse(admin.v<View>(R.id.fabAddProduct).isShown)
        waitUntil("list") { admin.rows().isNotEmpty() }
        admin.rows()[0].root.performClick()
        assertNull(shadowOf(admin).nextStartedActivity)
        assertEquals(". . . .", ShadowToast.getTextOfLatestToast())

        // Without a product id in its intent the detail screen shows "Produk tidak ditemukan" and
        // finishes.
        val missing = Robolectric.buildActivity(DetailProductActivity::class.java).setup().get()
        assertEquals("Produk tidak ditemukan", ShadowToast.getTextOfLatestToast())
        assertTrue(missing.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class AddProductTest {
    /**
     * Bytes served for the picked photo's Uri. The stored image_blob is later compared with their
     * Base64 text.
     */
    private val png = Base64.getDecoder().decode(
        "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")

    @After
    fun tearDown() = stopBackends()

    /** Simpan on the last tab, then [button] of the dialog that confirms the save. */
    private fun AddProductActivity.save(button: Int) {
        next()
        waitUntil("saved dialog") { (ShadowDialog.getLatestDialog() as AlertDialog?)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun AddProductActivity.pick(id: Int, name: String) = choose(v<AutoCompleteTextView>(id), name)
    private fun AddProductActivity.next() = v<View>(R.id.btnNext).performClick()
    private fun AddProductActivity.tab() = v<ViewPager2>(R.id.viewPager).currentItem
    private fun AddProductActivity.type(id: Int, text: String) = v<EditText>(id).setText(text)

    @Test
    fun newProductSavedThroughTheTabsIsListedAndAnEditedPriceIsSaved() {
        ownBackend("kasir")
        val photo = Uri.parse("content://com.example.gallery/photo/7")
        // The content resolver returns the bytes above for this Uri, so the form can read the
        // photo picked through ACTION_GET_CONTENT.
        shadowOf(app.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png) }
        val main = openProductTab()
        main.v<View>(R.id.fabAddProduct).performClick()
        val add = Robolectric.buildActivity(AddProductActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("Tambah Produk", add.text(R.id.tvHeaderTitle))

        add.type(R.id.etProductId, "TST001")
        add.type(R.id.etProductName, "Sabun Batang Uji")
        add.v<View>(R.id.cardUploadImage).performClick()
        val picker = shadowOf(add).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // Sending the picker's result with the Uri shows the remove-image button.
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(photo))
        assertTrue(add.v<View>(R.id.btnRemoveImage).isShown)
        add.next()
        assertEquals(1, add.tab())

        // Tab 1 needs a group and both units before btnNext moves on; the category is optional.
        add.pick(R.id.acCategory, "Jasa")
        add.pick(R.id.acProductGroup, "Kebutuhan Rumah")
        add.pick(R.id.acGroupDefUnit, "Satuan")
        add.pick(R.id.acDefUnit, "Lusin")
        add.next()
        assertEquals(2, add.tab())

        add.type(R.id.etCostPrice, "7000")
        add.type(R.id.etPrice1, "9000")
        add.type(R.id.etPrice2, "8800")
        // btnAddTier shows etPrice3 and btnAddGrosir shows the first wholesale row, so both clicks
        // come before their fields are typed.
        add.v<View>(R.id.btnAddTier).performClick()
        add.type(R.id.etPrice3, "8500")
        add.v<View>(R.id.btnAddGrosir).performClick()
        add.type(R.id.etGrosirQty1, "12")
        add.type(R.id.etGrosirPrice1, "8000")
        add.save(AlertDialog.BUTTON_POSITIVE)

        // "Tambah Lagi": an empty form on the first tab; the next product takes nothing of the last.
        assertEquals(0, add.tab())
        assertEquals("", add.text(R.id.etProductName))
        add.type(R.id.etProductId, "TST002")
        add.type(R.id.etProductName, "Lilin Uji")
        add.next()
        add.pick(R.id.acProductGroup, "Kebutuhan Rumah")
        add.pick(R.id.acGroupDefUnit, "Satuan")
        add.pick(R.id.acDefUnit, "PCS")
        add.next()
        add.type(R.id.etPrice1, "3000")
        add.save(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(add.isFinishing)
        // TST002 was saved without a category, wholesale row or photo. The backend holds category
        // "0", both wholesale values 0.0 and no image_blob.
        with(runBlocking { api().getProductDetail("TST002") }.body()!!.data!!) {
            assertEquals("0" to 3000.0, category to price1)
            assertEquals(0.0 to 0.0, salesdiscqty1 to salesdiscprice1)
            assertNull(image_blob)
        }

        main.v<EditText>(R.id.etSearchProduct).setText("TST001")
        debounce()
        waitUntil("new product listed") { main.rows().size == 1 && main.rows()[0].tvProductSku.text.toString() == "TST001" }
        with(main.rows()[0]) {
            assertEquals("Sabun Batang Uji", tvProductName.text.toString())
            // The list shows "LSN" for the unit picked as "Lusin".
            assertEquals("LSN", tvUnit.text.toString())
            assertEquals(listOf(rp(9000.0), rp(8800.0), rp(8500.0)), listOf(tvPrice1, tvPrice2, tvPrice3).map { it.text.toString() })
            root.performClick()
        }
        assertEquals(Base64.getEncoder().encodeToString(png), runBlocking { api().getProductDetail("TST001") }.body()!!.data!!.image_blob)

        // Detail → edit: the tabs load the product, the group unit and the category's name show.
        val detail = Robolectric.buildActivity(DetailProductActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitUntil("detail") { detail.text(R.id.tvName) == "Sabun Batang Uji" }
        detail.v<View>(R.id.btnedit).performClick()
        val edit = Robolectric.buildActivity(AddProductActivity::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        // Waiting for price 1 shows that the edit form has loaded the product.
        waitUntil("product loaded") { edit.text(R.id.etPrice1) == "9000" }
        assertEquals("Edit Produk", edit.text(R.id.tvHeaderTitle))
        assertEquals("Sabun Batang Uji", edit.text(R.id.etProductName))
        // The group unit picked as "Satuan" comes back as "SAT".
        assertEquals("SAT", edit.text(R.id.acGroupDefUnit))
        assertEquals("Jasa", edit.text(R.id.acCategory))
        // Selecting tab 2 directly puts btnNext on the last tab, so it saves the change. No dialog
        // is shown: the activity finishes with a toast.
        edit.v<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        edit.type(R.id.etPrice1, "9500")
        edit.next()
        waitUntil("updated") { edit.isFinishing }
        assertEquals("Produk berhasil diperbarui!", ShadowToast.getTextOfLatestToast())

        // The first detail activity's intent opens a new detail, which loads the product again
        // from the backend.
        val again = Robolectric.buildActivity(DetailProductActivity::class.java, detail.intent).setup().get()
        waitUntil("detail again") { again.text(R.id.tvName) == "Sabun Batang Uji" }
        assertEquals(rp(9500.0), again.v<View>(R.id.priceTier1).findViewById<TextView>(R.id.tvPriceValue).text.toString())
        assertEquals(rp(8800.0), again.v<View>(R.id.priceTier2).findViewById<TextView>(R.id.tvPriceValue).text.toString())
        assertEquals("LSN", again.text(R.id.tvUnitBadge))
    }

    @Test
    fun editOpenedWhileTheServerIsDownShowsTheErrorAndStaysOpen() {
        // Nothing listens on this port, so loading BRG001 fails. The form keeps its edit title and
        // stays open behind an error toast that starts with "Error koneksi".
        val port = ServerSocket(0).use { it.localPort }
        TestSupport.login(app, "kasir")
        System.setProperty("api.base.url", "http://127.0.0.1:$port/api/")
        val intent = Intent(app, AddProductActivity::class.java).putExtra("EXTRA_PRODUCT_ID", "BRG001")
        val edit = Robolectric.buildActivity(AddProductActivity::class.java, intent).setup().get()
        waitUntil("error shown") { ShadowToast.getTextOfLatestToast()?.startsWith("Error koneksi") == true }
        assertEquals("Edit Produk", edit.text(R.id.tvHeaderTitle))
        assertFalse(edit.isFinishing)
    }

    @Test
    fun eachStepIsRefusedUntilItsFieldsAreFilled() {
        ownBackend("kasir")
        val add = Robolectric.buildActivity(AddProductActivity::class.java).setup().get()
        add.type(R.id.etProductId, "TST002")
        // Tab 0 refuses to move on with only the id filled; tab 1 then refuses while group and
        // units are empty.
        add.next()
        assertEquals("ID dan Nama Produk wajib diisi!", ShadowToast.getTextOfLatestToast())
        assertEquals(0, add.tab())

        add.type(R.id.etProductName, "Produk Tanpa Grup")
        add.next()
        assertEquals(1, add.tab())
        add.next()
        assertEquals("Grup dan Satuan wajib dilengkapi!", ShadowToast.getTextOfLatestToast())
        assertEquals(1, add.tab())
    }
}
