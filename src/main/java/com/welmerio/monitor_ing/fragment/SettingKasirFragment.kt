/*
 * Runs the cashier settings screen. It manages Bluetooth receipt printers (scan, pair, select,
 * forget), store name/address/city from local settings or the API, receipt design choice with a
 * text preview, footer text, an invoice logo, toggle switches, and default product master data
 * saved to SessionManager. onViewCreated builds the managers and the API service first, because
 * every later step reads them, and then wires the listeners. Adding a printer runs
 * checkBluetoothAndShowDevices, then startBluetoothDiscovery (bluetoothReceiver fills
 * scanAdapter), then pairDevice, then bondStateReceiver, and finally savePrinterAndRefreshUI.
 * Receivers are unregistered on sheet dismiss, on a successful bond and in onDestroyView, with
 * "not registered" errors swallowed each time.
 */
package com.welmerio.monitor_ing.fragment

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothClass
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.adapter.PrinterAdapter
import com.welmerio.monitor_ing.adapter.PrinterDevice
import com.welmerio.monitor_ing.adapter.ReceiptDesign
import com.welmerio.monitor_ing.adapter.ReceiptDesignAdapter
import com.welmerio.monitor_ing.adapter.ScanDeviceAdapter
import com.welmerio.monitor_ing.databinding.FragmentSettingKasirBinding
import com.welmerio.monitor_ing.databinding.LayoutDefaultProductConfigBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import com.welmerio.monitor_ing.utils.ReceiptGenerator
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.MasterDataItem
import unnamed.SessionManager

/**
 * Every view access goes through binding, which is only valid between onViewCreated and
 * onDestroyView. Callbacks and coroutines that can outlive the view therefore test _binding or
 * isAdded before touching UI.
 */
class SettingKasirFragment : Fragment(R.layout.fragment_setting_kasir) {
    private lateinit var sessionManager: SessionManager
    /**
     * Set in onViewCreated and cleared in onDestroyView. The binding getter below turns a null
     * here into a NullPointerException.
     */
    internal var _binding: FragmentSettingKasirBinding? = null
    /**
     * Assigned in onViewCreated. It is internal so helpers that receive this fragment, such as
     * saveReceiptDesign, can read and write settings through it.
     */
    internal lateinit var settingsManager: KasirSettingsManager
    internal lateinit var printerAdapter: PrinterAdapter
    /**
     * Backing list handed to PrinterAdapter at construction. The fragment never edits it directly,
     * only through addPrinter and removePrinter on the adapter.
     */
    private val savedPrinters = mutableListOf<PrinterDevice>()
    /**
     * Baseline that the footer TextWatcher compares the edit field against. The save-footer button
     * is shown only while the two differ.
     */
    internal var footerText: String = ""
    /**
     * Design id the receipt design sheet marks as selected. Ids run 1 to 5, matching the list in
     * showReceiptDesignBottomSheet and the cases in generateDummyReceiptText.
     */
    internal var currentDesignId: Int = 1
    /**
     * Null when the device has no Bluetooth hardware, so every use goes through a safe call or an
     * explicit null check.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * The current scan sheet. bluetoothReceiver looks its views up here on each broadcast, so the
     * receiver always updates whichever sheet was built last.
     */
    private var scanBottomSheet: BottomSheetDialog? = null
    /**
     * A new instance is created on every startBluetoothDiscovery call, before bluetoothReceiver is
     * registered. This ordering guarantees the receiver never reads it uninitialised.
     */
    private lateinit var scanAdapter: ScanDeviceAdapter
    private lateinit var apiService: ApiService
    /**
     * When true, onViewCreated hides llGroup.
     */
    private var isTablet = false
    /**
     * Guard so only one company fetch runs at a time. It is reset in the finally block of
     * fetchCompanyDataFromApi.
     */
    private var isFetchingApi = false

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * fragment is started. GetContent delivers a null uri when the user backs out of the picker.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null && _binding != null && isAdded) {
                try {
                    // The preview shows the picked image straight from the uri, while persisting
                    // it is left to saveLogoPath in a coroutine. The user sees the logo before any
                    // file is written.
                    binding.ivLogoPreview.setImageURI(uri)

                    // Launched in the view lifecycle scope, so the save is cancelled if the view
                    // is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch { saveLogoPath(uri) }

                } catch (e: Exception) {
                    Log.e("SettingKasir", "Error processing image: ${e.message}")
                }
            }
        }

    /**
     * Handles only ACTION_FOUND and ACTION_DISCOVERY_FINISHED, the two actions in the filter built
     * by startBluetoothDiscovery. When no sheet exists, every view lookup is null and the UI
     * updates are skipped by the safe calls.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action

            val dialogView = scanBottomSheet
            val progressBar = dialogView?.findViewById<ProgressBar>(R.id.progressScan)
            val llEmpty = dialogView?.findViewById<LinearLayout>(R.id.llEmptyScan)
            val btnRefresh = dialogView?.findViewById<MaterialButton>(R.id.btnRefreshScan)
            val tvTitle = dialogView?.findViewById<TextView>(R.id.tvScanTitle)
            val tvSubtitle = dialogView?.findViewById<TextView>(R.id.tvScanSubtitle)

            if (BluetoothDevice.ACTION_FOUND == action) {
                // Uses the pre-Tiramisu form of getParcelableExtra. A broadcast without the device
                // extra yields null and is ignored.
                val device: BluetoothDevice? = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                // Only devices that isPrinter accepts reach the scan list, so phones or headsets
                // found during discovery are not offered.
                if (device != null && isPrinter(device)) {
                    scanAdapter.addDevice(device)
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                progressBar?.visibility = View.GONE
                progressBar?.visibility = View.GONE
                if (scanAdapter.itemCount == 0) {

                    llEmpty?.visibility = View.VISIBLE
                    tvTitle?.text = "Pencarian Selesai"
                    tvSubtitle?.text = "Tidak ada perangkat ditemukan"

                    // klik tombol cari ulang
                    btnRefresh?.setOnClickListener {
                        llEmpty?.visibility = View.GONE
                        progressBar?.visibility = View.VISIBLE
                        tvTitle?.text = "Mencari Printer..."
                        scanAdapter.clearDevices()
                        // Any running discovery is cancelled before starting again, so the new
                        // search begins from an empty list.
                        if (bluetoothAdapter?.isDiscovering == true) {
                            bluetoothAdapter?.cancelDiscovery()
                        }
                        bluetoothAdapter?.startDiscovery()
                    }
                } else {
                    llEmpty?.visibility = View.GONE
                    tvTitle?.text = "Pencarian Selesai"
                    tvSubtitle?.text = "Ditemukan ${scanAdapter.itemCount} printer"
                }
            }
        }

    }
    /**
     * Accepts a device if any single test passes: the major class is IMAGING, the full device
     * class equals 1636, or the lowercased name contains one of the listed words. For example,
     * "MPT-II" lowercases to "mpt-ii", which contains "mpt", so it is accepted. A null name
     * becomes "", leaving only the class tests, and a null bluetoothClass makes both ids null so
     * neither class test can match.
     */
    private fun isPrinter(device: BluetoothDevice): Boolean {
        val classId = device.bluetoothClass?.deviceClass
        val majorId = device.bluetoothClass?.majorDeviceClass
        val deviceName = device.name?.lowercase() ?: ""

        return majorId == BluetoothClass.Device.Major.IMAGING ||
                classId == 1636 ||
                deviceName.contains("printer") ||
                deviceName.contains("thermal") ||
                deviceName.contains("mpt") ||
                deviceName.contains("rpp") ||
                deviceName.contains("pos")
    }

    /**
     * On grant, the flow continues straight into startBluetoothDiscovery. An empty result map is
     * also treated as granted, so discovery starts in that case too.
     */
    private val requestBluetoothPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val allGranted = permissions.isEmpty() || permissions.values.all { it }
            if (allGranted) {
                startBluetoothDiscovery()
            } else {
                Toast.makeText(requireContext(), "Izin Bluetooth diperlukan untuk mencari printer", Toast.LENGTH_LONG).show()
            }
        }

    /**
     * Non-null view of _binding. Reading it after onDestroyView throws, which is why async code
     * checks _binding or isAdded first.
     */
    internal val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FragmentSettingKasirBinding.bind(view)

        // Both settings and session stores are built from the context of the current view each
        // time the view is created.
        settingsManager = KasirSettingsManager(requireContext())
        apiService = ApiClient.getClient(requireContext()).create(ApiService::class.java)
        sessionManager = SessionManager(requireContext())
        // The system service cast is unchecked. The adapter it returns is null on hardware without
        // Bluetooth, and later code relies on that null to detect the case.
        val bluetoothManager = requireContext().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = bluetoothManager.adapter

        // The third callback opens the forget dialog for a saved printer. The fourth persists that
        // printer as the selected one through savePrinterSelection in the view scope.
        printerAdapter = PrinterAdapter(
            savedPrinters,
            null,
            { device -> showForgetConfirmationDialog(device) },
            { device -> viewLifecycleOwner.lifecycleScope.launch { savePrinterSelection(device) } }
        )
        binding.rvSavedPrinters.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSavedPrinters.adapter = printerAdapter

        // Runs after printerAdapter is attached because it fills the list through the adapter.
        loadPairedPrinters()

        binding.btnAddPrinter.setOnClickListener { checkBluetoothAndShowDevices() }
        // The floating save button stores the footer through saveFooterText. btnSaveFooter in
        // setupListeners writes FOOTER_TEXT directly instead.
        binding.fabSaveSettings.setOnClickListener {
            val newFooterText = binding.etFooterStruk.text.toString()
            viewLifecycleOwner.lifecycleScope.launch { saveFooterText(newFooterText) }
        }
        binding.btnChooseDesign.setOnClickListener { showReceiptDesignBottomSheet() }

        setupPaperSelection()
        observeSettings()
        setupListeners()
        // Reads stored company data and may fall back to an API fetch. btnRefreshInfo below always
        // forces the fetch.
        loadCompanyData()

        loadLogoKasir()
        loadSession()

        binding.btnRefreshInfo.visibility = View.VISIBLE
        binding.btnRefreshInfo.setOnClickListener {
            fetchCompanyDataFromApi()
        }
        if (isTablet) {
            binding.llGroup.visibility = View.GONE
        }
    }

    /**
     * Registered only by pairDevice when a device is not yet bonded, and removed by itself after a
     * successful bond. After a failed attempt it stays registered until a later bond succeeds or
     * onDestroyView unregisters it. The filter is not tied to one address, so any device that
     * becomes bonded meanwhile is saved.
     */
    private val bondStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action != BluetoothDevice.ACTION_BOND_STATE_CHANGED) return

            // Android 13 and later take the typed getParcelableExtra overload. Older versions use
            // the untyped, deprecated one.
            val device = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothDevice::class.java)
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
            }

            // A missing extra defaults to ERROR, which matches neither branch below, so the
            // broadcast is ignored.
            val bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR)
            // -1 is not a bond state, so a missing previous state can never be mistaken for
            // BOND_BONDING.
            val prevBondState = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, -1)

            when (bondState) {
                BluetoothDevice.BOND_BONDED -> {
                    // Pairing Berhasil
                    Log.d("BT_DEBUG", "HASIL: PAIRING BERHASIL!")
                    Toast.makeText(context, "Berhasil Pairing!", Toast.LENGTH_SHORT).show()

                    // Simpan ke pengaturan dan UI
                    val name = device?.name ?: "Unknown"
                    // A null device saves the name "Unknown" with an empty MAC address.
                    val mac = device?.address ?: ""
                    savePrinterAndRefreshUI(name, mac)

                    // Hentikan pendengar
                    try { requireActivity().unregisterReceiver(this) } catch (e: Exception) {}
                }
                // BOND_NONE counts as a failure only when it follows BOND_BONDING. Other moves
                // into BOND_NONE, and the BOND_BONDING state itself, are ignored.
                BluetoothDevice.BOND_NONE -> {
                    // Jika status kembali ke NONE dari BONDING, berarti GAGAL
                    if (prevBondState == BluetoothDevice.BOND_BONDING) {
                        Log.e("BT_DEBUG", "HASIL: PAIRING DIBATALKAN/GAGAL")
                        Toast.makeText(context, "Pemasangan gagal", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Stops any running discovery first, then takes one of two paths. An already bonded device is
     * saved at once; any other device gets a bond request whose outcome arrives later through
     * bondStateReceiver.
     */
    private fun pairDevice(device: BluetoothDevice) {
        bluetoothAdapter?.takeIf { it.isDiscovering }?.cancelDiscovery()

        // Cek status bonding sebelum memanggil createBond
        val bondState = device.bondState

        if (bondState == BluetoothDevice.BOND_BONDED) {
            // alur 3: Sudah pernah paired sebelumnya
            Log.d("BT_DEBUG", "3. Status: Sudah Pernah Paired. Langsung simpan.")
            Toast.makeText(requireContext(), "Perangkat sudah terpasang!", Toast.LENGTH_SHORT).show()

            // Path for a device that is already bonded: it is added and saved without any system
            // pairing prompt.
            savePrinterAndRefreshUI(device.name ?: "Unknown", device.address)

        } else {
            // alur 2: Belum pernah paired (Inisiasi Pairing)
            Toast.makeText(requireContext(), "Meminta pemasangan...", Toast.LENGTH_SHORT).show()

            // The receiver is registered before createBond, so no bond-state broadcast from this
            // request can be missed.
            val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
            requireActivity().registerReceiver(bondStateReceiver, filter)

            // Mulai proses pairing.
            val isPairingRequested = device.createBond()

            // If the request could not start, bondStateReceiver is left registered. A later
            // success or onDestroyView removes it.
            if (!isPairingRequested) {
                Log.e("BT_DEBUG", "ERROR: Sistem Android menolak memulai pairing!")
                Toast.makeText(requireContext(), "Gagal memulai pairing", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Adds the printer to the visible list on the main thread, then writes name and MAC on the IO
     * dispatcher. Each call overwrites both settings, so the most recently paired or re-selected
     * device becomes the saved printer.
     */
    private fun savePrinterAndRefreshUI(name: String, mac: String) {
        val newPrinter = PrinterDevice(name, mac)
        printerAdapter.addPrinter(newPrinter)

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            settingsManager.saveStringSetting(KasirSettingsManager.PRINTER_NAME, name)
            settingsManager.saveStringSetting(KasirSettingsManager.PRINTER_MAC_ADDRESS, mac)

            withContext(Dispatchers.Main) {
                // The fragment may be detached while the writes run, and requireContext would
                // throw then.
                if (isAdded) {
                    Toast.makeText(requireContext(), "Printer $name disimpan", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Returns early while a sheet is already showing, so repeated taps do not stack sheets or
     * register the receiver twice. Otherwise it builds a fresh sheet and a fresh scanAdapter on
     * every call.
     */
    private fun startBluetoothDiscovery() {
        if (scanBottomSheet?.isShowing == true) return
        scanBottomSheet = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_scan, null)
        scanBottomSheet?.setContentView(view)

        val rvDevices = view.findViewById<RecyclerView>(R.id.rvScannedDevices)
        val progressBar = view.findViewById<ProgressBar>(R.id.progressScan)
        val llEmpty = view.findViewById<LinearLayout>(R.id.llEmptyScan)
        val btnRefresh = view.findViewById<MaterialButton>(R.id.btnRefreshScan)
        val tvTitle = view.findViewById<TextView>(R.id.tvScanTitle)
        val tvSubtitle = view.findViewById<TextView>(R.id.tvScanSubtitle)

        // Picking a device stops discovery, starts pairing and dismisses the sheet. The dismiss
        // listener then unregisters bluetoothReceiver.
        scanAdapter = ScanDeviceAdapter { selectedDevice ->

            bluetoothAdapter?.cancelDiscovery()
            pairDevice(selectedDevice)
            scanBottomSheet?.dismiss()
        }

        rvDevices.layoutManager = LinearLayoutManager(requireContext())
        rvDevices.adapter = scanAdapter

        view.findViewById<MaterialButton>(R.id.btnCancelScan).setOnClickListener {
            scanBottomSheet?.dismiss()
        }

        // Initial refresh handler. bluetoothReceiver swaps in its own handler after a discovery
        // that found nothing.
        btnRefresh?.setOnClickListener {
            llEmpty?.visibility = View.GONE
            progressBar?.visibility = View.VISIBLE
            tvTitle?.text = "Mencari Printer..."
            tvSubtitle?.text = "Pastikan printer bluetooth menyala"

            scanAdapter.clearDevices()
            if (bluetoothAdapter?.isDiscovering == true) bluetoothAdapter?.cancelDiscovery()
            bluetoothAdapter?.startDiscovery()
        }

        // The receiver is registered only after scanAdapter is assigned, because ACTION_FOUND
        // handling reads it.
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        requireActivity().registerReceiver(bluetoothReceiver, filter)

        // Discovery is cancelled here and again inside the coroutine. The 300 ms pause lets a
        // cancelled scan wind down before startDiscovery is called.
        if (bluetoothAdapter?.isDiscovering == true) {
            bluetoothAdapter?.cancelDiscovery()
        }

        viewLifecycleOwner.lifecycleScope.launch {

            if (bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter?.cancelDiscovery()
            }


            delay(300)

            // startDiscovery returns false when the scan cannot begin, and a null adapter also
            // counts as false. In either case the user is warned and the sheet is closed.
            val isStarted = bluetoothAdapter?.startDiscovery() ?: false
            // Checks isAdded because the fragment may have detached during the 300 ms delay.
            if (!isStarted && isAdded) {
                Toast.makeText(requireContext(), "Gagal mencari printer. Cek GPS/Lokasi HP!", Toast.LENGTH_LONG).show()
                scanBottomSheet?.dismiss()
            }
        }

        // Every way of closing the sheet (cancel button, device pick, failed start, swipe) stops
        // discovery and unregisters bluetoothReceiver. The try covers the case where onDestroyView
        // already removed it.
        scanBottomSheet?.setOnDismissListener {
            bluetoothAdapter?.takeIf { it.isDiscovering }?.cancelDiscovery()
            try {
                activity?.unregisterReceiver(bluetoothReceiver)
            } catch (e: Exception) {}
        }

        scanBottomSheet?.show()
    }

    /**
     * Each default falls back to "Tidak Ada" when the session returns an empty string.
     */
    private fun loadSession() {
        binding.tvDefaultCustomer.text = sessionManager.getCustomerDefault().ifEmpty { "Tidak Ada" }
        binding.tvDefaultSupplier.text = sessionManager.getSupplierDefault().ifEmpty { "Tidak Ada" }
        binding.tvDefaultSalesman.text = sessionManager.getSalesmanDefault().ifEmpty { "Tidak Ada" }
        binding.tvDefaultDivisi.text = sessionManager.getDivisiDefault().ifEmpty { "Tidak Ada" }
        binding.tvDefaultDepartement.text = sessionManager.getDepartementDefault().ifEmpty { "Tidak Ada" }
    }

    /**
     * Only wires the two logo buttons. The picker is limited to image MIME types, and its result
     * is handled by pickImageLauncher.
     */
    private fun loadLogoKasir() {
        binding.btnPickLogo.setOnClickListener { pickImageLauncher.launch("image/*") }
        binding.btnDeleteLogo.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { clearInvoiceLogo() }
        } }

    /**
     * Runs on IO. It decodes the image, scales it to 384 px wide keeping the aspect ratio, and
     * writes filesDir/invoice_logo.png, replacing any earlier logo. For example, 1000×500 gives a
     * ratio of 0.5 and a 384×192 result, while 300×900 is enlarged to 384×1152. It returns the
     * absolute path, or null if decoding fails or anything throws. A 4000×10 image truncates to
     * height 0, which createScaledBitmap rejects, so that case also ends in null.
     */
    internal suspend fun saveImageToInternalStorage(uri: Uri): String? = withContext(Dispatchers.IO) {
        try {
            val inputStream = requireContext().contentResolver.openInputStream(uri)
            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            // The stream is closed right after decoding, before the null check, so it is released
            // on both outcomes.
            inputStream?.close()

            if (originalBitmap == null) return@withContext null

            // Skala ke lebar 384 piksel dengan rasio tetap
            val targetWidth = 384
            val ratio = originalBitmap.height.toDouble() / originalBitmap.width
            val targetHeight = (targetWidth * ratio).toInt()
            val resizedBitmap = Bitmap.createScaledBitmap(originalBitmap, targetWidth, targetHeight, true)

            val file = File(requireContext().filesDir, "invoice_logo.png")
            // PNG is lossless, so the quality value 90 is ignored by compress. `use` closes the
            // file stream even if compress throws.
            FileOutputStream(file).use { outputStream ->
                resizedBitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream)
            }

            return@withContext file.absolutePath
        } catch (e: Exception) {
            Log.e("Storage", "Error saving image", e)
            null
        }
    }

    /**
     * Does nothing when Bluetooth is absent or switched off. Otherwise it lists every bonded
     * device with a non-empty name, without the isPrinter filter. A SecurityException, such as
     * missing connect permission on Android 12+, leaves the list as it is.
     */
    private fun loadPairedPrinters() {
        if (bluetoothAdapter == null || !bluetoothAdapter!!.isEnabled) return
        try {
            bluetoothAdapter?.bondedDevices?.forEach { device ->
                if (!device.name.isNullOrEmpty()) {
                    printerAdapter.addPrinter(PrinterDevice(device.name, device.address))
                }
            }
        } catch (e: SecurityException) {
        }
    }

    /**
     * Reads the first value of each settings flow. A blank name or the literal "NAMA TOKO" is
     * treated as "nothing stored yet" and triggers fetchCompanyDataFromApi instead of filling the
     * fields.
     */
    private fun loadCompanyData() {
        viewLifecycleOwner.lifecycleScope.launch {

            val name = settingsManager.companyName.first()
            val address = settingsManager.companyAddress.first()
            val city = settingsManager.companyCity.first()

            if (name.isNotBlank() && name != "NAMA TOKO") {
                binding.companyName.setText(name)
                binding.companyAddress.setText(address)
                binding.companyCity.setText(city)
            } else {
                fetchCompanyDataFromApi()
            }
        }
    }

    /**
     * The guard flag is set before launching and cleared in finally. The early return for a null
     * binding also runs finally, so the flag can never stay stuck at true.
     */
    private fun fetchCompanyDataFromApi() {
        // Hindari memanggil API dua kali bersamaan
        if (isFetchingApi) return
        isFetchingApi = true
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Periksa binding sebelum digunakan
                if (_binding == null) return@launch

                // Tampilkan Loading di View Binding biasa
                binding.scrollView.visibility = View.GONE
                // The content is hidden behind the loading overlay until finally restores both
                // views.
                binding.loadingOverlay.visibility = View.VISIBLE

                // Suspends on the network call. Any thrown error, including connection failures,
                // lands in the catch below and is shown with its message.
                val response = apiService.getCompany()
                // Fields and stored settings change only when the HTTP call succeeds, the body
                // status is "success" and data is non-null. Any other response changes nothing and
                // shows no message.
                if (response.isSuccessful && response.body()?.status == "success") {
                    val data = response.body()?.data
                    if (data != null && _binding != null) {
                        binding.companyName.setText(data.name)
                        binding.companyAddress.setText(data.address)
                        binding.companyCity.setText(data.city)

                        // The saved values let loadCompanyData skip the API on the next visit.
                        settingsManager.saveStringSetting(KasirSettingsManager.COMPANY_NAME, data.name)
                        settingsManager.saveStringSetting(KasirSettingsManager.COMPANY_ADDRESS, data.address)
                        settingsManager.saveStringSetting(KasirSettingsManager.COMPANY_CITY, data.city)
                        if (isAdded) {
                            Toast.makeText(requireContext(), "Data Toko Diperbarui", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                if (isAdded && _binding != null) {
                    Toast.makeText(requireContext(), "Koneksi Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } finally {
                isFetchingApi = false
                // BERSIHKAN UI: Sembunyikan loading, tampilkan kembali konten
                _binding?.let {
                    it.loadingOverlay.visibility = View.GONE
                    it.scrollView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Checks run in order: GPS provider on, Bluetooth present, Bluetooth enabled, then
     * permissions. The first failing check shows a message, and for GPS or Bluetooth opens the
     * matching settings screen, then returns; the user must tap again afterwards.
     */
    private fun checkBluetoothAndShowDevices() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        if (!locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER)) {
            Toast.makeText(requireContext(), "Aktifkan GPS/Lokasi untuk mencari perangkat!", Toast.LENGTH_SHORT).show()
            startActivity(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            return
        }
        val adapter = bluetoothAdapter
        if (adapter == null) {
            Toast.makeText(requireContext(), "Perangkat tidak mendukung Bluetooth", Toast.LENGTH_SHORT).show()
            return
        }
        if (!adapter.isEnabled) {
            Toast.makeText(requireContext(), "Nyalakan Bluetooth terlebih dahulu!", Toast.LENGTH_SHORT).show()
            startActivity(Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS)) // Mempercepat user ke menu ON Bluetooth
            return
        }

        val permissionsToRequest = mutableListOf<String>()

        // Android 12+ needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT, while older versions need
        // ACCESS_FINE_LOCATION. Only missing permissions are collected, and if none are missing
        // discovery starts directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.BLUETOOTH_SCAN) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(android.Manifest.permission.BLUETOOTH_SCAN)
            }

            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.BLUETOOTH_CONNECT) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(android.Manifest.permission.BLUETOOTH_CONNECT)
            }

        } else {

            if (androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                permissionsToRequest.add(android.Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }

        if (permissionsToRequest.isNotEmpty()) {
            requestBluetoothPermissionLauncher.launch(permissionsToRequest.toTypedArray())
        } else {
            startBluetoothDiscovery()
        }
    }

    /**
     * Each paper card saves its width through a suspend call in the view scope.
     */
    private fun setupPaperSelection() {
        binding.cardPaper58.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { savePaperSize58() }
        }
        binding.cardPaper80.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch { savePaperSize80() }
        }
    }

    /**
     * Offers five fixed designs, ids 1 to 5, marking the one equal to currentDesignId. Choosing
     * one calls saveReceiptDesign with this fragment. Previewing passes the sheet along so the
     * preview can close it too.
     */
    private fun showReceiptDesignBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(requireContext())
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_receipt, null)
        bottomSheetDialog.setContentView(view)

        // The parent exists only after setContentView. Making it transparent lets the layout's own
        // background and shape show through.
        val parentView = view.parent as View
        parentView.setBackgroundColor(android.graphics.Color.TRANSPARENT)

        val designList = listOf(
            ReceiptDesign(1, "Desain bawaan", "cocok untuk semua", R.drawable.invoice, currentDesignId == 1),
            ReceiptDesign(2, "Mini Retail (Hemat Kertas)", "Sangat ringkas", R.drawable.invoice, currentDesignId == 2),
            ReceiptDesign(3, "F&B / Antrean", "Nama besar", R.drawable.invoice, currentDesignId == 3),
            ReceiptDesign(4, "Grosir / Bangunan", "Rinci diskon", R.drawable.invoice, currentDesignId == 4),
            ReceiptDesign(5, "Bengkel", "Khusus mekanik", R.drawable.invoice, currentDesignId == 5)
        )

        val rv = view.findViewById<RecyclerView>(R.id.rvReceiptDesigns)
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = ReceiptDesignAdapter(
            designList,
            currentDesignId,
            { design -> viewLifecycleOwner.lifecycleScope.launch { saveReceiptDesign(this@SettingKasirFragment, design) } },
            { design -> showPreviewDialog(design, bottomSheetDialog) }
        )
        bottomSheetDialog.show()
    }

    /**
     * The preview mixes sources: store name, address and city come from the current edit fields,
     * including unsaved edits, while paper size and footer come from stored settings. Unsaved
     * footer text therefore does not appear in the preview.
     */
    private fun showPreviewDialog(design: ReceiptDesign, bottomSheetDialog: BottomSheetDialog) {
        val dialog = android.app.Dialog(requireContext())
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_preview_receipt)

        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Full width and content height give the preview a consistent width regardless of the
        // receipt length.
        dialog.window?.setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.WRAP_CONTENT)

        val tvDialogTitle = dialog.findViewById<TextView>(R.id.tvPreviewTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvReceiptPreview)
        val btnClose = dialog.findViewById<ImageView>(R.id.btnClosePreview)
        val btnSelect = dialog.findViewById<MaterialButton>(R.id.btnSelectThisDesign)

        tvDialogTitle.text = "Preview: ${design.title}"

        viewLifecycleOwner.lifecycleScope.launch {
            val nama = binding.companyName.text.toString()
            val alamat = binding.companyAddress.text.toString()
            val kota = binding.companyCity.text.toString()

            val size = settingsManager.paperSize.first()
            val footer = settingsManager.footerText.first()

            // The text is filled in after the suspend reads finish, so the dialog may appear
            // briefly with an empty body.
            tvContent.text = generateDummyReceiptText(design.id, size, nama, alamat, kota, footer)
        }

        btnClose.setOnClickListener { dialog.dismiss() }
        btnSelect.setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                // Both dialogs go to savePreviewDesign so the choice can close the preview and the
                // design sheet together.
                savePreviewDesign(this@SettingKasirFragment, design, dialog, bottomSheetDialog)
            }
        }

        dialog.show()
    }

    /**
     * Builds a sample receipt from fixed items and the given header and footer, using
     * ReceiptGenerator helpers to center, divide or pad rows for paperSize. The timestamp is the
     * current time as dd/MM/yy HH:mm in the default locale. An unknown id yields only "Format
     * tidak ditemukan".
     */
    private fun generateDummyReceiptText(designId: Int, paperSize: Int, nama: String, alamat: String, kota: String, footerText: String): String {
        val sdf = java.text.SimpleDateFormat("dd/MM/yy HH:mm", java.util.Locale.getDefault())
        val dateStr = sdf.format(java.util.Date())
        val stringBuilder = java.lang.StringBuilder()

        when (designId) {
            1 -> {
                stringBuilder.append(ReceiptGenerator.makeCenter(nama, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(alamat, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(kota, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                // makeRow places the first text at the left and the second at the right of one
                // paper-width line.
                stringBuilder.append(ReceiptGenerator.makeRow("ID: SL-00123", dateStr, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append("Kopi Kenangan Mantan\n")
                stringBuilder.append(ReceiptGenerator.makeRow("2 x 18000", "36000", paperSize)).append("\n")
                stringBuilder.append("Roti Coklat Keju\n")
                stringBuilder.append(ReceiptGenerator.makeRow("1 x 12000", "12000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("SUB TOTAL", "Rp 48000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("DISKON", "Rp 2000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("GRAND TOTAL", "Rp 46000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                // Only design 1 splits the footer into lines, trims them, skips blank ones and
                // centers each. For example, "Terima kasih\n\nDatang lagi" becomes two centered
                // lines.
                for (line in footerText.split("\n")) {
                    if(line.trim().isNotEmpty()) stringBuilder.append(ReceiptGenerator.makeCenter(line.trim(), paperSize)).append("\n")
                }
            }
            2 -> {
                stringBuilder.append(ReceiptGenerator.makeCenter(nama, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter("ID: SL-00123", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(dateStr, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("Kopi 2x18k", "36000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("Roti 1x12k", "12000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("TOTAL", "Rp 48000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                // Designs 2 to 5 pass the whole footer, including any newlines, to makeCenter as a
                // single string.
                stringBuilder.append(ReceiptGenerator.makeCenter(footerText, paperSize)).append("\n")
            }
            3 -> {
                stringBuilder.append(ReceiptGenerator.makeCenter(nama, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter("ANTREAN: 123", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow(dateStr, "Kasir: Admin", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("2 Kopi Kenangan", "36000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("1 Roti Coklat", "12000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("TOTAL", "Rp 48000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(footerText, paperSize)).append("\n")
            }
            4 -> {
                stringBuilder.append(ReceiptGenerator.makeCenter(nama, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(alamat, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(kota, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                // These lines are appended without padding, so their width does not follow
                // paperSize.
                stringBuilder.append("ID Transaksi: SL-00123\nPelanggan   : UMUM\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append("SEMEN TIGA RODA 50KG\n")
                stringBuilder.append(ReceiptGenerator.makeRow("10 ZAK x 65000", "650000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("TOTAL BAYAR", "Rp 650000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(footerText, paperSize)).append("\n")
            }
            5 -> {
                stringBuilder.append(ReceiptGenerator.makeCenter("$nama (BENGKEL)", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(alamat, paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append("ID Trans: SL-00123\nNo. Pol : BE 1234 XX\nMekanik : JOKO\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append("[SPAREPART]\nOli Yamalube\n")
                stringBuilder.append(ReceiptGenerator.makeRow("1 x 45000", "45000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeRow("TOTAL", "Rp 45000", paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeDivider(paperSize)).append("\n")
                stringBuilder.append(ReceiptGenerator.makeCenter(footerText, paperSize)).append("\n")
            }
            else -> stringBuilder.append("Format tidak ditemukan")
        }
        return stringBuilder.toString()
    }

    /**
     * Each switch persists its new state on every change. The listener also fires when code calls
     * setChecked, so a programmatic update writes the value back as well.
     */
    private fun setupListeners() {
        binding.switchAutoPrint.setOnCheckedChangeListener { _, isChecked -> viewLifecycleOwner.lifecycleScope.launch { saveAutoPrint(isChecked) } }
        binding.switchShowPrice.setOnCheckedChangeListener { _, isChecked -> viewLifecycleOwner.lifecycleScope.launch { saveShowPrice(isChecked) } }
        binding.switchGroupCustomer.setOnCheckedChangeListener { _, isChecked -> viewLifecycleOwner.lifecycleScope.launch { saveGroupCustomer(isChecked) } }

        binding.etFooterStruk.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}


            override fun afterTextChanged(s: Editable?) {
                val current = s.toString()

                Log.d("TEXT_DEBUG", "Current Text: $current")
                Log.d("TEXT_DEBUG", "Footer Text: $footerText")

                // The button appears as soon as the field differs from footerText and hides again
                // when the text is typed back to match.
                binding.btnSaveFooter.visibility =
                    if (current != footerText) View.VISIBLE else View.GONE
            }
        })

        // Writes FOOTER_TEXT in the background, then immediately hides the button, shows the toast
        // and clears focus, without waiting for the write to finish.
        binding.btnSaveFooter.setOnClickListener {
            val newFooterText = binding.etFooterStruk.text.toString()

            viewLifecycleOwner.lifecycleScope.launch {
                settingsManager.saveStringSetting(KasirSettingsManager.FOOTER_TEXT, newFooterText)
            }


            binding.btnSaveFooter.visibility = View.GONE
            Toast.makeText(requireContext(), "Footer diperbarui", Toast.LENGTH_SHORT).show()


            binding.etFooterStruk.clearFocus()
        }

        binding.ivShowDefaultProduk.setOnClickListener {
            showDefaultProductDialog()
        }
    }
    /**
     * Confirming passes only the MAC address to forgetBluetoothDevice.
     */
    private fun showForgetConfirmationDialog(device: PrinterDevice) {
        AlertDialog.Builder(requireContext())
            .setTitle("Lupakan Perangkat")
            .setMessage("Apakah Anda ingin menghapus ${device.name} dari daftar pairing HP?")
            .setPositiveButton("Lupakan") { _, _ -> forgetBluetoothDevice(device.macAddress) }
            .setNegativeButton("Batal", null)
            .show()
    }

    /**
     * removeBond is looked up by name at runtime because it is not part of the public
     * BluetoothDevice API. On true, the printer leaves the list, and if it was the saved printer,
     * the MAC is cleared and the name set to "Belum dipilih". A false result does nothing and
     * shows no message. Lookup, invoke, bad-MAC or permission errors all end in the catch.
     */
    private fun forgetBluetoothDevice(mac: String) {
        try {
            val device = bluetoothAdapter?.getRemoteDevice(mac)
            if (device != null) {
                val unpairMethod = device.javaClass.getMethod("removeBond")
                val isSuccess = unpairMethod.invoke(device) as Boolean

                if (isSuccess) {
                    Toast.makeText(requireContext(), "Perangkat dilupakan", Toast.LENGTH_SHORT).show()
                    printerAdapter.removePrinter(mac)
                    viewLifecycleOwner.lifecycleScope.launch {
                        val currentMac = settingsManager.printerMacAddress.first()
                        if (currentMac == mac) {
                            settingsManager.saveStringSetting(KasirSettingsManager.PRINTER_MAC_ADDRESS, "")
                            settingsManager.saveStringSetting(KasirSettingsManager.PRINTER_NAME, "Belum dipilih")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("BT_DEBUG", "Gagal melupakan perangkat: ${e.message}")
            Toast.makeText(requireContext(), "Gagal menghapus pairing", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fetches four master-data lists concurrently, fills four dropdowns, pre-fills each with the
     * name of its stored id, and on save writes the ids back to SessionManager.
     */
    private fun showDefaultProductDialog() {
        val dialog = BottomSheetDialog(requireContext())
        val sheetBinding = LayoutDefaultProductConfigBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)

        // Ids start from the stored defaults, so saving without a new pick keeps the previous id
        // for any field that still shows that item's name.
        var selectedBrandId = sessionManager.getDefaultBrand()
        var selectedFactoryId = sessionManager.getDefaultFactory()
        var selectedTaxId = sessionManager.getDefaultTax()
        var selectedAuthorId = sessionManager.getDefaultAuthor()

        var listFactories = emptyList<MasterDataItem>()
        var listBrands = emptyList<MasterDataItem>()
        var listTaxes = emptyList<MasterDataItem>()
        var listAuthors = emptyList<MasterDataItem>()

        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val api = ApiClient.getClient(requireContext()).create(ApiService::class.java)

                // The four requests run in parallel. They are awaited in a fixed order, and each
                // null body becomes an empty list.
                val brandDeferred = async { brandJob(api) }
                val factoryDeferred = async { factoryJob(api) }
                val taxDeferred = async { taxJob(api) }
                val authorDeferred = async { authorJob(api) }

                val brandResponse = brandDeferred.await()
                listBrands = brandResponse.body()?.data ?: emptyList()
                val factoryResponse = factoryDeferred.await()
                listFactories = factoryResponse.body()?.data ?: emptyList()
                val taxResponse = taxDeferred.await()
                listTaxes = taxResponse.body()?.data ?: emptyList()
                val authorResponse = authorDeferred.await()
                listAuthors = authorResponse.body()?.data ?: emptyList()

                // Dropdowns are wired before pre-filling. Passing false to setText fills the field
                // without opening the suggestion list.
                setupSmartDropdown(sheetBinding.acDefaultBrand, listBrands) { selectedBrandId = it }
                setupSmartDropdown(sheetBinding.acDefaultFactory, listFactories) { selectedFactoryId = it }
                setupSmartDropdown(sheetBinding.acDefaultTax, listTaxes) { selectedTaxId = it }
                setupSmartDropdown(sheetBinding.acDefaultAuthor, listAuthors) { selectedAuthorId = it }

                // A stored id missing from the loaded list yields a null name, which leaves that
                // field empty.
                sheetBinding.acDefaultBrand.setText(listBrands.find { item -> item.id == selectedBrandId }?.name, false)
                sheetBinding.acDefaultFactory.setText(listFactories.find { item -> item.id == selectedFactoryId }?.name, false)
                sheetBinding.acDefaultTax.setText(listTaxes.find { item -> item.id == selectedTaxId }?.name, false)
                sheetBinding.acDefaultAuthor.setText(listAuthors.find { item -> item.id == selectedAuthorId }?.name, false)

            } catch (e: Exception) {
                Toast.makeText(context, "Gagal memuat data", Toast.LENGTH_SHORT).show()
            }
        }

        sheetBinding.btnSaveDefault.setOnClickListener {
            val brandName = sheetBinding.acDefaultBrand.text.toString()
            val factoryName = sheetBinding.acDefaultFactory.text.toString()
            val taxName = sheetBinding.acDefaultTax.text.toString()
            val authorName = sheetBinding.acDefaultAuthor.text.toString()

            // A field is valid when it is empty (cleared) or exactly equals a loaded item name.
            // On save, the id is taken from the item whose name is in the field.
            val isBrandValid = brandName.isEmpty() || listBrands.any { item -> item.name == brandName }
            val isFactoryValid = factoryName.isEmpty() || listFactories.any { item -> item.name == factoryName }
            val isTaxValid = taxName.isEmpty() || listTaxes.any { item -> item.name == taxName }
            val isAuthorValid = authorName.isEmpty() || listAuthors.any { item -> item.name == authorName }

            if (isBrandValid && isFactoryValid && isTaxValid && isAuthorValid) {

                // The picked id stays while the field still shows its item's name; a typed name
                // takes the first item with that name.
                fun idFor(items: List<MasterDataItem>, pickedId: String?, name: String) =
                    items.find { item -> item.id == pickedId && item.name == name }?.id ?: items.first { item -> item.name == name }.id

                val finalBrand = if (brandName.isEmpty()) "" else idFor(listBrands, selectedBrandId, brandName)
                val finalFactory = if (factoryName.isEmpty()) "" else idFor(listFactories, selectedFactoryId, factoryName)
                val finalTax = if (taxName.isEmpty()) "" else idFor(listTaxes, selectedTaxId, taxName)
                val finalAuthor = if (authorName.isEmpty()) "" else idFor(listAuthors, selectedAuthorId, authorName)

                // Cleared fields are saved as empty strings.
                sessionManager.saveDefaultProductConfig(finalBrand, finalFactory, finalTax, finalAuthor)
                Toast.makeText(context, "Konfigurasi Default Disimpan", Toast.LENGTH_SHORT).show()
                dialog.dismiss()
            } else {
                // On any invalid field nothing is saved and the sheet stays open.
                Toast.makeText(context, "Mohon pilih data dari daftar yang tersedia (klik hasil pencarian)", Toast.LENGTH_LONG).show()
            }
        }

        dialog.show()
    }

    /**
     * With an empty list, no adapter or click handler is set. The field then offers no
     * suggestions, and any non-empty text in it fails validation on save.
     */
    private fun setupSmartDropdown(
        autoCompleteTextView: AutoCompleteTextView,
        items: List<MasterDataItem>,
        onIdSelected: (String) -> Unit
    ) {
        if (items.isNotEmpty()) {
            val itemNames = items.map { data -> data.name }
            val adapter = ArrayAdapter(
                requireContext(),
                android.R.layout.simple_dropdown_item_1line,
                itemNames
            )
            autoCompleteTextView.setAdapter(adapter)

            autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
                val selectedName = parent.getItemAtPosition(position) as String

                // The clicked name maps back to the first item with that name. When names repeat,
                // the first item's id is reported.
                val selectedData = items.find {
                    item ->  item.name == selectedName
                }

                selectedData?.let { item ->
                    onIdSelected(item.id)  // kirim id
                    autoCompleteTextView.clearFocus()    // lepas fokus
                }
            }
        }
    }

    /**
     * cancelDiscovery runs only below Android 12 or when BLUETOOTH_SCAN is granted. Both receivers
     * are unregistered, ignoring failures from ones that were never registered. _binding is
     * cleared last, after super.onDestroyView.
     */
    override fun onDestroyView() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.S ||
            androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.BLUETOOTH_SCAN) == android.content.pm.PackageManager.PERMISSION_GRANTED) {

            if (bluetoothAdapter?.isDiscovering == true) {
                bluetoothAdapter?.cancelDiscovery()
            }
        }

        activity?.let {
            try { it.unregisterReceiver(bluetoothReceiver) } catch (e: Exception) {}
            try { it.unregisterReceiver(bondStateReceiver) } catch (e: Exception) {}
        }

        super.onDestroyView()
        _binding = null
    }
}
