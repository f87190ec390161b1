/*
 * Robolectric tests that sign in as "kasir", open MainActivity's Setting tab and work its printer
 * list, scan sheet, receipt settings, company card and default-product sheet. Results are then
 * read back from KasirSettingsManager flows or SessionManager. setUp fakes the Bluetooth state
 * through shadows before each test. openSettingTab destroys the previous activity and builds a
 * fresh one, so a "reopen" check only sees what was stored. Since the screen fills itself in
 * asynchronously, checks poll with waitFor, and rows are found by their printer name text rather
 * than by position.
 */
package com.welmerio.monitor_ing.settings

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Intent
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.activity.MainActivity
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager

/** The Setting tab of MainActivity: what is chosen there is stored and shown again on reopen. */
@RunWith(RobolectricTestRunner::class)
class SettingKasirFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every value read builds a new KasirSettingsManager over the application
     * context.
     */
    private val settings get() = KasirSettingsManager(app)
    /**
     * Null until the first openSettingTab; after that it holds the activity that the next open
     * must tear down.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Looked up on every access, so the shadows in setUp and in the tests all act on the adapter
     * that BluetoothManager hands out.
     */
    private val adapter get() = app.getSystemService(BluetoothManager::class.java).adapter

    @Before
    fun setUp() {
        // Runs before any activity is built, so the screen starts with the kasir login's stored
        // defaults.
        TestSupport.login(app, "kasir")
        // The host's Bluetooth stands in for the device: on, allowed, two bonded printers.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        shadowOf(adapter).setEnabled(true)
        // Both devices come from printer(), which marks them bonded, so each listing in these
        // tests expects exactly two rows.
        shadowOf(adapter).setBondedDevices(setOf(printer("RPP02N", MAC_A), printer("Thermal 58", MAC_B)))
    }

    @Test
    fun chosenPrinterIsStoredAndShownActiveOnReopen() {
        var rv = openSettingTab().findViewById<RecyclerView>(R.id.rvSavedPrinters)
        // Polls until both bonded printers have rows, since the list is filled after the tab
        // opens.
        waitFor("printers listed") { rv.childCount == 2 }
        row(rv, "Thermal 58").findViewById<Button>(R.id.btnSelectPrinter).performClick()
        waitFor("printer saved") { ShadowToast.showedToast("Printer aktif: Thermal 58") }

        // The list is looked up again because the first one belonged to the destroyed activity.
        rv = openSettingTab().findViewById(R.id.rvSavedPrinters)
        waitFor("active printer shown") { rv.childCount == 2 && buttonOf(rv, "Thermal 58").text == "Aktif" }
        assertEquals("Pilih", buttonOf(rv, "RPP02N").text)
        // MAC_B is the address given to "Thermal 58" in setUp, so the click stored that device.
        assertEquals(MAC_B, value { printerMacAddress.first() })
        assertEquals("Thermal 58", value { printerName.first() })
    }

    @Test
    fun forgettingTheActivePrinterClearsIt() {
        var rv = openSettingTab().findViewById<RecyclerView>(R.id.rvSavedPrinters)
        waitFor("printers listed") { rv.childCount == 2 }
        buttonOf(rv, "RPP02N").performClick()
        // Waits on the stored address instead of a toast, which also confirms that MAC_A belongs
        // to RPP02N.
        waitFor("printer saved") { value { printerMacAddress.first() } == MAC_A }

        // Forget only opens a confirmation dialog; nothing changes until its positive button is
        // pressed.
        row(rv, "RPP02N").findViewById<View>(R.id.btnForget).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // After the active printer is forgotten, the store is expected to hold an empty address
        // and the name "Belum dipilih".
        waitFor("active printer cleared") { value { printerMacAddress.first() == "" && printerName.first() == "Belum dipilih" } }
        // The same list drops the forgotten row in place, with no reopen.
        assertEquals(listOf("Thermal 58"), names(rv))
    }

    @Test
    fun scannedPrinterIsPairedAndBecomesTheActiveOne() {
        // The location provider reports GPS on before the add flow starts.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val a = openSettingTab()
        a.findViewById<View>(R.id.btnAddPrinter).performClick()
        // The sheet is captured right away, before the broadcasts below can open any other dialog.
        val sheet = ShadowDialog.getLatestDialog()
        // The host's discovery finds a printer and a headset; only the printer is offered.
        val found = adapter.getRemoteDevice(MAC_C).also { shadowOf(it).setName("POS-80C"); shadowOf(it).setCreatedBond(true) }
        val headset = adapter.getRemoteDevice("12:34:56:78:9A:BC").also { shadowOf(it).setName("Galaxy Buds") }
        for (d in listOf(found, headset)) app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, d))
        // The finished broadcast is what the subtitle count is awaited on.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        val scanned = sheet.findViewById<RecyclerView>(R.id.rvScannedDevices)
        // One printer and one row confirm that the headset was filtered out of the two found
        // devices.
        waitFor("scan finished") { sheet.findViewById<TextView>(R.id.tvScanSubtitle).text == "Ditemukan 1 printer" && scanned.childCount == 1 }

        scanned.getChildAt(0).performClick()
        assertEquals(BluetoothDevice.BOND_BONDED, found.bondState)
        // The BONDED broadcast is sent by hand, and the save toast is only awaited after it.
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, found)
            .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED))
        waitFor("printer stored") { ShadowToast.showedToast("Printer POS-80C disimpan") }
        assertEquals(MAC_C, value { printerMacAddress.first() })
        val rv = a.findViewById<RecyclerView>(R.id.rvSavedPrinters)
        // The list on the same activity picks up the new device and marks it active, with no
        // reopen.
        waitFor("printer listed as active") { names(rv).contains("POS-80C") && buttonOf(rv, "POS-80C").text == "Aktif" }
    }

    @Test
    fun receiptSettingsAreStoredAndShownOnReopen() {
        var a = openSettingTab()
        // In a fresh store these two switches start on.
        waitFor("stored switches shown") { a.switch(R.id.switchAutoPrint).isChecked && a.switch(R.id.switchGroupCustomer).isChecked }
        a.findViewById<View>(R.id.cardPaper80).performClick()
        a.findViewById<View>(R.id.btnChooseDesign).performClick()
        val designs = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvReceiptDesigns)
        // More than one row is needed because the second one is opened.
        waitFor("designs listed") { designs.childCount > 1 }
        designs.getChildAt(1).findViewById<View>(R.id.btnView).performClick() // Mini Retail, preview
        val preview = ShadowDialog.getLatestDialog()
        // Waits until the preview text holds the sample receipt's id, so the preview is built
        // before its select button is used.
        waitFor("preview built") { preview.findViewById<TextView>(R.id.tvReceiptPreview).text.contains("ID: SL-00123") }
        preview.findViewById<View>(R.id.btnSelectThisDesign).performClick()
        waitFor("design chosen") { ShadowToast.showedToast("Mini Retail (Hemat Kertas) dipilih!") }
        a.findViewById<EditText>(R.id.etFooterStruk).setText("Terima kasih\nBarang tidak dapat ditukar")
        a.findViewById<View>(R.id.btnSaveFooter).performClick()
        // Each switch is clicked once, and all three then read false, so all three started on.
        for (id in listOf(R.id.switchAutoPrint, R.id.switchShowPrice, R.id.switchGroupCustomer)) a.switch(id).performClick()
        waitFor("switches stored") { value { !autoPrint.first() && !showPrice.first() && !groupCustomer.first() } }
        // Stored under the keys the printing screens read.
        assertEquals(80, value { paperSize.first() })
        // Choosing the second listed design stored id 2.
        assertEquals(2, value { selectedDesignId.first() })
        assertEquals("Terima kasih\nBarang tidak dapat ditukar", value { footerText.first() })

        // A fresh activity, so everything below is loaded from the store.
        a = openSettingTab()
        val design = a.findViewById<TextView>(R.id.tvSelectedDesignName)
        val switches = listOf(R.id.switchAutoPrint, R.id.switchShowPrice, R.id.switchGroupCustomer).map { a.switch(it) }
        waitFor("stored settings shown") { design.text == "Desain: Mini Retail" && switches.none { it.isChecked } }
        assertEquals("Terima kasih\nBarang tidak dapat ditukar", a.findViewById<EditText>(R.id.etFooterStruk).text.toString())
        // After reopen, the save-footer button is hidden while the field shows the stored footer.
        assertEquals(View.GONE, a.findViewById<View>(R.id.btnSaveFooter).visibility)
        // A stroke width of 4 marks the chosen 80 mm card, and the 58 mm card keeps width 1.
        assertEquals(4, a.findViewById<MaterialCardView>(R.id.cardPaper80).strokeWidth)
        assertEquals(1, a.findViewById<MaterialCardView>(R.id.cardPaper58).strokeWidth)
    }

    @Test
    fun companyIdentityIsFetchedFromTheBackendAndStored() {
        val a = openSettingTab()
        // Captured before the wait, so the checks below read the same view that the fetch fills.
        val name = a.findViewById<TextView>(R.id.companyName)
        // The toast follows the save.
        waitFor("company fetched and stored") { ShadowToast.showedToast("Data Toko Diperbarui") }
        assertEquals("Toko Sumber Rejeki", name.text.toString())
        assertEquals("Jl. Merdeka No. 17", a.findViewById<TextView>(R.id.companyAddress).text.toString())
        assertEquals("Bandung", a.findViewById<TextView>(R.id.companyCity).text.toString())
        // The same three backend values are kept in the settings store, not only shown.
        assertEquals(listOf("Toko Sumber Rejeki", "Jl. Merdeka No. 17", "Bandung"),
            value { listOf(companyName.first(), companyAddress.first(), companyCity.first()) })
    }

    @Test
    fun defaultProductRelationsAreSavedOnlyFromTheLists() {
        val a = openSettingTab()
        assertEquals("C001", a.findViewById<TextView>(R.id.tvDefaultCustomer).text) // the login defaults
        // Opens the default-product sheet, whose brand and tax fields are checked below.
        a.findViewById<View>(R.id.ivShowDefaultProduk).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        val (brand, tax) = listOf(R.id.acDefaultBrand, R.id.acDefaultTax).map { sheet.findViewById<AutoCompleteTextView>(it) }
        // The adapters stay null until the lists have loaded, so picking before this would find no
        // items.
        waitFor("lists loaded") { brand.adapter != null && tax.adapter != null }

        // Typed text that matches no list entry must be refused on save.
        brand.setText("Merek Lain")
        sheet.findViewById<View>(R.id.btnSaveDefault).performClick()
        assertEquals("Mohon pilih data dari daftar yang tersedia (klik hasil pencarian)", ShadowToast.getTextOfLatestToast())
        // The refused text is cleared so the pick below starts from an empty field.
        brand.setText("")
        pick(brand, "Tirta Jaya")
        pick(tax, "PPN 11%")
        sheet.findViewById<View>(R.id.btnSaveDefault).performClick()
        assertEquals("Konfigurasi Default Disimpan", ShadowToast.getTextOfLatestToast())
        val session = SessionManager(app)
        // Brand and tax are stored as the ids of the picked entries, "5488" and "1". Factory and
        // author were never picked and stay empty.
        assertEquals(listOf("5488", "", "1", ""), listOf(session.getDefaultBrand(), session.getDefaultFactory(), session.getDefaultTax(), session.getDefaultAuthor()))
    }

    /** Opens the field's list and taps [name] in it. */
    private fun pick(field: AutoCompleteTextView, name: String) {
        field.requestFocus()
        field.showDropDown()
        idle()
        // Index of the first adapter item equal to name. first throws if no item matches, which
        // fails the test.
        field.listSelection = (0 until field.adapter.count).first { field.adapter.getItem(it) == name }
        // Completion writes the selected item into the field, as a tap on that entry would.
        field.performCompletion()
        idle()
        assertEquals(name, field.text.toString())
    }

    /** Closes the screen open before (if any), opens MainActivity and taps the Setting tab. */
    private fun openSettingTab(): MainActivity {
        // Pausing, stopping and destroying the previous activity leaves only one MainActivity
        // alive.
        controller?.pause()?.stop()?.destroy()
        // setup() takes the activity through create, start and resume, so its views exist.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller!!.get()
        activity.findViewById<View>(R.id.nav_setting).performClick()
        // Runs the fragment switch that the tab click posted.
        idle()
        return activity
    }

    /**
     * Builds a remote device with a name that is already bonded, both by state and by createBond's
     * result.
     */
    private fun printer(name: String, mac: String) = adapter.getRemoteDevice(mac).also {
        shadowOf(it).setName(name)
        shadowOf(it).setCreatedBond(true)
        shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED)
    }
    /**
     * Names in child order, covering only rows the RecyclerView has laid out as children.
     */
    private fun names(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tvPrinterName).text.toString() }
    private fun row(rv: RecyclerView, name: String) = rv.getChildAt(names(rv).indexOf(name))
    private fun buttonOf(rv: RecyclerView, name: String) = row(rv, name).findViewById<Button>(R.id.btnSelectPrinter)
    private fun MainActivity.switch(id: Int) = findViewById<SwitchCompat>(id)
    /**
     * Blocks on the suspend reader, so each first() returns the value stored at that moment.
     */
    private fun <T> value(read: suspend KasirSettingsManager.() -> T): T = runBlocking { settings.read() }
    /**
     * Runs every task already queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun waitFor(what: String, condition: () -> Boolean) = TestSupport.waitUntil(what, condition = condition)

    private companion object {
        const val MAC_A = "00:11:22:33:44:55"
        const val MAC_B = "66:77:88:99:AA:BB"
        const val MAC_C = "DC:0D:30:00:00:01"
    }
}
