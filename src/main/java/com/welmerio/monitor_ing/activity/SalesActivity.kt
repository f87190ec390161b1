/*
 * Runs the sales (cashier) screen. It loads a paged, filterable product list, builds a cart in
 * memory, picks a customer (optionally narrowed by a customer group), keeps a discount in sync as
 * an amount and as a percent, and hands the cart to PaymentActivity as JSON. Whether the layout
 * contains the tablet-only cart list decides everything else: tablets get a three-column grid and
 * an inline cart panel, phones get a linear list, a bottom bar and a cart bottom sheet. All
 * screens share cartItems, activeDiscountValue and the selected customer and filter ids.
 * productRequestId and the paging fields keep late network replies from mixing pages from
 * different searches. A RESULT_OK from payment clears everything through resetSalesForm.
 */
package com.welmerio.monitor_ing.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.graphics.Typeface
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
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
import com.google.android.material.card.MaterialCardView
import com.google.gson.Gson
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.adapter.CartAdapter
import com.welmerio.monitor_ing.adapter.CustomerDropdownAdapter
import com.welmerio.monitor_ing.adapter.SalesProductAdapter
import com.welmerio.monitor_ing.adapter.SalesProductGridAdapter
import com.welmerio.monitor_ing.databinding.ActivitySalesBinding
import com.welmerio.monitor_ing.databinding.DialogFilterStockBinding
import com.welmerio.monitor_ing.models.CartItem
import com.welmerio.monitor_ing.models.PendingOrder
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import com.welmerio.monitor_ing.utils.hideKeyboard
import com.welmerio.monitor_ing.utils.textChanges
import com.welmerio.monitor_ing.utils.toRupiah
import java.util.Locale
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.Customer
import unnamed.CustomerGroup
import unnamed.ProductInventory
import unnamed.SessionManager

/**
 * All sale state lives in plain fields of this activity; every network call runs in lifecycleScope
 * and writes back to these fields and the binding on the main thread.
 */
class SalesActivity : AppCompatActivity() {

    internal lateinit var binding: ActivitySalesBinding
    /**
     * Only one of the two product adapters is ever created, chosen by isTablet in
     * setupProductList; the other stays null, which is why every use goes through a safe call.
     */
    private var productAdapter: SalesProductAdapter? = null
    private var gridAdapter: SalesProductGridAdapter? = null

    private lateinit var apiService: ApiService
    private lateinit var settingsManager: KasirSettingsManager

    /**
     * Set once in onCreate from the presence of rvBottomSheetCart, before any setup function runs,
     * because the product list, the cart UI, the pay button and the margin logic all branch on it.
     */
    private var isTablet = false

    /**
     * Latest result of the customer search, replaced wholesale on each successful fetchCustomers.
     */
    private var currentCustomers: List<Customer> = emptyList()
    private lateinit var customerDropdownAdapter: CustomerDropdownAdapter
    /**
     * Full record of the chosen customer; it feeds the info card and the credit limit sent to
     * payment, and is nulled whenever the selection is cleared.
     */
    private var activeCustomer: Customer? = null

    private var currentCustomerGroups: List<CustomerGroup> = emptyList()
    /**
     * Together with selectedCustomerName this marks the current customer; processToPayment refuses
     * to continue while the id is null.
     */
    private var selectedCustomerId: String? = null
    /**
     * Also used as a filter in setupCustomerSearch: when the customer field's text equals this
     * name (as after picking from the dropdown), no new search is started.
     */
    private var selectedCustomerName: String? = null
    /**
     * Group chosen in the group dropdown; passed as the group argument of every customer search.
     */
    private var selectedGroupId: String? = null
    /**
     * Id of a pending order pulled into the cart; sent to payment, and cleared on reset or when a
     * different customer is chosen.
     */
    private var activePendingOrderId: String? = null

    /**
     * The division and department ids are seeded from session defaults, but their names start
     * null, so the active-filter banner stays hidden until the user picks through the filter
     * dialog.
     */
    private var selectedDevisiId: String? = null
    private var selectedDepartementId: String? = null
    private var selectedDevisiName: String? = null
    private var selectedDepartementName: String? = null

    /**
     * A val that is only cleared and appended to, never replaced, because the same list object is
     * handed to every CartAdapter and they must keep seeing the current cart.
     */
    private val cartItems = mutableListOf<CartItem>()

    // STATE UNTUK TABLET CART
    private var tabletCartAdapter: CartAdapter? = null
    /**
     * Discount held as a currency amount, not a percent; every percent field is derived from it as
     * amount / subtotal × 100. It is shared by the tablet panel and the phone sheet and persists
     * between sheet openings.
     */
    internal var activeDiscountValue: Double = 0.0

    private var username = "Kasir1"

    /**
     * Read from the session; fetchDefaultCustomer uses it both as the search text and as the
     * id-or-name to match.
     */
    private var defaultCustomerId = ""

    // --- UNTUK PAGINATION ---
    private var currentPage = 1
    /**
     * Set when a page comes back with fewer than 20 products or a next page comes back empty; a
     * fresh search clears it.
     */
    private var isLastPage = false
    /**
     * Blocks the scroll listener from requesting another page while one is in flight;
     * fetchProducts clears it in its finally block.
     */
    private var isFetchingNextPage = false
    /**
     * Bumped on every fresh (non-paging) search; each request captures it and drops its reply if a
     * newer search started meanwhile.
     */
    private var productRequestId = 0

    /**
     * Payment is launched through this launcher so that a completed payment (RESULT_OK) clears the
     * form for the next sale; any other result leaves the cart untouched.
     */
    private val paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) { resetSalesForm() }
    }

    /**
     * The scanned SKU is written into the product search field rather than searched directly, so
     * it travels the same debounce and length filter path as typed text.
     */
    private val scanLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            if (!scannedSku.isNullOrEmpty()) {
                binding.etSearchProduct.setText(scannedSku)
                // Puts the cursor after the inserted SKU so further typing appends to it.
                binding.etSearchProduct.setSelection(scannedSku.length)
            }
        }
    }

    /**
     * Setup order matters: binding and isTablet must exist before the setup functions read them,
     * and settingsManager and the customer dropdown adapter must be created before the group and
     * customer searches start collecting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySalesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With edge-to-edge enabled, the root is padded by the system bar insets so content does
        // not sit under the status or navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Deteksi apakah rvBottomSheetCart tersedia di XML (Kalau iya, berarti pakai layout Tablet)
        isTablet = binding.rvBottomSheetCart != null

        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        settingsManager = KasirSettingsManager(this)

        // The role, default customer and default division and department come from the stored
        // session; the division and department become the initial product filter.
        val sessionManager = SessionManager(this)
        username = sessionManager.getUserRole()
        defaultCustomerId = sessionManager.getCustomerDefault()
        selectedDevisiId = sessionManager.getDivisiDefault()
        selectedDepartementId = sessionManager.getDepartementDefault()

        // Starts empty; fetchCustomers later fills it through setData.
        customerDropdownAdapter = CustomerDropdownAdapter(this, emptyList())
        binding.spinnerCustomer.setAdapter(customerDropdownAdapter)

        // Inisialisasi Fitur
        setupGroupCustomer()
        setupCustomerGroupSearch()
        setupCustomerSearch()
        setupProductList()
        setupProductSearch()
        setupFilterBanner()
        setupScrollListener()

        // Jika Tablet, aktifkan mode cart selalu terbuka
        if (isTablet) {
            setupTabletCartUI()
        }

        // An empty id means no default customer, so no lookup is made and the user must pick one
        // before paying.
        if (defaultCustomerId.isNotEmpty()) {
            fetchDefaultCustomer(defaultCustomerId)
        }

        binding.btnScanBarcode?.setOnClickListener {
            scanLauncher.launch(Intent(this, ScannerActivity::class.java))
        }

        binding.btnBack.setOnClickListener { finish() }

        // Tombol Review/Payment
        binding.btnReviewPay.setOnClickListener {
            // Guard shared by both layouts: nothing can go to payment with an empty cart.
            if (cartItems.isEmpty()) {
                Toast.makeText(this, "Keranjang kosong!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (isTablet) {
                // Tablet: Langsung hitung pakai diskon yang sudah ada di layar, ga perlu buka BottomSheet!
                val discPerc = binding.etDiscountPercent?.text.toString().toDoubleOrNull() ?: 0.0
                // On tablets the discount amount comes from activeDiscountValue and the percent
                // from its field; an unparsable percent text is sent as 0.0.
                processToPayment(activeDiscountValue, discPerc)
            } else {
                // Hp HP: Tetap buka BottomSheet seperti biasa
                showCartBottomSheet()
            }
        }

        // Initial product load: empty query, page 1, current division and department filter.
        fetchProducts("")
    }

    // --- PAGINATION LISTENER ---
    private fun setupScrollListener() {
        // The product RecyclerView sits inside a NestedScrollView, so paging watches the outer
        // scroll view, not the RecyclerView. Only downward scrolls are checked. The bottom is
        // reached when scrollY ≥ content height − viewport height; with 3000 px of content in an
        // 800 px view, that happens at scrollY 2200.
        binding.nestedScrollView?.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, oldScrollY ->
            if (scrollY > oldScrollY) {
                val view = v.getChildAt(0)
                val totalScrollHeight = view.measuredHeight
                val visibleScreenHeight = v.measuredHeight

                if (scrollY >= totalScrollHeight - visibleScreenHeight) {
                    if (!isFetchingNextPage && !isLastPage) {
                        Log.d("PAGINATION", "Mentok bawah! Memicu halaman ${currentPage + 1}")
                        // The flag and the page number are set before the call, so fast repeated
                        // scroll events cannot queue the same page twice; fetchProducts rolls
                        // currentPage back if the page fails.
                        isFetchingNextPage = true
                        currentPage++
                        fetchProducts(binding.etSearchProduct.text.toString(), isNextPage = true)
                    }
                }
            }
        }
    }

    /**
     * Shared add-to-cart callback for both adapters; dynamicPrice is the price the adapter shows
     * for the current price level.
     */
    private fun setupProductList() {
        // Callback klik tambah keranjang dengan pengamanan STOK
        val onAddClick = { product: ProductInventory, dynamicPrice: Double ->
            val existingItem = cartItems.find { it.product.sku == product.sku }
            val currentQtyInCart = existingItem?.qty ?: 0
            val stockAvailable = product.stock ?: 0.0

            if (currentQtyInCart >= stockAvailable) {
                // The check compares the quantity already in the cart with stock, so with stock
                // 5.0 and 5 in the cart the sixth tap is refused; a null stock counts as 0, so
                // such a product can never be added.
                Toast.makeText(this, "Stok tidak mencukupi! (Maks: ${product.stock?.toInt()})", Toast.LENGTH_SHORT).show()
            } else {
                // When the product is already in the cart, addProductToCart only raises its
                // quantity and keeps the price stored on the first add, ignoring this
                // dynamicPrice.
                addProductToCart(product, dynamicPrice)
            }
        }

        if (isTablet) {
            // MODE TABLET: Tampilkan Grid 3 Kolom
            gridAdapter = SalesProductGridAdapter(showImage = true, onAddClick = onAddClick)
            // Tablet grid shows three products per row.
            binding.rvProducts.layoutManager = GridLayoutManager(this, 3)
            binding.rvProducts.adapter = gridAdapter
        } else {
            // MODE HP: Tampilkan Linear List Panjang
            productAdapter = SalesProductAdapter(showImage = true, onAddClick = onAddClick)
            binding.rvProducts.layoutManager = LinearLayoutManager(this)
            binding.rvProducts.adapter = productAdapter
        }
    }

    /**
     * Serves both fresh searches and paging. A fresh search resets paging, bumps productRequestId
     * and shows the spinner. A next-page call reuses the already incremented currentPage and
     * appends results. The search query and the division and department filter are sent on every
     * page.
     */
    private fun fetchProducts(query: String, isNextPage: Boolean = false) {
        if (!isNextPage) {
            hideKeyboard()
            productRequestId++
            currentPage = 1
            isLastPage = false
            binding.progressBarProducts?.visibility = View.VISIBLE
            binding.rvProducts.visibility = View.GONE
        }

        // Captured before the suspend call so the reply can be compared with whatever search is
        // current when it arrives.
        val requestId = productRequestId
        lifecycleScope.launch {
            var pageLoaded = false
            try {
                // The limit string "20" and the size check below must stay equal, or the last-page
                // detection goes wrong.
                val response = apiService.getProducts(
                    search = query,
                    departement = selectedDepartementId,
                    divisi = selectedDevisiId,
                    limit = "20", // Ambil 20 data per halaman
                    page = currentPage
                )

                // A newer fresh search has started, so this reply is discarded; the finally block
                // still runs.
                if (requestId != productRequestId) return@launch
                // A reply counts as loaded only when HTTP succeeds and the body status is
                // "success"; anything else leaves the list unchanged.
                if (response.isSuccessful && response.body()?.status == "success") {
                    pageLoaded = true
                    val products = response.body()?.data ?: emptyList()

                    if (products.isEmpty()) {
                        // An empty next page marks the end. An empty first page clears the list so
                        // old results do not linger under a new query.
                        if (isNextPage) isLastPage = true
                        else if (isTablet) gridAdapter?.submitList(emptyList())
                        else productAdapter?.submitList(emptyList())
                    } else {
                        if (!isNextPage) {
                            if (isTablet) gridAdapter?.submitList(products)
                            else productAdapter?.submitList(products)
                        } else {
                            if (isTablet) gridAdapter?.addList(products)
                            else productAdapter?.addList(products)
                        }

                        // A short page is the last one: 13 products on page 3 means no page 4 is
                        // requested.
                        if (products.size < 20) isLastPage = true
                    }
                }
            } catch (e: Exception) {
                // Network or parse errors only show a toast; the list keeps what it had.
                Toast.makeText(this@SalesActivity, "Gagal memuat produk", Toast.LENGTH_SHORT).show()
            } finally {
                // The fresh-search path restores the list and spinner visibility. The paging path
                // releases the fetching flag.
                if (!isNextPage) {
                    binding.progressBarProducts?.visibility = View.GONE
                    binding.rvProducts.visibility = View.VISIBLE
                } else {
                    isFetchingNextPage = false
                    // A failed page is retried on the next scroll by undoing the increment. It is
                    // not undone when a newer search has already reset currentPage to 1, since the
                    // decrement would break that reset.
                    if (!pageLoaded && requestId == productRequestId) currentPage--
                }
            }
        }
    }

    /**
     * Cart lines are keyed by SKU; each call adds exactly one unit, and the stock check is done
     * beforehand by the caller.
     */
    private fun addProductToCart(product: ProductInventory, dynamicPrice: Double) {
        val existingItem = cartItems.find { it.product.sku == product.sku }
        if (existingItem != null) {
            existingItem.qty += 1
        } else {
            cartItems.add(CartItem(product, dynamicPrice, 1))
        }
        updateCartUI()
    }

    /**
     * Sum of price × qty over all lines, e.g. 2 × 15000 + 1 × 5000 = 35000; an empty cart gives
     * 0.0. The discount is not applied here.
     */
    internal fun getSubTotal(): Double {
        var subTotal = 0.0
        for (item in cartItems) subTotal += (item.price * item.qty)
        return subTotal
    }
    /**
     * Central refresh after any cart change: phone bottom bar, and on tablets the inline cart list
     * plus discount and grand total.
     */
    private fun updateCartUI() {
        if (cartItems.isEmpty()) {
            binding.layoutBottomCart?.visibility = View.GONE
        } else {
            binding.layoutBottomCart?.visibility = View.VISIBLE
            var totalQty = 0
            for (item in cartItems) totalQty += item.qty
            val subTotal = getSubTotal()

            // Total units, zero-padded to two digits: 7 shows as "07", 120 as "120".
            binding.tvCartItemsCount?.text = String.format("%02d", totalQty)
            binding.tvCartTotal?.text = subTotal.toRupiah()
        }

        // Update UI Cart Tablet yang terbuka
        if (isTablet) {
            // Only runs once setupTabletCartUI has created the adapter.
            tabletCartAdapter?.let {
                it.notifyDataSetChanged()
                val sub = getSubTotal()
                if (sub > 0 && activeDiscountValue > 0 && activeDiscountValue <= sub) {
                    binding.etDiscountPercent?.setText(String.format(Locale.US, "%.2f", (activeDiscountValue / sub) * 100))
                }
                // Clamps the discount if the subtotal fell below it, and redraws the grand total.
                calculateTabletDiscount() // Recalculate diskon kalau item berubah
            }
        }
    }

    // === LOGIC KHUSUS TABLET ===
    private fun setupTabletCartUI() {
        // The callback runs after the adapter changes a quantity or removes a line, so totals and
        // discount are recomputed from the shared cartItems.
        tabletCartAdapter = CartAdapter(cartItems) {
            updateCartUI() // Hitung ulang grand total saat ada perubahan QTY/Hapus
        }
        binding.rvBottomSheetCart?.layoutManager = LinearLayoutManager(this)
        binding.rvBottomSheetCart?.adapter = tabletCartAdapter

        // Sinkronisasi Diskon Nominal
        binding.etDiscountValue?.textChanges()
            ?.onEach { text ->
                if (binding.etDiscountValue?.isFocused == true) {
                    val sub = getSubTotal()
                    // The character class strips R, p, commas and dots, so "10.000" becomes 10000;
                    // dots and commas are both treated as thousands separators.
                    val cleanString = text.replace("[Rp,.]".toRegex(), "")
                    activeDiscountValue = cleanString.toDoubleOrNull() ?: 0.0
                    // The percent is only derived when the subtotal is positive, avoiding a
                    // division by zero on an empty cart.
                    if (sub > 0) {
                        val percent = (activeDiscountValue / sub) * 100
                        binding.etDiscountPercent?.setText(String.format(Locale.US, "%.2f", percent))
                    }
                    calculateTabletDiscount()
                }
            }
            ?.launchIn(lifecycleScope)

        // Sinkronisasi Diskon Persen
        binding.etDiscountPercent?.textChanges()
            ?.onEach { text ->
                if (binding.etDiscountPercent?.isFocused == true) {
                    val sub = getSubTotal()
                    val percentVal = text.toDoubleOrNull() ?: 0.0
                    // The percent is turned into an amount on the current subtotal: 7.5 % of
                    // 150000 gives 11250.0. The amount field shows it truncated to whole units.
                    activeDiscountValue = sub * (percentVal / 100)
                    binding.etDiscountValue?.setText(activeDiscountValue.toLong().toString())
                    calculateTabletDiscount()
                }
            }
            ?.launchIn(lifecycleScope)
    }

    /**
     * Keeps the discount within 0..subtotal: with a subtotal of 50000 and a discount of 60000, the
     * discount becomes 50000 and the percent 100.00. An empty cart forces both fields to 0. Then
     * it redraws the grand total and enables pay only when the cart has items.
     */
    private fun calculateTabletDiscount() {
        val sub = getSubTotal()
        if (sub > 0 && activeDiscountValue > sub) {
            activeDiscountValue = sub
            binding.etDiscountValue?.setText(activeDiscountValue.toLong().toString())
            val percent = (activeDiscountValue / sub) * 100
            binding.etDiscountPercent?.setText(String.format(Locale.US, "%.2f", percent))
        } else if (sub == 0.0) {
            activeDiscountValue = 0.0
            binding.etDiscountValue?.setText("0")
            binding.etDiscountPercent?.setText("0")
        }

        val grandTotal = sub - activeDiscountValue
        binding.tvGrandTotal?.text = grandTotal.toRupiah()
        binding.btnReviewPay.isEnabled = cartItems.isNotEmpty()
    }

    /**
     * Phone cart editor. A new sheet, adapter and pair of text-change collectors are built on each
     * call. Discount edits write straight into activeDiscountValue, so they survive closing and
     * reopening the sheet. The sheet is also opened after a pending order is pulled, on either
     * layout.
     */
    private fun showCartBottomSheet() {
        val bottomSheetDialog = BottomSheetDialog(this)
        val bottomSheetView = layoutInflater.inflate(R.layout.bottom_sheet_cart, null)
        bottomSheetDialog.setContentView(bottomSheetView)

        val rvCart: RecyclerView = bottomSheetView.findViewById(R.id.rvBottomSheetCart)
        val etDiscountValue: EditText = bottomSheetView.findViewById(R.id.etDiscountValue)
        val etDiscountPercent: EditText = bottomSheetView.findViewById(R.id.etDiscountPercent)
        val tvGrandTotal: TextView = bottomSheetView.findViewById(R.id.tvGrandTotal)
        val btnProcessPayment: MaterialButton = bottomSheetView.findViewById(R.id.btnProcessPayment)

        btnProcessPayment.text = "Lanjut Pembayaran"

        // Pre-fills the fields from the stored discount, e.g. 5000 on 100000 shows "5000" and
        // "5.00"; with no discount the layout's own defaults remain.
        if (activeDiscountValue > 0 && getSubTotal() > 0) {
            etDiscountValue.setText(activeDiscountValue.toLong().toString())
            val percent = (activeDiscountValue / getSubTotal()) * 100
            etDiscountPercent.setText(String.format(Locale.US, "%.2f", percent))
        }

        // After a cart edit in the sheet it refreshes the main screen, clamps the discount to the
        // new subtotal and recomputes the percent. An emptied cart resets the discount to 0.
        val cartAdapter = CartAdapter(cartItems) {
            updateCartUI()
            val sub = getSubTotal()

            if (sub > 0) {
                if (activeDiscountValue > sub) {
                    activeDiscountValue = sub
                    etDiscountValue.setText(activeDiscountValue.toLong().toString())
                }
                val percent = (activeDiscountValue / sub) * 100
                etDiscountPercent.setText(String.format(Locale.US, "%.2f", percent))
            } else {
                activeDiscountValue = 0.0
                etDiscountValue.setText("0")
                etDiscountPercent.setText("0")
            }

            updateSheetGrandTotal(this, tvGrandTotal, btnProcessPayment)
        }

        rvCart.layoutManager = LinearLayoutManager(this)
        rvCart.adapter = cartAdapter

        updateSheetGrandTotal(this, tvGrandTotal, btnProcessPayment)

        // Same focus-guarded two-way sync as on the tablet, but aimed at the sheet's own fields
        // and its grand total.
        val valueJob = etDiscountValue.textChanges()
            .onEach { text ->
                if (etDiscountValue.isFocused) {
                    val sub = getSubTotal()
                    activeDiscountValue = text.replace("[Rp,.]".toRegex(), "").toDoubleOrNull() ?: 0.0
                    if (sub > 0) {
                        val percent = (activeDiscountValue / sub) * 100
                        etDiscountPercent.setText(String.format(Locale.US, "%.2f", percent))
                    }
                    updateSheetGrandTotal(this, tvGrandTotal, btnProcessPayment)
                }
            }
            .launchIn(lifecycleScope)

        val percentJob = etDiscountPercent.textChanges()
            .onEach { text ->
                if (etDiscountPercent.isFocused) {
                    val sub = getSubTotal()
                    val percentVal = text.toDoubleOrNull() ?: 0.0
                    activeDiscountValue = sub * (percentVal / 100)
                    etDiscountValue.setText(activeDiscountValue.toLong().toString())
                    updateSheetGrandTotal(this, tvGrandTotal, btnProcessPayment)
                }
            }
            .launchIn(lifecycleScope)

        // The collectors run in the activity's lifecycleScope, not the dialog's, so they are
        // cancelled here; otherwise each opening would leave collectors bound to dead views.
        bottomSheetDialog.setOnDismissListener {
            valueJob.cancel()
            percentJob.cancel()
        }

        // Dismissing first cancels the text collectors; the percent then comes from the field's
        // text and the amount from the shared state.
        btnProcessPayment.setOnClickListener {
            bottomSheetDialog.dismiss()
            val finalDiscount = etDiscountPercent.text.toString().toDoubleOrNull() ?: 0.0
            processToPayment(activeDiscountValue, finalDiscount)
        }
        bottomSheetDialog.show()
    }

    /**
     * Grand total = subtotal − stored discount, shown in rupiah; the pay button is enabled only
     * while the cart has items.
     */
    internal fun updateSheetGrandTotal(activity: SalesActivity, tvGrandTotal: TextView, btnPayment: MaterialButton) {
        val grandTotal = activity.getSubTotal() - activity.activeDiscountValue
        tvGrandTotal.text = grandTotal.toRupiah()
        btnPayment.isEnabled = activity.cartItems.isNotEmpty()
    }

    /**
     * Single exit to payment for both layouts. It needs a selected customer and passes customer,
     * pending order, filter ids, credit limit, subtotal and discount as extras.
     */
    private fun processToPayment(discountVal: Double, discountPerc: Double) {
        if (selectedCustomerId == null) {
            Toast.makeText(this, "Silakan pilih pelanggan terlebih dahulu!", Toast.LENGTH_SHORT).show()
            return
        }

        val intent = Intent(this, PaymentActivity::class.java)
        intent.putExtra("EXTRA_CUSTOMER_ID", selectedCustomerId)
        intent.putExtra("EXTRA_CUSTOMER_NAME", selectedCustomerName)
        intent.putExtra("EXTRA_PENDING_ORDER_ID", activePendingOrderId)
        intent.putExtra("EXTRA_DIVISI_ID", selectedDevisiId )
        intent.putExtra("EXTRA_DEPARTEMENT_ID", selectedDepartementId )

        intent.putExtra("EXTRA_CREDITLIMIT_ID", activeCustomer?.creditlimit )

        intent.putExtra("EXTRA_SUBTOTAL", getSubTotal())
        intent.putExtra("EXTRA_DISCOUNT_VALUE", discountVal)
        intent.putExtra("EXTRA_DISCOUNT_PERCENT", discountPerc)

        // Bungkus barang belanjaan menjadi String JSON untuk ke Payment
        intent.putExtra("EXTRA_CART_ITEMS", Gson().toJson(cartItems))

        paymentLauncher.launch(intent)
    }

    /**
     * Makes a customer current: updates selection state, switches product prices to the customer's
     * level, fills the info card and looks for that customer's pending orders.
     */
    private fun applySelectedCustomer(customer: Customer) {
        activeCustomer = customer
        // A pending order pulled for the previous customer is not this customer's order.
        if (customer.id != selectedCustomerId) activePendingOrderId = null
        selectedCustomerId = customer.id
        // The name is stored before the field's text is set below, so the customer search filter
        // sees matching text and starts no new query.
        selectedCustomerName = customer.name

        // The false argument sets the text without opening the dropdown's filtering.
        binding.spinnerCustomer.setText(customer.name, false)

        // A customer without a price level is treated as level 1.
        val finalPriceLevel = customer.pricelevel ?: 1
        if (isTablet) {
            gridAdapter?.updatePriceLevel(finalPriceLevel)
        } else {
            productAdapter?.updatePriceLevel(finalPriceLevel)
        }

        binding.cardCustomerInfo.visibility = View.VISIBLE
        binding.tvActiveCustomerName.text = customer.name
        binding.tvCustomerAddress.text = "Alamat: ${customer.address ?: "-"}"
        binding.tvCustomerPriceLevel?.text = "Level: $finalPriceLevel"

        val limit = customer.creditlimit ?: 0.0
        val piutang = customer.piutang ?: 0.0

        binding.tvLimitedCustomer.text = "Limit: ${limit.toRupiah()}"
        binding.tvPiutang.text = "Piutang: ${piutang.toRupiah()}"

        // Runs on every selection, including the default customer applied at start and after each
        // reset.
        checkPendingOrders(customer.id, customer.name)
    }

    /**
     * Reads the group-customer setting once and shows or hides the group field. Views are looked
     * up by either of two ids because the card ids and the text-input ids differ between layouts.
     */
    private fun setupGroupCustomer() {
        lifecycleScope.launch {
            val isEnabled = settingsManager.groupCustomer.first()

            val cardCG = binding.root.findViewById<View>(R.id.cardCustomerGroup)
                ?: binding.root.findViewById<View>(R.id.tilCustomerGroup)
            val cardC = binding.root.findViewById<View>(R.id.cardCustomer)
                ?: binding.root.findViewById<View>(R.id.tilCustomer)

            if (isEnabled) {
                cardCG?.visibility = View.VISIBLE

                cardC?.let { views ->
                    val params = views.layoutParams as? ViewGroup.MarginLayoutParams
                    params?.let {
                        // Margins are converted from dp to pixels; on a density of 2.0 that is 24
                        // px top and 40 px sides.
                        val topMargin = (12 * resources.displayMetrics.density).toInt()
                        val sideMargin = (20 * resources.displayMetrics.density).toInt()

                        if (isTablet) {
                            // On tablets only the bottom margin is zeroed and the existing top and
                            // side margins are kept.
                            it.setMargins(it.marginStart, it.topMargin, it.marginEnd, 0)
                        } else {
                            it.setMargins(sideMargin, topMargin, sideMargin, 0)
                        }
                        views.layoutParams = it
                    }
                }
            } else {
                cardCG?.visibility = View.GONE

                // On phones the customer field is made full width with weight 0 so it fills the
                // row left by the hidden group field.
                if (!isTablet) {
                    cardC?.let { views ->
                        val params = views.layoutParams as? LinearLayout.LayoutParams
                        params?.width = LinearLayout.LayoutParams.MATCH_PARENT
                        params?.weight = 0f
                        views.layoutParams = params
                    }
                }
            }
        }
    }

    /**
     * The first filter reads the setting on every keystroke. When the feature is off, any typed
     * text is wiped; the wipe emits an empty string that is also rejected, so no group search ever
     * runs. When on, every change passes to the debounce.
     */
    private fun setupCustomerGroupSearch() {
        val queryGChanges = binding.spinnerCustomerGroup.textChanges()
            .filter { prefix ->
                val group = settingsManager.groupCustomer.first()
                if (!group && prefix.isNotEmpty()) { binding.spinnerCustomerGroup.setText("") }
                group || prefix.isNotEmpty()
            }.debounce(500L)
            .filter { prefix -> prefix.isEmpty() || prefix.length >= 3 }

        queryGChanges.distinctUntilChanged().onEach { fetchCustomerGroups(it) }.launchIn(lifecycleScope)

        binding.spinnerCustomerGroup.setOnItemClickListener { parent, _, position, _ ->
            if (currentCustomerGroups.isEmpty()) { binding.spinnerCustomerGroup.dismissDropDown(); return@setOnItemClickListener }
            // Group is matched by display name; with duplicate names the first one wins.
            selectedGroupId = currentCustomerGroups.firstOrNull { it.name == parent.getItemAtPosition(position) }?.id
            binding.spinnerCustomerGroup.dismissDropDown()
            binding.spinnerCustomerGroup.clearFocus()
            // Changing group clears the customer. The emptied field can, after the debounce,
            // reload customers for the new group, unless the last query that got through was also
            // empty.
            binding.spinnerCustomer.text.clear()
            selectedCustomerId = null
            activeCustomer = null
            binding.cardCustomerInfo.visibility = View.GONE
        }
    }

    /**
     * Text equal to the selected customer's name is ignored so showing the chosen name does not
     * search again; other text goes through a 500 ms debounce and the same empty-or-3+ rule as
     * groups.
     */
    private fun setupCustomerSearch() {
        val queryCChanges = binding.spinnerCustomer.textChanges()
            .filter { it != selectedCustomerName }
            .debounce(500L)
            .filter { it.isEmpty() || it.length >= 3 }

        queryCChanges.distinctUntilChanged()
            .onEach { query -> fetchCustomers(query, selectedGroupId) }
            .launchIn(lifecycleScope)

        binding.spinnerCustomer.setOnItemClickListener { parent, _, position, _ ->
            val selectedCustomer = parent.getItemAtPosition(position) as Customer
            applySelectedCustomer(selectedCustomer)
            binding.spinnerCustomer.dismissDropDown()
            binding.spinnerCustomer.clearFocus()
            hideKeyboard()
        }
    }

    /**
     * On success it rebuilds the dropdown and opens it; an empty result shows one placeholder row,
     * which the item click handler ignores.
     */
    private fun fetchCustomerGroups(query: String) {
        lifecycleScope.launch {
            try {
                val response = apiService.getCustomerGroups(query)
                if (response.isSuccessful && response.body()?.status == "success") {
                    currentCustomerGroups = response.body()?.data ?: emptyList()
                    val items = if (currentCustomerGroups.isEmpty()) listOf("Grup tidak ditemukan") else currentCustomerGroups.map { it.name }
                    val adapter = ArrayAdapter(this@SalesActivity, android.R.layout.simple_dropdown_item_1line, items)
                    binding.spinnerCustomerGroup.setAdapter(adapter)
                    binding.spinnerCustomerGroup.showDropDown()
                }
            } catch (e: Exception) { Toast.makeText(this@SalesActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show() }
        }
    }

    private fun fetchCustomers(query: String, groupId: String?) {
        lifecycleScope.launch {
            try {
                val searchQuery = if (query.isEmpty()) null else query
                // An empty query is sent as an empty string, not null.
                val response = apiService.getCustomers(searchQuery ?: "", groupId)
                if (response.isSuccessful && response.body()?.status == "success") {
                    currentCustomers = response.body()?.data ?: emptyList()

                    customerDropdownAdapter.setData(currentCustomers)

                    // The dropdown opens only when there is something to pick; an empty result
                    // leaves it closed.
                    if (currentCustomers.isNotEmpty()) {
                        binding.spinnerCustomer.showDropDown()
                    }
                }
            } catch (e: Exception) { Toast.makeText(this@SalesActivity, "Error koneksi", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Looks up pending orders for the newly selected customer and opens the picker only when at
     * least one exists; failures are only printed to the log.
     */
    private fun checkPendingOrders(customerId: String, customerName: String) {
        lifecycleScope.launch {
            try {
                val response = apiService.getPendingSalesOrders(customerId, 0)
                if (response.isSuccessful && response.body()?.status == "success") {
                    val pendingOrders = response.body()?.data ?: emptyList()
                    if (pendingOrders.isNotEmpty()) showPendingOrdersBottomSheet(customerName, pendingOrders)
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Builds the pending-order picker entirely in code: a title, then one card per order with id,
     * date, net amount and a pull button. Padding values are raw pixels.
     */
    private fun showPendingOrdersBottomSheet(customerName: String, orders: List<PendingOrder>) {
        val bottomSheetDialog = BottomSheetDialog(this)

        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(40, 40, 40, 40)
            setBackgroundColor(getColor(R.color.md_theme_light_surface))
        }

        val tvTitle = TextView(this).apply {
            text = "$customerName memiliki ${orders.size} Pesanan Tertunda"
            textSize = 18f
            setTypeface(null, Typeface.BOLD)
            setTextColor(getColor(R.color.md_theme_light_onSurface))
            setPadding(0, 0, 0, 24)
        }
        layout.addView(tvTitle)

        val scrollView = ScrollView(this)
        val listLayout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }

        orders.forEach { order ->
            val cardView = MaterialCardView(this).apply {
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, 16)
                layoutParams = params
                radius = 16f
                setCardBackgroundColor(getColor(R.color.md_theme_light_surfaceVariant))
                strokeWidth = 0
            }

            val innerLayout = LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                setPadding(32, 32, 32, 32)
                gravity = Gravity.CENTER_VERTICAL
            }

            val infoLayout = LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
            }

            val tvId = TextView(this).apply { text = order.salesid; textSize = 14f; setTypeface(null, Typeface.BOLD) }
            val tvDate = TextView(this).apply { text = "Tanggal: ${order.salesdate}"; textSize = 12f }
            val tvTotal = TextView(this).apply {
                text = order.net_amount.toRupiah()
                textSize = 14f
                setTextColor(getColor(R.color.md_theme_dark_primary))
                setTypeface(null, Typeface.BOLD)
                setPadding(0, 8, 0, 0)
            }

            infoLayout.addView(tvId)
            infoLayout.addView(tvDate)
            infoLayout.addView(tvTotal)

            val btnPull = MaterialButton(this).apply {
                text = "Tarik"
                isAllCaps = false
                // The button disables itself and changes its label so a second tap cannot start
                // another pull of the same order.
                setOnClickListener {
                    text = "Menarik..."
                    isEnabled = false
                    fetchOrderDetailsAndPull(order.salesid, bottomSheetDialog)
                }
            }

            innerLayout.addView(infoLayout)
            innerLayout.addView(btnPull)

            cardView.addView(innerLayout)
            listLayout.addView(cardView)
        }

        scrollView.addView(listLayout)
        layout.addView(scrollView)

        bottomSheetDialog.setContentView(layout)
        bottomSheetDialog.show()
    }

    /**
     * Replaces the current cart with the pending order's lines. On success it takes over the
     * order's discount, rebuilds every line, marks the order as active and opens the cart sheet.
     * An order with no items, an unsuccessful reply or an error only closes the picker, and the
     * cart stays as it was.
     */
    private fun fetchOrderDetailsAndPull(salesId: String, bottomSheet: BottomSheetDialog) {
        lifecycleScope.launch {
            try {
                val response = apiService.getSalesOrderDetails(salesId)
                if (response.isSuccessful && response.body()?.status == "success") {
                    val orderDetailData = response.body()?.data
                    val items = orderDetailData?.items ?: emptyList()

                    if (items.isEmpty()) {
                        Toast.makeText(this@SalesActivity, "Order ini tidak memiliki barang", Toast.LENGTH_SHORT).show()
                        bottomSheet.dismiss()
                        return@launch
                    }

                    // The order header's discount amount replaces any discount typed so far; on
                    // tablets updateCartUI then clamps it to the subtotal.
                    activeDiscountValue = response.body()?.data?.header?.discount_value ?: 0.0

                    // Cleared only after the reply has been checked, so a failed pull keeps the
                    // existing cart.
                    cartItems.clear()

                    for (item in items) {
                        // Each line becomes a product with its line price in all three price slots
                        // and its quantity as stock, so the stock check then stops adding beyond
                        // the pulled quantity.
                        val pulledProduct = ProductInventory(
                            item.product_id,
                            item.product_name,
                            item.price,
                            item.price,
                            item.price,
                            item.qty,
                            item.departement_id,
                            item.departement_name,
                            item.division_id,
                            item.division_name,
                            unit = item.unit
                        )
                        // The quantity is truncated to an integer: 2.5 becomes 2.
                        cartItems.add(CartItem(product = pulledProduct, price = item.price, qty = item.qty.toInt()))
                    }

                    updateCartUI()
                    // Set after updateCartUI so payment gets this order id.
                    activePendingOrderId = salesId
                    Toast.makeText(this@SalesActivity, "Data $salesId berhasil ditarik!", Toast.LENGTH_SHORT).show()

                    bottomSheet.dismiss()
                    showCartBottomSheet()
                } else {
                    Toast.makeText(this@SalesActivity, "Gagal menarik detail pesanan", Toast.LENGTH_SHORT).show()
                    bottomSheet.dismiss()
                }
            } catch (e: Exception) {
                Toast.makeText(this@SalesActivity, "Error koneksi ke server", Toast.LENGTH_SHORT).show()
                bottomSheet.dismiss()
            }
        }
    }

    /**
     * Product search after typing stops for 500 ms; empty text reloads everything and 1–2
     * characters are ignored. Each passing query starts a fresh page-1 search.
     */
    private fun setupProductSearch() {
        binding.etSearchProduct.textChanges()
            .debounce(500L)
            .filter { it.isEmpty() || it.length >= 3 }
            .distinctUntilChanged()
            .onEach { query -> fetchProducts(query) }
            .launchIn(lifecycleScope)
    }

    /**
     * The clear button drops the whole division and department filter and reloads with the current
     * search text.
     */
    private fun setupFilterBanner() {
        binding.btnFilter.setOnClickListener { showFilterBottomSheet() }

        binding.btnClearFilter.setOnClickListener {
            selectedDevisiId = null
            selectedDepartementId = null
            selectedDevisiName = null
            selectedDepartementName = null
            updateActiveFilterUI()
            fetchProducts(binding.etSearchProduct.text.toString())
        }
    }

    /**
     * Reuses the stock filter layout, hiding its supplier and group fields. Picks in the dropdowns
     * write straight into the activity's filter fields; Apply only refreshes the banner and
     * reloads page 1.
     */
    private fun showFilterBottomSheet() {
        val dialog = BottomSheetDialog(this)
        val bindingFilter = DialogFilterStockBinding.inflate(layoutInflater)
        dialog.setContentView(bindingFilter.root)

        bindingFilter.tilSiupplier.visibility = View.GONE
        bindingFilter.tilGrup.visibility = View.GONE
        bindingFilter.tilDivision.visibility = View.VISIBLE

        bindingFilter.actvDivision.setText(selectedDevisiName ?: "", false)
        bindingFilter.actvDept.setText(selectedDepartementName ?: "", false)

        // Both lists load at once; the department list starts scoped to the division currently
        // selected.
        loadDivisiToFilter(bindingFilter)
        loadDeptToFilter(bindingFilter)

        bindingFilter.btnApply.setOnClickListener {
            updateActiveFilterUI()
            dialog.dismiss()
            hideKeyboard()
            fetchProducts(binding.etSearchProduct.text.toString())
        }

        // Reset clears ids and names together so the banner and the next request agree.
        bindingFilter.btnReset.setOnClickListener {
            selectedDevisiId = null
            selectedDevisiName = null
            selectedDepartementId = null
            selectedDepartementName = null
            bindingFilter.actvDivision.setText("", false)
            bindingFilter.actvDept.setText("", false)

            updateActiveFilterUI()
            dialog.dismiss()
            hideKeyboard()
            fetchProducts(binding.etSearchProduct.text.toString())
        }

        dialog.show()
    }

    /**
     * Builds the banner from the names only, joined by " | ", e.g. "Filter: A | B". Filters known
     * only by id, like the session defaults, show no banner.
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
     * Fills the division dropdown. Leaving the field empty drops the division. Picking one stores
     * it, clears the department (it may belong to another division) and reloads the department
     * list for the new division.
     */
    private fun loadDivisiToFilter(filterBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getDivisions()
                if (response.isSuccessful) {
                    val list = response.body()?.data ?: emptyList()
                    val names = list.map { it.description }

                    val adapter = ArrayAdapter(this@SalesActivity, android.R.layout.simple_list_item_1, names)
                    filterBinding.actvDivision.setAdapter(adapter)

                    filterBinding.actvDivision.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterBinding.actvDivision.text.isEmpty()) {
                            selectedDevisiId = null
                            selectedDevisiName = null
                        }
                    }

                    filterBinding.actvDivision.setOnItemClickListener { _, _, position, _ ->
                        val selectedName = adapter.getItem(position)
                        // Matched by description; with duplicate descriptions the first one wins.
                        val selectedObj = list.find { it.description == selectedName }
                        selectedDevisiId = selectedObj?.id
                        selectedDevisiName = selectedObj?.description

                        selectedDepartementId = null
                        selectedDepartementName = null
                        filterBinding.actvDept.setText("", false)
                        filterBinding.actvDept.clearFocus()

                        loadDeptToFilter(filterBinding)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@SalesActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fills the department dropdown for the division selected when the call starts. Leaving the
     * field empty drops the department. Errors are only logged.
     */
    private fun loadDeptToFilter(filterBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                val divId = selectedDevisiId
                val response = apiService.getDepartements(divId)
                if (response.isSuccessful) {
                    val list = response.body()?.data ?: emptyList()
                    val names = list.map { it.name }

                    val adapter = ArrayAdapter(this@SalesActivity, android.R.layout.simple_list_item_1, names)
                    filterBinding.actvDept.setAdapter(adapter)

                    filterBinding.actvDept.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterBinding.actvDept.text.isEmpty()) {
                            selectedDepartementId = null
                            selectedDepartementName = null
                        }
                    }

                    filterBinding.actvDept.setOnItemClickListener { _, _, position, _ ->
                        val selectedName = adapter.getItem(position)
                        val selectedObj = list.find { it.name == selectedName }
                        selectedDepartementId = selectedObj?.id
                        selectedDepartementName = selectedObj?.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives the session's default customer value and uses it both as the search text and as the
     * target, accepting a customer whose id or name equals it. No match or a failed call is only
     * logged, so the screen simply stays without a customer.
     */
    private fun fetchDefaultCustomer(customerName: String) {
        val targetCustomerName = customerName

        lifecycleScope.launch {
            try {
                val response = apiService.getCustomers(targetCustomerName, groupId = null)

                if (response.isSuccessful && response.body()?.status == "success") {
                    val customers = response.body()?.data ?: emptyList()

                    val defaultCust = customers.find { it.id == targetCustomerName || it.name == targetCustomerName }

                    if (defaultCust != null) {
                        applySelectedCustomer(defaultCust)
                    } else {
                        Log.e("SalesActivity", "Default customer $targetCustomerName tidak ditemukan di hasil API")
                    }
                }
            } catch (e: Exception) {
                Log.e("SalesActivity", "Error: ${e.message}")
            }
        }
    }

    /**
     * Prepares for the next sale after a successful payment: empties the cart and refreshes
     * totals, clears customer, group, pending order and discount, and clears the search text. The
     * default customer is then looked up again and products reload from page 1 with the filter
     * kept.
     */
    private fun resetSalesForm() {
        cartItems.clear()
        // Runs with the cart already empty, so the phone bar hides and the tablet discount fields
        // fall back to 0.
        updateCartUI()
        binding.spinnerCustomer.setText("", false)
        binding.spinnerCustomer.clearFocus()
        binding.spinnerCustomerGroup.setText("", false)
        binding.spinnerCustomerGroup.clearFocus()
        activePendingOrderId = null
        activeDiscountValue = 0.0
        // The next sale starts with no customer left over from this one.
        selectedCustomerId = null
        selectedCustomerName = null
        activeCustomer = null
        selectedGroupId = null
        binding.cardCustomerInfo.visibility = View.GONE
        updateActiveFilterUI() // The product filter stays on for the next sale, so its banner does too.
        binding.etSearchProduct.setText("")
        binding.etSearchProduct.clearFocus()

        // Runs asynchronously; until it returns no customer is selected, so paying is refused in
        // that short gap.
        if(defaultCustomerId.isNotEmpty()){ fetchDefaultCustomer(defaultCustomerId) }

        fetchProducts("")
    }
}
