/*
 * Runs the sales-order screen. A cashier searches and pages through products, picks a customer
 * (optionally narrowed by customer group), builds a cart, applies a discount and saves the order
 * to the server, with an optional Bluetooth receipt. The layout decides the mode: when the
 * tablet-only cart list exists, products show in a three-column grid beside an inline cart with
 * live discount fields; otherwise they show in a list with a cart bottom sheet. The cart, the
 * selected customer, the filter ids and the pagination counters are activity fields shared by the
 * search flows, adapters and dialogs. An order passes through showConfirmationDialog, then
 * executeSaveOrderApi, then either the success popup or the print path, and the popup's Done
 * button resets the form.
 */
package com.welmerio.monitor_ing.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.adapter.CartAdapter
import com.welmerio.monitor_ing.adapter.CustomerDropdownAdapter
import com.welmerio.monitor_ing.adapter.SalesProductAdapter
import com.welmerio.monitor_ing.adapter.SalesProductGridAdapter
import com.welmerio.monitor_ing.databinding.ActivitySalesOrderBinding
import com.welmerio.monitor_ing.databinding.DialogFilterStockBinding
import com.welmerio.monitor_ing.models.CartItem
import com.welmerio.monitor_ing.models.SalesOrderDetailRequest
import com.welmerio.monitor_ing.models.SalesOrderRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.BluetoothPrinterManager
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import com.welmerio.monitor_ing.utils.ReceiptGenerator
import com.welmerio.monitor_ing.utils.hideKeyboard
import com.welmerio.monitor_ing.utils.textChanges
import com.welmerio.monitor_ing.utils.toRupiah
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Customer
import unnamed.CustomerGroup
import unnamed.ProductInventory
import unnamed.SessionManager
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Keeps all screen state in fields and launches every coroutine on lifecycleScope, so pending
 * requests and text-change collectors end when the activity is destroyed.
 */
class SalesOrderActivity : AppCompatActivity() {

    /**
     * Assigned first thing in onCreate. Views that exist in only one of the layouts come back
     * nullable, hence the many ?. calls.
     */
    lateinit var binding: ActivitySalesOrderBinding
    private lateinit var apiService: ApiService
    private lateinit var settingsManager: KasirSettingsManager
    private lateinit var customerDropdownAdapter: CustomerDropdownAdapter

    /**
     * setupProductList creates only one of productAdapter and gridAdapter, chosen by isTablet; the
     * other stays null.
     */
    private var productAdapter: SalesProductAdapter? = null
    private var gridAdapter: SalesProductGridAdapter? = null
    /**
     * Created only in tablet mode. updateCartUI uses its presence to decide whether to recalculate
     * the inline discount.
     */
    private var tabletCartAdapter: CartAdapter? = null
    /**
     * Nominal discount for the tablet inline cart. It is kept in step with the percent field and
     * capped at the subtotal by calculateTabletDiscount; the phone sheet reads its discount from
     * its own fields instead.
     */
    private var activeDiscountValue: Double = 0.0

    /**
     * Result of the last group search. A clicked dropdown name is mapped back to an id through
     * this list, and the list is empty when the search found nothing.
     */
    private var currentCustomerGroups: List<CustomerGroup> = emptyList()
    private var currentCustomers: List<Customer> = emptyList()
    /**
     * The cart, passed by reference to every CartAdapter, so the adapters and this activity edit
     * the same list; each SKU has one entry.
     */
    private val cartItems = mutableListOf<CartItem>()

    /**
     * Narrows the customer search. It is cleared together with the customer whenever a new group
     * is picked or the form is reset.
     */
    private var selectedGroupId: String? = null
    /**
     * Must be set before confirmation, and only applySelectedCustomer sets it.
     */
    private var selectedCustomerId: String? = null
    private var selectedCustomerName: String? = null

    /**
     * The filter ids go with every product fetch, and the division id also goes with the saved
     * order. They start from the session defaults, while the names start null.
     */
    private var selectedDevisiId: String? = null
    private var selectedDevisiName: String? = null
    private var selectedDepartementId: String? = null
    private var selectedDepartementName: String? = null

    /**
     * Decided once in onCreate from the inflated layout.
     */
    private var isTablet = false
    private var activeCustomer: Customer? = null
    private var activePendingOrderId: String? = null

    /**
     * Overwritten from the session in onCreate.
     */
    private var username = "Kasir1"
    private var defaultCustomerId = ""

    /**
     * Pagination state. currentPage is the last page requested, isLastPage stops further loads,
     * and isFetchingNextPage blocks a second scroll-triggered load until the first one ends.
     */
    private var isLastPage = false
    private var isFetchingNextPage = false
    private var currentPage = 1

    /**
     * Registered as a field initializer so the launcher exists before the activity starts. The
     * scanned SKU is written into the product search field, which feeds the product search.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    )
    { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A missing or empty SKU leaves the search field untouched.
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            if (!scannedSku.isNullOrEmpty()) {
                // Isi kolom pencarian dengan SKU hasil scan
                binding.etSearchProduct.setText(scannedSku)
                // Pindahkan kursor ke paling akhir teks
                binding.etSearchProduct.setSelection(scannedSku.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root by the system-bar insets so content stays clear of the status and
        // navigation bars. The insets are returned unchanged so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // 1. Definisi Tablet berdasarkan keberadaan RecyclerView khusus tablet di XML
        isTablet = binding.rvBottomSheetCart != null

        // The service and the settings manager must exist before the setup calls below, because
        // those calls launch requests and read settings.
        apiService = ApiClient.getClient(this).create(ApiService::class.java)
        settingsManager = KasirSettingsManager(this)

        // Ambil data user dari SessionManager
        val sessionManager = SessionManager(this)
        // The user name is sent with the order and printed as the cashier on the receipt.
        username = sessionManager.getUserName()
        // An empty default customer id means no customer is preselected.
        defaultCustomerId = sessionManager.getCustomerDefault()
        // These default filter ids apply to the first product fetch even though no banner appears,
        // because updateActiveFilterUI builds the banner from names only.
        selectedDevisiId = sessionManager.getDivisiDefault()
        selectedDepartementId = sessionManager.getDepartementDefault()

        // Setup Adaptif UI
        customerDropdownAdapter = CustomerDropdownAdapter(this, emptyList())
        // The adapter is installed before setupCustomerSearch so fetchCustomers has somewhere to
        // push its results.
        binding.spinnerCustomer.setAdapter(customerDropdownAdapter)

        // setupProductList has to run before fetchDefaultCustomer. applySelectedCustomer pushes
        // the price level into the product adapter and skips that step while the adapter is still
        // null.
        setupGroupCustomer()
        setupCustomerGroupSearch()
        setupCustomerSearch()
        setupProductList()
        setupProductSearch()
        setupFilterBanner()
        setupScrollListener()

        // Inisialisasi khusus Tablet jika layout mendukung
        if (isTablet) setupTabletCartUI()

        // Runs asynchronously, so no customer is selected until the response arrives.
        if (defaultCustomerId.isNotEmpty()) fetchDefaultCustomer(defaultCustomerId)

        // The scan button exists only in some layouts.
        binding.btnScanBarcode?.setOnClickListener {
            scanLauncher.launch(Intent(this, ScannerActivity::class.java))
        }

        binding.btnBack.setOnClickListener { finish() }

        // The tablet goes straight to confirmation with activeDiscountValue. The phone opens the
        // cart sheet. Both require a selected customer before the confirmation.
        binding.btnReviewPay.setOnClickListener {
            // Checked first in both modes, so an empty cart never reaches the customer check.
            if (cartItems.isEmpty()) {
                Toast.makeText(this, "Keranjang kosong!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (isTablet) {
                if (selectedCustomerId == null) {
                    Toast.makeText(this, "Silakan pilih pelanggan terlebih dahulu!", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
                showConfirmationDialog(activeDiscountValue)
            } else {
                showCartBottomSheet()
            }
        }

        // Initial load with an empty text query, still narrowed by the default division and
        // department ids.
        fetchProducts("")
    }

    /**
     * Only downward scrolls are checked. The bottom counts as reached once scrollY meets the
     * content height minus the visible height; for example, 3000 px of content in a 1200 px view
     * triggers at scrollY 1800 or more.
     */
    private fun setupScrollListener() {
        binding.nestedScrollView?.setOnScrollChangeListener { v: NestedScrollView, _: Int, scrollY: Int, _: Int, oldScrollY: Int ->
            if (scrollY > oldScrollY) {
                if (scrollY >= (v.getChildAt(0).measuredHeight - v.measuredHeight)) {
                    if (!isFetchingNextPage && !isLastPage) {
                        Log.d("PAGINATION", "Mentok bawah! Memicu halaman ${currentPage + 1}")
                        isFetchingNextPage = true // Kunci muatan
                        // The page is advanced before the request. fetchProducts rolls it back if
                        // the request throws, and clears isFetchingNextPage in its finally block.
                        currentPage++
                        fetchProducts(binding.etSearchProduct.text.toString(), isNextPage = true)
                    }
                }
            }
        }
    }

    /**
     * Binds the inline cart to the shared cartItems and wires the two discount fields so that
     * editing either one rewrites the other.
     */
    private fun setupTabletCartUI() {
        // The callback runs after the adapter changes the cart, so totals and discount capping
        // follow each edit.
        tabletCartAdapter = CartAdapter(cartItems) { updateCartUI() }

        binding.rvBottomSheetCart?.layoutManager = LinearLayoutManager(this)
        binding.rvBottomSheetCart?.adapter = tabletCartAdapter

        // --- LOGIKA DUA ARAH DISKON TABLET ---
        binding.etDiscountValue?.textChanges()?.onEach { charSequence ->
            if(binding.etDiscountValue?.isFocused == true) {
                // Only the focused field reacts. The setText on the other field therefore does not
                // run that field's own recalculation and cannot loop back.
                val subtotal = getSubTotal()
                // The letters R and p, commas and dots are all stripped, so "10.000" reads as
                // 10000.0. Text that still cannot be parsed counts as 0.
                val rawVal = charSequence.replace(Regex("[Rp,.]"), "")
                activeDiscountValue = rawVal.toDoubleOrNull() ?: 0.0

                if (subtotal > 0) {
                    // Example: 10000 off a 50000 subtotal writes "20.00" into the percent field.
                    // With an empty cart the percent field is left alone, and
                    // calculateTabletDiscount then zeroes both fields.
                    val percent = (activeDiscountValue / subtotal) * 100
                    binding.etDiscountPercent?.setText(String.format(Locale.US, "%.2f", percent))
                }
                calculateTabletDiscount()
            }
        }?.launchIn(lifecycleScope)

        binding.etDiscountPercent?.textChanges()?.onEach { charSequence ->
            if(binding.etDiscountPercent?.isFocused == true) {
                val subtotal = getSubTotal()
                // Non-numeric input counts as 0 percent.
                val percent = charSequence.toString().toDoubleOrNull() ?: 0.0

                // Example: 15 percent of 80000 gives 12000.0, which is written back as "12000".
                // Only the text drops fractions; activeDiscountValue keeps them.
                activeDiscountValue = (percent / 100) * subtotal

                binding.etDiscountValue?.setText(activeDiscountValue.toLong().toString())
                calculateTabletDiscount()
            }
        }?.launchIn(lifecycleScope)
    }

    /**
     * Keeps the tablet discount at or below the subtotal and shows the grand total. It runs after
     * each discount edit and, through updateCartUI, after every cart change.
     */
    private fun calculateTabletDiscount() {
        val subtotal = getSubTotal()

        // Example: a subtotal of 30000 with a discount of 50000 caps the discount at 30000 and
        // rewrites the fields to "30000" and "100.00".
        if (subtotal > 0 && activeDiscountValue > subtotal) {
            activeDiscountValue = subtotal

            binding.etDiscountValue?.setText(activeDiscountValue.toLong().toString())
            val percent = (activeDiscountValue / subtotal) * 100
            binding.etDiscountPercent?.setText(String.format(Locale.US, "%.2f", percent))
        }
        else if (subtotal == 0.0) {
            // Emptying the cart clears the discount, so an old value is not carried into the next
            // cart.
            activeDiscountValue = 0.0
            binding.etDiscountValue?.setText("0")
            binding.etDiscountPercent?.setText("0")
        }

        val grandTotal = subtotal - activeDiscountValue
        binding.tvGrandTotal?.text = grandTotal.toRupiah()

        // Review/pay stays enabled only while the cart has items.
        binding.btnReviewPay.isEnabled = cartItems.isNotEmpty()
    }

    // --- FILTER & SEARCH TOPIK ---
    private fun setupFilterBanner() {
        // The clear button drops both division and department, hides the banner and reloads page 1
        // with the current search text.
        binding.btnFilter.setOnClickListener { showFilterBottomSheet() }
        binding.btnClearFilter.setOnClickListener {
            selectedDepartementId = null; selectedDepartementName = null
            selectedDevisiId = null; selectedDevisiName = null
            updateActiveFilterUI()
            fetchProducts(binding.etSearchProduct.text.toString(), false)
        }
    }

    /**
     * Builds a fresh sheet on each opening and prefills the fields with the current names. The
     * item listeners write a selection to the activity fields as soon as it is picked. Apply only
     * refreshes the banner and reloads, while Reset also clears the selections.
     */
    private fun showFilterBottomSheet() {
        val dialog = BottomSheetDialog(this)
        val filterBinding = DialogFilterStockBinding.inflate(layoutInflater)
        dialog.setContentView(filterBinding.root)

        // Sembunyikan filter Supplier dan Grup, tampilkan filter Divisi
        filterBinding.tilSiupplier.visibility = View.GONE
        // Only the division and department filters apply on this screen.
        filterBinding.tilGrup.visibility = View.GONE
        filterBinding.tilDivision.visibility = View.VISIBLE
        // Passing false stops the autocomplete from filtering and opening its list when the field
        // is prefilled.
        filterBinding.actvDivision.setText(selectedDevisiName ?: "", false)
        filterBinding.actvDept.setText(selectedDepartementName ?: "", false)

        // Both loads are asynchronous. The department list starts from the current division id and
        // is reloaded whenever a new division is picked.
        loadDivisiToFilter(filterBinding)
        loadDeptToFilter(filterBinding)

        filterBinding.btnApply.setOnClickListener {
            updateActiveFilterUI()
            dialog.dismiss()

            // Tutup Keyboard dan Lakukan Fetch kembali dengan Filter Baru!
            hideKeyboard()
            // Passing false restarts from page 1 with the new filters.
            fetchProducts(binding.etSearchProduct.text.toString(), false)
        }

        filterBinding.btnReset.setOnClickListener {
            selectedDepartementId = null; selectedDepartementName = null
            selectedDevisiId = null; selectedDevisiName = null

            filterBinding.actvDivision.setText("", false)
            filterBinding.actvDept.setText("", false)

            updateActiveFilterUI()
            dialog.dismiss()

            // Tutup Keyboard dan Lakukan Fetch kembali tanpa filter
            hideKeyboard()
            fetchProducts(binding.etSearchProduct.text.toString(), false)
        }

        dialog.show()
    }

    /**
     * Example: division "A" and department "B" show "Filter: A | B". With neither name set the
     * banner is hidden, even when ids are set.
     */
    private fun updateActiveFilterUI() {
        val activeFilters = mutableListOf<String>()
        if (!selectedDevisiName.isNullOrEmpty()) activeFilters.add(selectedDevisiName!!)
        if (!selectedDepartementName.isNullOrEmpty()) activeFilters.add(selectedDepartementName!!)

        if (activeFilters.isNotEmpty()) {
            binding.tvActiveFilterText.text = "Filter: ${activeFilters.joinToString(" | ")}"
            binding.cardActiveFilter.visibility = View.VISIBLE
        } else {
            binding.cardActiveFilter.visibility = View.GONE
        }
    }

    /**
     * Each call replaces the dropdown adapter and both listeners. A failed request leaves the
     * dropdown without options and shows the error.
     */
    private fun loadDivisiToFilter(filterB: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getDivisions()
                if (response.isSuccessful) {
                    val list = response.body()?.data ?: emptyList()
                    // The options are descriptions. The picked text is mapped back to its item by
                    // description, so when descriptions repeat the first match wins.
                    val adapter = ArrayAdapter(this@SalesOrderActivity, android.R.layout.simple_list_item_1, list.map { it.description })
                    filterB.actvDivision.setAdapter(adapter)

                    // Emptying the text and leaving the field drops the division selection.
                    filterB.actvDivision.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterB.actvDivision.text.isEmpty()) {
                            selectedDevisiId = null; selectedDevisiName = null
                        }
                    }

                    filterB.actvDivision.setOnItemClickListener { _, _, pos, _ ->
                        val selectedName = adapter.getItem(pos)
                        val selectedItem = list.find { it.description == selectedName }

                        selectedDevisiId = selectedItem?.id
                        selectedDevisiName = selectedItem?.description

                        // KUNCI: Kosongkan Departemen agar admin tidak memilih Departemen yang salah!
                        selectedDepartementId = null; selectedDepartementName = null
                        // Clearing the department keeps a department from another division from
                        // being sent with the new division.
                        filterB.actvDept.setText("", false)
                        filterB.actvDept.clearFocus() // Lepas fokus agar aman

                        // Refresh opsi departemen di dalam Filter
                        loadDeptToFilter(filterB)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@SalesOrderActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Loads the departments for selectedDevisiId, which is passed as is even when null, and
     * installs the adapter and listeners in the same way as loadDivisiToFilter. A failure is only
     * printed, and the field keeps whatever options it had.
     */
    private fun loadDeptToFilter(filterB: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getDepartements(selectedDevisiId)
                if (response.isSuccessful) {
                    val list = response.body()?.data ?: emptyList()
                    val adapter = ArrayAdapter(this@SalesOrderActivity, android.R.layout.simple_list_item_1, list.map { it.name })
                    filterB.actvDept.setAdapter(adapter)

                    // Emptying the text and leaving the field drops the department selection.
                    filterB.actvDept.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterB.actvDept.text.isEmpty()) {
                            selectedDepartementId = null; selectedDepartementName = null
                        }
                    }

                    filterB.actvDept.setOnItemClickListener { _, _, pos, _ ->
                        val selectedName = adapter.getItem(pos)
                        // Mapped back by name, so when names repeat the first match wins.
                        val selectedItem = list.find { it.name == selectedName }

                        selectedDepartementId = selectedItem?.id
                        selectedDepartementName = selectedItem?.name
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }


    // --- FILTER PELANGGAN (LEVEL 1 & 2) ---
    private fun setupGroupCustomer() {
        // Reads the group-customer setting once, so a later change appears only when this screen
        // is created again.
        lifecycleScope.launch {
            val isEnabled = settingsManager.groupCustomer.first()

            // Amankan pencarian View ID-nya untuk Ponsel & Tablet
            val cardCustomerGroup = binding.root.findViewById<View>(R.id.cardCustomerGroup)
                ?: binding.root.findViewById<View>(R.id.tilCustomerGroup)

            // Phone and tablet layouts use different ids for these containers. Each lookup tries
            // one id and falls back to the other, and both lookups may return null.
            val cardCustomer = binding.root.findViewById<View>(R.id.cardCustomer)
                ?: binding.root.findViewById<View>(R.id.tilCustomer)

            if (isEnabled) {
                cardCustomerGroup?.visibility = View.VISIBLE

                // Atur margin kartu Pelanggan saat grup ditampilkan
                if (cardCustomer != null) {
                    val params = cardCustomer.layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        // Density converts dp to pixels: at density 2.0 the top margin is 24 px
                        // and each side margin is 40 px.
                        val marginTop = (12 * resources.displayMetrics.density).toInt()
                        val marginSide = (20 * resources.displayMetrics.density).toInt()
                        if (isTablet) {
                            // The tablet keeps its start, top and end margins and only sets the
                            // bottom to 0.
                            params.setMargins(params.marginStart, params.topMargin, params.marginEnd, 0)
                        } else {
                            params.setMargins(marginSide, marginTop, marginSide, 0)
                        }
                        cardCustomer.layoutParams = params
                    }
                }
            } else {
                cardCustomerGroup?.visibility = View.GONE

                // Di ponsel, Pelanggan memakai lebar penuh
                if (cardCustomer != null && !isTablet) {
                    // On the phone the customer card takes the whole row; weight 0 stops the width
                    // from being shared with the hidden group card.
                    val params = cardCustomer.layoutParams as? LinearLayout.LayoutParams
                    params?.width = LinearLayout.LayoutParams.MATCH_PARENT
                    params?.weight = 0f
                    cardCustomer.layoutParams = params
                }
            }
        }
    }

    private fun setupCustomerGroupSearch() {
        // Searches only while the field has focus, so text set in code, such as by the reset,
        // sends no query. A query must also be non-blank, follow 500 ms without typing and differ
        // from the previous one before fetchCustomerGroups runs.
        CustomerGroupBindingFilterFlow(binding.spinnerCustomerGroup.textChanges(), this)
            .filter { binding.spinnerCustomerGroup.isFocused }
            .debounce(500L)
            .filter { it.isNotBlank() }
            .distinctUntilChanged()
            .onEach { query -> fetchCustomerGroups(query) }
            .launchIn(lifecycleScope)

        // Clicks on the "not found" placeholder arrive here while currentCustomerGroups is empty,
        // and they only close the dropdown.
        binding.spinnerCustomerGroup.setOnItemClickListener { parent, _, position, _ ->
            if (currentCustomerGroups.isEmpty()) {
                binding.spinnerCustomerGroup.dismissDropDown()
                return@setOnItemClickListener
            }
            // The dropdown may be filtered while typing, so the clicked entry is matched to its
            // group by name.
            selectedGroupId = currentCustomerGroups.firstOrNull { it.name == parent.getItemAtPosition(position) }?.id
            binding.spinnerCustomerGroup.dismissDropDown()
            binding.spinnerCustomerGroup.clearFocus() // Tutup kursor setelah pilih

            // A new group invalidates the chosen customer, because the customer search is narrowed
            // by the group.
            binding.spinnerCustomer.text.clear()
            selectedCustomerId = null; activeCustomer = null
            binding.cardCustomerInfo.visibility = View.GONE
        }
    }

    private fun setupCustomerSearch() {
        // Uses the same focus, debounce, blank and duplicate gates as the group search. The query
        // goes out together with the current group id, which may be null.
        CustomerBindingFilterFlow(binding.spinnerCustomer.textChanges(), this)
            .filter { binding.spinnerCustomer.isFocused }
            .debounce(500L)
            .filter { it.isNotBlank() }
            .distinctUntilChanged()
            .onEach { query -> fetchCustomers(query, selectedGroupId) }
            .launchIn(lifecycleScope)

        // The customer adapter holds Customer objects, so the clicked item is cast directly.
        binding.spinnerCustomer.setOnItemClickListener { parent, _, position, _ ->
            val item = parent.getItemAtPosition(position) as Customer
            applySelectedCustomer(item)
            binding.spinnerCustomer.dismissDropDown()
            binding.spinnerCustomer.clearFocus()
            this.hideKeyboard()
        }
    }

    /**
     * On success it replaces currentCustomerGroups with the result and opens the dropdown. A
     * response without status "success" shows a toast and keeps the previous list.
     */
    private fun fetchCustomerGroups(query: String) {
        lifecycleScope.launch {
            try {
                val response = apiService.getCustomerGroups(query)
                if (response.isSuccessful && response.body()?.status == "success") {
                    currentCustomerGroups = response.body()?.data ?: emptyList()

                    val names = currentCustomerGroups.map { it.name }
                    // An empty result shows a single placeholder entry. currentCustomerGroups
                    // stays empty, which is how the click handler recognises the placeholder.
                    if (names.isEmpty()) {

                        binding.spinnerCustomerGroup.setAdapter(
                            ArrayAdapter(
                                this@SalesOrderActivity,
                                android.R.layout.simple_dropdown_item_1line,
                                listOf("Grup tidak ditemukan")
                            )
                        )
                        binding.spinnerCustomerGroup.showDropDown()
                        return@launch
                    }
                    binding.spinnerCustomerGroup.setAdapter(
                        ArrayAdapter(
                            this@SalesOrderActivity,
                            android.R.layout.simple_dropdown_item_1line,
                            currentCustomerGroups.map { it.name }
                        )
                    )
                    binding.spinnerCustomerGroup.showDropDown()
                } else {
                    Toast.makeText(this@SalesOrderActivity, "Gagal memuat grup", Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@SalesOrderActivity, "Error: ${e.message}", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    /**
     * On success it replaces the adapter's customers and opens the dropdown only when there are
     * any. A response without status "success" changes nothing and shows no message.
     */
    private fun fetchCustomers(query: String, groupId: String?) {
        lifecycleScope.launch {
            try {
                val response = apiService.getCustomers(
                    query,
                    groupId
                )
                if (response.isSuccessful && response.body()?.status == "success") {
                    currentCustomers = response.body()?.data ?: emptyList()
                    customerDropdownAdapter.setData(currentCustomers)
                    if (currentCustomers.isNotEmpty()) binding.spinnerCustomer.showDropDown()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    this@SalesOrderActivity,
                    "Error koneksi",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // --- LOGIKA DAFTAR BARANG (HP & TABLET) ---
    private fun setupProductList() {
        // Callback Univers terpusat
        val onItemClickLogic: (ProductInventory, Double) -> Unit = { product, activePrice ->
            val existingItem = cartItems.find { it.product.sku == product.sku }
            val currentQtyInCart = existingItem?.qty ?: 0

            if (currentQtyInCart >= (product.stock ?: 0.0)) {
                // The stock check counts what is already in the cart: with stock 3.0 and 3 already
                // in the cart, the add is refused. A null stock counts as 0, so such products are
                // always refused.
                Toast.makeText(
                    this,
                    "Stok tidak mencukupi! (Maks: ${product.stock?.toInt()})",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // activePrice comes from the adapter, which prices items by the level set in
                // applySelectedCustomer.
                addProductToCart(product, activePrice)
            }
        }

        // Both adapters share the same stock-checked callback.
        if (isTablet) {
            // Setup Adapter Grid untuk Tablet
            gridAdapter = SalesProductGridAdapter(
                showImage = true,
                onAddClick = onItemClickLogic
            )
            // Three columns on the tablet grid.
            binding.rvProducts.layoutManager = GridLayoutManager(this, 3)
            binding.rvProducts.adapter = gridAdapter
        } else {
            // Setup Adapter List untuk HP
            productAdapter = SalesProductAdapter(
                showImage = true,
                onAddClick = onItemClickLogic
            )
            binding.rvProducts.layoutManager = LinearLayoutManager(this)
            binding.rvProducts.adapter = productAdapter
        }
    }

    private fun setupProductSearch() {
        // Unlike the customer searches, this one is not gated on focus. The filter passes an empty
        // query, which reloads the unfiltered list, and any non-blank query, but drops text made
        // only of whitespace.
        binding.etSearchProduct.textChanges()
            .debounce(500L)
            .filter { it.isEmpty() || it.isNotBlank() }
            .distinctUntilChanged()
            .onEach { query -> fetchProducts(query, false) }
            .launchIn(lifecycleScope)
    }

    /**
     * A new search (isNextPage false) resets to page 1, clears isLastPage and shows the progress
     * bar, while a next-page call appends to the list. Pages hold 20 items; a shorter page or an
     * empty next page ends pagination. Example: 45 matches load as 20, 20 and 5, and the third
     * page sets isLastPage.
     */
    private fun fetchProducts(query: String, isNextPage: Boolean = false) {
        if (!isNextPage) {
            // Reset layar jika ini pencarian atau filter baru
            this.hideKeyboard()
            currentPage = 1
            isLastPage = false

            binding.progressBarProducts?.visibility = View.VISIBLE
            binding.rvProducts.visibility = View.GONE
        }

        lifecycleScope.launch {
            try {
                val response = apiService.getProducts(
                    query,                 // 1. Pencarian Teks
                    selectedDepartementId, // 2. Filter Departemen (Bisa NULL)
                    selectedDevisiId,      // 3. Filter Divisi (Bisa NULL)
                    "20",
                    currentPage
                )

                if (response.isSuccessful && response.body()?.status == "success") {
                    val items = response.body()?.data ?: emptyList()

                    if (items.isEmpty()) {
                        if (isNextPage) {
                            isLastPage = true // Tandai pagination sudah habis
                        } else {
                            // An empty first page clears the list, so results from an earlier
                            // search are not left on screen.
                            if (isTablet) gridAdapter?.submitList(emptyList()) else productAdapter?.submitList(
                                emptyList()
                            )
                        }
                    } else {
                        if (!isNextPage) {
                            // Render pertama
                            if (isTablet) gridAdapter?.submitList(items) else productAdapter?.submitList(
                                items
                            )
                        } else {
                            // Render halaman ke 2, dst
                            if (isTablet) gridAdapter?.addList(items) else productAdapter?.addList(
                                items
                            )
                        }

                        // Cek apakah backend mengembalikan data kurang dari limit
                        if (items.size < 20) {
                            isLastPage = true
                        }
                    }

                }
            } catch (e: Exception) {
                // Rolls back the page the scroll listener advanced, so the same page is requested
                // on the next scroll to the bottom.
                if (isNextPage) currentPage--
                Toast.makeText(
                    this@SalesOrderActivity,
                    "Gagal memuat produk",
                    Toast.LENGTH_SHORT
                ).show()
            } finally {
                // Only a first-page load showed the progress bar and only a next-page load took
                // the lock, so each branch undoes its own step.
                if (!isNextPage) {
                    binding.progressBarProducts?.visibility = View.GONE
                    binding.rvProducts.visibility = View.VISIBLE
                } else {
                    isFetchingNextPage = false // Buka kunci
                }
            }
        }
    }

    /**
     * Cart entries are keyed by SKU. A repeat add raises the quantity by 1 and keeps the price the
     * item was first added with, even if the customer's price level has changed since.
     */
    private fun addProductToCart(product: ProductInventory, activePrice: Double) {
        val existingItem = cartItems.find { it.product.sku == product.sku }
        if (existingItem != null) existingItem.qty += 1
        else cartItems.add(CartItem(product, activePrice, 1))

        updateCartUI()
        Toast.makeText(this, "${product.name} masuk keranjang!", Toast.LENGTH_SHORT).show()
    }

    // --- LOGIKA KERANJANG & DISKON ---
    private fun getSubTotal(): Double {
        // Sums price times quantity over the cart and returns 0.0 when it is empty. Example: 2 x
        // 15000 plus 1 x 5000 gives 35000.0.
        var total = 0.0
        cartItems.forEach { total += (it.price * it.qty) }
        return total
    }

    /**
     * Runs after every cart change, including from both CartAdapter callbacks and after a save. It
     * hides the bottom bar when the cart is empty.
     */
    private fun updateCartUI() {
        if (cartItems.isEmpty()) {
            binding.layoutBottomCart?.visibility = View.GONE
        } else {
            binding.layoutBottomCart?.visibility = View.VISIBLE
            var totalQty = 0
            cartItems.forEach { totalQty += it.qty }
            val subTotal = getSubTotal()

            // Two-digit count, so 7 items show as "07".
            binding.tvCartItemsCount?.text = String.format("%02d", totalQty)
            binding.tvCartTotal?.text = subTotal.toRupiah()
        }

        // Refresh adapter dan kalkulator diskon khusus tablet
        if (isTablet) {
            // tabletCartAdapter is non-null only in tablet mode, so the discount recalculation
            // never runs on the phone.
            tabletCartAdapter?.let {
                it.notifyDataSetChanged()
                calculateTabletDiscount()
            }
        }
    }

    // --- DIALOG / BOTTOM SHEET KERANJANG (HP) ---
    private fun showCartBottomSheet() {
        // Builds a new sheet on each opening, with its own discount fields starting empty. On the
        // phone the discount lives only in these fields and reaches the confirmation as an
        // argument.
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_cart, null)
        dialog.setContentView(view)

        val rvCart = view.findViewById<RecyclerView>(R.id.rvBottomSheetCart)
        val btnPay = view.findViewById<MaterialButton>(R.id.btnProcessPayment)
        val etValue = view.findViewById<EditText>(R.id.etDiscountValue)
        val etPct = view.findViewById<EditText>(R.id.etDiscountPercent)
        val tvGrandTotal = view.findViewById<TextView>(R.id.tvGrandTotal)

        // Cleans text the same way as the tablet value field: the Rp letters and the separators
        // are stripped, and text that cannot be parsed counts as 0.
        fun getDiscountValue(editText: EditText): Double {
            val cleanString = editText.text.toString().replace(Regex("[Rp,.]"), "")
            return cleanString.toDoubleOrNull() ?: 0.0
        }

        // Shows the subtotal minus the discount typed in the value field.
        fun updateGrandTotal() {
            tvGrandTotal.text = (getSubTotal() - getDiscountValue(etValue)).toRupiah()
            btnPay.isEnabled = cartItems.isNotEmpty()
        }

        // Runs after the adapter edits the cart and caps a discount that now exceeds the subtotal.
        // Example: 20000 typed while the subtotal drops to 15000 rewrites the value to 15000 and
        // the percent to 100.00; an emptied cart resets both fields to 0.
        val bottomSheetCartAdapter =
            CartAdapter(cartItems) {
                updateCartUI()
                val subtotal = getSubTotal()
                val enteredDisc = getDiscountValue(etValue)
                var nominalDisc = enteredDisc
                if (subtotal > 0) {
                    if (enteredDisc > subtotal) nominalDisc = subtotal
                    etPct.setText(
                        String.format(
                            Locale.US,
                            "%.2f",
                            (nominalDisc / subtotal) * 100
                        )
                    )
                    if (enteredDisc > subtotal) etValue.setText(
                        nominalDisc.toLong().toString()
                    )
                } else {
                    etValue.setText("0"); etPct.setText("0")
                }
            }
        rvCart.layoutManager = LinearLayoutManager(this)
        rvCart.adapter = bottomSheetCartAdapter

        updateGrandTotal()

        // Nominal diskon diubah: hitung ulang persen
        val valueJob = etValue.textChanges().onEach {
            // The focus gate stops this listener from recalculating the percent when the percent
            // listener writes into this field; the grand total is refreshed either way.
            if (etValue.isFocused) {
                val subtotal = getSubTotal()
                if (subtotal > 0) etPct.setText(
                    String.format(Locale.US, "%.2f", (getDiscountValue(etValue) / subtotal) * 100)
                )
            }
            updateGrandTotal()
        }.launchIn(lifecycleScope)

        // Persen diskon diubah: hitung ulang nominal
        val pctJob = etPct.textChanges().onEach { text ->
            if (etPct.isFocused) {
                val persen = text.toDoubleOrNull() ?: 0.0
                // Example: 10 percent of 45000 writes "4500".
                etValue.setText(((persen / 100) * getSubTotal()).toLong().toString())
            }
            updateGrandTotal()
        }.launchIn(lifecycleScope)

        // Both collectors are cancelled on dismiss, so they stop once the sheet closes instead of
        // running for the activity's whole lifetime.
        dialog.setOnDismissListener { valueJob.cancel(); pctJob.cancel() }

        btnPay.setOnClickListener {
            // The discount passed on is capped at the subtotal.
            val nominalDiskon = getDiscountValue(etValue).coerceAtMost(getSubTotal())
            // Unlike the tablet path, the sheet opens without a customer and the check happens
            // here.
            if (selectedCustomerId == null) {
                Toast.makeText(
                    this,
                    "Silakan pilih pelanggan terlebih dahulu!",
                    Toast.LENGTH_LONG
                ).show(); return@setOnClickListener
            }
            dialog.dismiss(); showConfirmationDialog(nominalDiskon)
        }
        dialog.show()
    }


    // =========================================================================
    // FLOW 3: KONFIRMASI & STRUK KASIR
    // =========================================================================
    private fun showConfirmationDialog(discountAmount: Double) {
        // Shows a summary of the cart at the given discount, with Cancel, Save and Save & Print
        // buttons.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_order)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val tvConfirmCustomer = dialog.findViewById<TextView>(R.id.tvConfirmCustomer)
        val tvConfirmSubtotal = dialog.findViewById<TextView>(R.id.tvConfirmSubtotal)
        val tvConfirmDiscount = dialog.findViewById<TextView>(R.id.tvConfirmDiscount)
        val tvConfirmGrandTotal = dialog.findViewById<TextView>(R.id.tvConfirmGrandTotal)
        val llConfirmItems = dialog.findViewById<LinearLayout>(R.id.llConfirmItems)

        val btnCancel = dialog.findViewById<MaterialButton>(R.id.btnConfirmCancel)
        val btnSave = dialog.findViewById<MaterialButton>(R.id.btnConfirmSave)
        val btnSavePrint = dialog.findViewById<MaterialButton>(R.id.btnConfirmSavePrint)

        // The customer line is read from the on-screen customer card rather than from
        // activeCustomer.
        tvConfirmCustomer.text = "${binding.tvActiveCustomerName.text} (${binding.tvCustomerPriceLevel?.text})"

        var subtotal = 0.0
        cartItems.forEach { subtotal += (it.price * it.qty) }
        // Example: a 50000 subtotal with 10000 off shows a grand total of 40000.
        val grandTotal = subtotal - discountAmount

        tvConfirmSubtotal.text = subtotal.toRupiah()
        // A zero or negative discount is shown as "Rp 0".
        tvConfirmDiscount.text = if (discountAmount > 0) "- ${discountAmount.toRupiah()}" else "Rp 0"
        tvConfirmGrandTotal.text = grandTotal.toRupiah()

        llConfirmItems.removeAllViews()
        cartItems.forEach { item ->
            val tvItem = TextView(this)
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            tvItem.layoutParams = lp

            val sub = item.price * item.qty
            // Each entry is the product name followed by a line such as "2 x price = line total".
            tvItem.text = "• ${item.product.name}\n   ${item.qty} x ${item.price.toRupiah()} = ${sub.toRupiah()}"
            tvItem.textSize = 13f
            tvItem.setTextColor(getColor(R.color.md_theme_light_onSurfaceVariant))

            // Beri sedikit jarak antar barang
            tvItem.setPadding(0, 0, 0, 16)

            llConfirmItems.addView(tvItem)
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        btnSave.setOnClickListener {
            var tempSubtotal = 0.0
            cartItems.forEach { tempSubtotal += (it.price * it.qty) }
            // The server receives the discount as both an amount and a percent. Example: 10000 off
            // 50000 is 20.0 percent; an empty cart gives 0 so nothing is divided by zero.
            val persenDisc = if (tempSubtotal > 0) (discountAmount / tempSubtotal) * 100 else 0.0

            // 1. ANIMASI UI: Muat pesawat, sembunyikan struk
            dialog.findViewById<LinearLayout>(R.id.layoutNotaContent).visibility = View.INVISIBLE
            dialog.findViewById<LinearLayout>(R.id.layoutLoadingPesawat).visibility = View.VISIBLE

            // 2. Panggil API
            btnSave.isEnabled = false; btnSavePrint.isEnabled = false
            // Both buttons are disabled first so a second tap cannot submit the order twice;
            // executeSaveOrderApi enables them again on failure.
            executeSaveOrderApi(dialog, discountAmount, persenDisc, isPrint = false)
        }

        // --- APLIKASI TOMBOL SIMPAN & CETAK ---
        btnSavePrint.setOnClickListener {
            var tempSubtotal = 0.0
            cartItems.forEach { tempSubtotal += (it.price * it.qty) }
            val persenDisc = if (tempSubtotal > 0) (discountAmount / tempSubtotal) * 100 else 0.0

            // Simpan lebih dulu agar memiliki Sales ID untuk struk
            btnSave.isEnabled = false; btnSavePrint.isEnabled = false
            // Unlike Save, this path leaves the receipt content visible and shows no loading view
            // while the request runs.
            executeSaveOrderApi(dialog, discountAmount, persenDisc, isPrint = true)
        }

        dialog.show()
    }
    /**
     * Precondition: a customer must be selected, or the selectedCustomerId!! throws before any
     * request is made. Each order line uses the product's unit and department.
     * salesdate is yyyy-MM-dd in the device's default locale and time zone.
     */
    private fun executeSaveOrderApi(
        confirmDialog: Dialog,
        discountValue: Double,
        discountPercent: Double,
        isPrint: Boolean
    ) {

            // 1. Bungkus Keranjang menjadi Detail API
            val orderDetails = cartItems.map { item ->
                SalesOrderDetailRequest(
                    productid = item.product.sku,
                    salesqty = item.qty.toDouble(),
                    unit = item.product.unit ?: "PCS",
                    price = item.price,
                    departement = item.product.departement_id
                )
            }

            // 2. Susun Master + Detail Request
            val request = SalesOrderRequest(
                salesdate = SimpleDateFormat(
                    "yyyy-MM-dd",
                    Locale.US
                ).format(Date()),
                salestype = 2,
                customerid = selectedCustomerId!!,
                division = selectedDevisiId,
                salespercentdisc = discountPercent,
                salesvaluedisc = discountValue,
                usercreate = username,
                details = orderDetails
            )

            // 3. Eksekusi via Retrofit & Coroutine
            lifecycleScope.launch {
                // The request is built before the launch, so the cart as it stood at the tap is
                // what gets sent.
                try {
                    val response = apiService.storeSalesOrder(request)

                    // 4. Cek status dari server
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // A success without a salesid still goes ahead, and the placeholder id
                        // appears on the popup and the receipt.
                        val savedSalesId = response.body()?.salesid ?: "UNKNOWN-ID"
                        // The cart is copied and its subtotal taken before clearing, because the
                        // receipt still needs the items after the shared list is emptied.
                        val listNota = ArrayList(cartItems)
                        var subtotalNota = 0.0
                        cartItems.forEach { subtotalNota += (it.price * it.qty) }

                        // Bersihkan layar dan Form
                        cartItems.clear()
                        updateCartUI()
                        // The confirm dialog closes only after the cart is cleared, and the print
                        // path or the success popup follows.
                        confirmDialog.dismiss()

                        if (isPrint) {
                            prepareAndPrintReceipt(savedSalesId, listNota, subtotalNota, discountValue)
                        } else {
                            showSuccessOrderPopup(savedSalesId)
                        }
                    } else {
                        // Kalau gagal, tampilkan pesan dari server
                        Toast.makeText(
                            this@SalesOrderActivity,
                            "Gagal: ${response.body()?.message}",
                            Toast.LENGTH_LONG
                        ).show()
                        // A rejected save undoes what the Save tap changed, so the cashier can
                        // retry with the cart intact.
                        confirmDialog.findViewById<MaterialButton>(R.id.btnConfirmSave).isEnabled =
                            true
                        confirmDialog.findViewById<MaterialButton>(R.id.btnConfirmSavePrint).isEnabled = true
                        confirmDialog.findViewById<MaterialButton>(R.id.btnConfirmSave).text =
                            "Simpan"
                        confirmDialog.findViewById<LinearLayout>(R.id.layoutNotaContent).visibility = View.VISIBLE
                        confirmDialog.findViewById<LinearLayout>(R.id.layoutLoadingPesawat).visibility = View.GONE
                    }
                } catch (e: Exception) {
                    Toast.makeText(
                        this@SalesOrderActivity,
                        "Error koneksi: ${e.message}",
                        Toast.LENGTH_LONG
                    ).show()
                    // A network or parsing failure restores the dialog in the same way.
                    confirmDialog.findViewById<MaterialButton>(R.id.btnConfirmSave).isEnabled = true
                    confirmDialog.findViewById<MaterialButton>(R.id.btnConfirmSavePrint).isEnabled = true
                    confirmDialog.findViewById<MaterialButton>(R.id.btnConfirmSave).text = "Simpan"
                    confirmDialog.findViewById<LinearLayout>(R.id.layoutNotaContent).visibility = View.VISIBLE
                    confirmDialog.findViewById<LinearLayout>(R.id.layoutLoadingPesawat).visibility = View.GONE
                }
            }

    }

    /**
     * The popup cannot be cancelled, so the cashier leaves it through the Done button, which runs
     * resetSalesForm.
     */
    fun showSuccessOrderPopup(salesId: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_success_anim)
        dialog.window?.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCancelable(false)
        // Cari komponennya
        val tvMsg = dialog.findViewById<TextView>(R.id.tvSuccessMessage)
        val btnDone = dialog.findViewById<MaterialButton>(R.id.btnSuccessDone)

        // Set teksnya
        tvMsg.text =
            "Pesanan Penjualan (Sales Order) berhasil disimpan dengan ID:\n\n$salesId"

        // Reset form saat tombol ditekan
        btnDone.setOnClickListener {
            dialog.dismiss()
            resetSalesForm()
        }
        dialog.show()
    }


    /**
     * Searches customers with the id as the query and no group, then picks the entry whose id or
     * name equals that value. A failure or no match leaves no customer selected and shows nothing.
     */
    private fun fetchDefaultCustomer(customerId: String) {
        lifecycleScope.launch {
            try {
                val response = apiService.getCustomers(customerId, null)
                if (response.isSuccessful && response.body()?.status == "success") {
                    val customer = (response.body()?.data ?: emptyList()).find { it.id == customerId || it.name == customerId }
                    if (customer != null) applySelectedCustomer(customer)
                }
            } catch (e: Exception) { }
        }
    }

    /**
     * The single place where a customer becomes selected. It sets the selection fields, fills the
     * search box without filtering, switches the product adapter to the customer's price level and
     * fills the info card.
     */
    private fun applySelectedCustomer(customer: Customer) {
        activeCustomer = customer
        selectedCustomerId = customer.id
        selectedCustomerName = customer.name

        binding.spinnerCustomer.setText(customer.name, false)

        // --- LOGIKA DINAMIS HARGA SESUAI LEVEL PELANGGAN ---
        val priceLevel = customer.pricelevel ?: 1
        // A missing price level counts as 1. Items already in the cart keep the prices they were
        // added with.
        if (isTablet && gridAdapter != null) {
            gridAdapter?.updatePriceLevel(priceLevel)
        } else if (!isTablet && productAdapter != null) {
            productAdapter?.updatePriceLevel(priceLevel)
        }

        // Update info visual Dashboard
        binding.tvActiveCustomerName.text = selectedCustomerName
        binding.tvCustomerAddress.text = "Alamat: ${customer.address ?: "-"}"
        binding.tvCustomerPriceLevel.text = "Level: ${customer.pricelevel ?: 1}"

        // A missing credit limit or receivable is shown as 0.
        val maxLimitval = customer.creditlimit ?: 0.0
        val maxPiutang = customer.piutang ?: 0.0

        binding.tvLimitedCustomer.text = "Limit: ${maxLimitval.toRupiah()}"
        binding.tvPiutang.text = "Piutang: ${maxPiutang.toRupiah()}"

        binding.cardCustomerInfo.visibility = View.VISIBLE

    }
    /**
     * Reads each receipt setting once from its flow on the IO dispatcher and builds the text. It
     * then starts printing on the main thread and shows the success popup. executeBluetoothPrint
     * returns right after launching its own job, so the popup does not wait for the print result.
     */
    private fun prepareAndPrintReceipt(salesId: String, items: List<CartItem>, totalHarga: Double, totalDiskon: Double) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Ambil semua settingan dari DataStore di Background Thread
            val designId = settingsManager.selectedDesignId.first()
            val companyName = settingsManager.companyName.first()
            val companyAddress = settingsManager.companyAddress.first()
            val companyCity = settingsManager.companyCity.first()
            val macAddress = settingsManager.printerMacAddress.first()
            val offset = 0.0; val shutter = 0.0
            val paperWidth = settingsManager.paperSize.first()
            val footer = settingsManager.footerText.first()

            // Susun teks strukmu menggunakan Generator
            val textToPrint = ReceiptGenerator.buildRealReceipt(
                designId = designId,
                paperSize = paperWidth,
                salesId = salesId,
                items = items,
                diskon = totalDiskon,
                total = totalHarga,
                coName = companyName,
                coAddr = companyAddress,
                coCity = companyCity,
                payAmount = offset,
                change = shutter,
                kasir = username,
                pelanggan = selectedCustomerName.toString(),
                footerText = footer
            )

            // Kirim ke Printer di Main Thread
            withContext(Dispatchers.Main) {
                executeBluetoothPrint(macAddress, textToPrint)
                showSuccessOrderPopup(salesId)
            }
        }
    }
    /**
     * Needs a printer MAC address from settings; an empty one shows a toast and nothing is
     * printed. The logo file is read and decoded off the main thread, and a missing, empty or
     * undecodable path prints without a logo.
     */
    fun executeBluetoothPrint(macAddress: String, textToPrint: String) {
        if (macAddress.isEmpty()) {
            Toast.makeText(this, "Printer belum diatur di Settings", Toast.LENGTH_SHORT).show()
            return
        }

        lifecycleScope.launch(Dispatchers.IO) { // 🚀 Lempar ke Background (IO)

            // 1. Ambil Path Logo dari Settings
            val logoPath = settingsManager.invoiceLogoPath.first()
            var printerLogo: Bitmap? = null

            // 2. Baca File Fisik Logo di Background Thread (Aman!)
            if (logoPath.isNotEmpty() && File(logoPath).exists()) {
                val rawLogo = BitmapFactory.decodeFile(File(logoPath).absolutePath)
                // Drawn over white so that transparent logo pixels print as white.
                printerLogo = rawLogo?.let { getWhiteBackgroundBitmap(it) }
            }

            // 3. Tembakan ke Printer di Background Thread
            val result = BluetoothPrinterManager.printTextWithLogo(
                this@SalesOrderActivity,
                macAddress,
                textToPrint,
                printerLogo
            )

            // 4. Targetkan Hasil (Sukses/Gagal) Kembali ke Main Thread untuk Munculkan Toast/Dialog
            withContext(Dispatchers.Main) {
                // The result is handled back on the main thread.
                BluetoothPrinterManager.handleResult(result, this@SalesOrderActivity)
            }
        }
    }
    /**
     * Returns a new ARGB_8888 bitmap of the same size, filled with white and with the original
     * drawn at the origin. The original bitmap is not modified.
     */
    private fun getWhiteBackgroundBitmap(originalBitmap: Bitmap): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(newBitmap)
        canvas.drawColor(android.graphics.Color.WHITE)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        return newBitmap
    }
    /**
     * After clearing the cart, the fields and the chosen customer, the default customer is
     * reapplied when one is configured.
     */
    private fun resetSalesForm() {
        cartItems.clear()
        updateCartUI()
        selectedCustomerId = null; selectedCustomerName = null; activeCustomer = null; selectedGroupId = null
        // Passing false avoids filtering, and clearing focus keeps the focus-gated customer
        // searches from reacting.
        binding.spinnerCustomer.setText("", false); binding.spinnerCustomer.clearFocus()
        binding.spinnerCustomerGroup.setText("", false); binding.spinnerCustomerGroup.clearFocus()
        binding.cardCustomerInfo.visibility = View.GONE
        // An empty query passes the product search filter, so the list can go back to the
        // unfiltered search.
        binding.etSearchProduct.setText("")
        binding.etSearchProduct.clearFocus()
        if (defaultCustomerId.isNotEmpty()) fetchDefaultCustomer(defaultCustomerId)
    }

    private fun processToSave(activeDiscountValue: Double, discountPercent: Double) {}
}
