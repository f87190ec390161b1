/*
 * Shows the detail of one sale or order whose ID comes from the intent, lets the user print a
 * receipt, and lets admins start a return. onCreate reads the ID and the order flag, wires the
 * lists and buttons, starts observing the view model's uiState and then asks it to fetch the
 * order. A Success state fills the screen and stores orderData, which the print button needs
 * before it will do anything. Printing reads the cashier settings and the logo off the main
 * thread, builds the receipt text, shows a preview, and sends the text to the Bluetooth printer
 * only when the preview is confirmed.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmerio.monitor_ing.adapter.OrderDetailAdapter
import com.welmerio.monitor_ing.adapter.PaymentHistoryAdapter
import com.welmerio.monitor_ing.databinding.ActivitySalesDetailBinding
import com.welmerio.monitor_ing.models.CartItem
import com.welmerio.monitor_ing.models.OrderDetailData
import com.welmerio.monitor_ing.models.OrderHeader
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.BluetoothPrinterManager
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import com.welmerio.monitor_ing.utils.ReceiptDialogHelper
import com.welmerio.monitor_ing.utils.ReceiptGenerator
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.viewmodel.GenericViewModelFactory
import com.welmerio.monitor_ing.viewmodel.SalesDetailViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ProductInventory
import unnamed.SessionManager

class SalesDetailActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySalesDetailBinding
    /**
     * Stays null until the first Success state arrives, and is replaced on every later Success;
     * while it is null the print button only shows a toast.
     */
    private var orderData: OrderDetailData? = null
    private lateinit var sessionManager: SessionManager
    private lateinit var settingsManager: KasirSettingsManager
    /**
     * The factory lambda runs once, the first time viewModel is read (in onCreate), and builds the
     * ApiService from ApiClient using this activity as the context.
     */
    val viewModel: SalesDetailViewModel by viewModels {
        val apiService = ApiClient.getClient(this).create(ApiService::class.java)
        GenericViewModelFactory(SalesDetailViewModel(apiService))
    }
    /**
     * Filled from the session in onCreate; username is printed as the cashier on the receipt, and
     * userRole is compared with "admin" in handleRoleAndKind.
     */
    private var username = ""
    private var userRole = ""

    /**
     * Created lazily on first use in setupRecyclerViews; updateUI later feeds these same
     * instances.
     */
    private val itemAdapter by lazy { OrderDetailAdapter() }
    private val paymentAdapter by lazy { PaymentHistoryAdapter() }

    // 1. Deklarasi Variabel Global
    private var isSalesOrder: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sessionManager = SessionManager(this)
        settingsManager = KasirSettingsManager(this)
        username = sessionManager.getUserName()
        userRole = sessionManager.getUserRole()

        // 2. Ambil ID Sales dari Intent
        val id = intent.getStringExtra("EXTRA_SALES_ID") ?: return

        // 3. Ambil nilai boolean dari intent
        isSalesOrder = intent.getBooleanExtra("ORDER_DETAIL", false)

        // Adapters and click listeners are wired before the observer starts, so the first Success
        // state finds both lists attached.
        setupRecyclerViews()
        setupClickListeners()

        // 4. Inisialisasi Judul Header
        setHeaderTitle()

        observeViewModel()

        // 5. Ambil data dengan menyertakan flag isSalesOrder
        viewModel.fetchOrderDetail(id, isSalesOrder)
    }

    private fun setupClickListeners() {
        binding.btnBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnPrint.setOnClickListener {
            val data = orderData
            if (data != null) prepareAndShowReceipt(data)
            else Toast.makeText(this, "Data belum siap", Toast.LENGTH_SHORT).show()
        }
    }

    // --- LOGIKA PRINTER ---
    private fun prepareAndShowReceipt(data: OrderDetailData) {
        // Runs on IO because each settings flow is read with first(), which takes its current
        // value and stops collecting, and because the logo is decoded from disk.
        lifecycleScope.launch(Dispatchers.IO) {
            val paperSize = settingsManager.paperSize.first()
            val designId = settingsManager.selectedDesignId.first()
            val companyName = settingsManager.companyName.first()
            val companyAddress = settingsManager.companyAddress.first()
            val companyCity = settingsManager.companyCity.first()
            val footerText = settingsManager.footerText.first()
            val printerMacAddress = settingsManager.printerMacAddress.first()
            val logoPath = settingsManager.invoiceLogoPath.first()

            // --- LOGIKA LOAD LOGO MANDIRI ---
            var logoBitmap: Bitmap? = null
            // An empty path means no logo; a path to a missing file, or a file that decodeFile
            // cannot read (returns null), also leaves logoBitmap null, so the preview and printer
            // get no logo.
            if (logoPath.isNotEmpty()) {
                val file = File(logoPath)
                if (file.exists()) {
                    val rawBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    // Terapkan fix latar belakang putih
                    logoBitmap = rawBitmap?.let { getWhiteBackgroundBitmap(it) }
                }
            }
            // Panggil Generator Receipt
            val receiptText = buildReceiptTextFromGenerator(
                data = data,
                designId = designId,
                paperSize = paperSize,
                coName = companyName,
                coAddr = companyAddress,
                coCity = companyCity,
                footer = footerText
            )

            // Logs the full receipt text at info level each time the print button is used.
            Log.i("RECEIPT_TEXT", "Receipt Text: ${receiptText}")

            // The dialog must be shown on the main thread; its confirm callback reuses the same
            // text, bitmap and MAC address read above, so settings changed after this point are
            // not picked up.
            withContext(Dispatchers.Main) {
                ReceiptDialogHelper.showPreview(this@SalesDetailActivity, receiptText, logoBitmap) {
                    executePrinting(printerMacAddress, receiptText, logoBitmap)
                }
            }

        }
    }

    // Fungsi ini yang membedakan Struktur Data
    private fun buildReceiptTextFromGenerator(
        data: OrderDetailData,
        designId: Int,
        paperSize: Int,
        coName: String,
        coAddr: String,
        coCity: String,
        footer: String
    ): String {

        // --- KONVERSI 1: Mapping Items ---
        val cartItems = data.items.map { detail ->
            val product = ProductInventory(
                detail.product_id,
                detail.product_name,
                detail.price,
                detail.price,
                detail.price,
                detail.price,
                detail.departement_id,
                detail.departement_name,
                detail.division_id,
                detail.division_name,
                unit = detail.unit
            )
            // Each order line becomes one CartItem carrying the line's own price, with qty
            // converted to Int.
            CartItem(product = product, price = detail.price, qty = detail.qty.toInt())
        }

        // --- KONVERSI 2: Mapping Payment ---
        val paymentMap = if (designId != 1) data.payments?.firstOrNull()?.amount ?: 0.0 else 0.0

        // --- PEMANGGILAN ---
        val dp1 = if (designId != 1) data.payments?.firstOrNull()?.amount ?: 0.0 else 0.0

        // For designId 1 both payment arguments are 0.0; for any other design both take the first
        // payment's amount, or 0.0 when payments is null or empty. Example: design 2 with a first
        // payment of 50000 gives payAmount 50000 and change 50000.
        return ReceiptGenerator.buildRealReceipt(
            designId = designId,
            paperSize = paperSize,
            salesId = data.header.salesid,
            items = cartItems,
            diskon = data.header.discount_value,
            total = data.header.grand_total,
            coName = coName,
            coAddr = coAddr,
            coCity = coCity,
            payAmount = paymentMap,
            change = dp1,
            kasir = username,
            pelanggan = data.header.customer.name,
            footerText = footer
        )
    }

    /**
     * Draws the logo at the origin of a new ARGB_8888 bitmap of the same size that was first
     * filled white, so transparent pixels come out white.
     */
    private fun getWhiteBackgroundBitmap(originalBitmap: Bitmap): Bitmap {
        // 1. Buat Bitmap kosong
        val newBitmap = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)

        // 2. Buat Canvas untuk bitmap baru
        val canvas = Canvas(newBitmap)

        // 3. Gambar background putih penuh
        canvas.drawColor(Color.WHITE)

        // 4. Gambar logo (PNG) di atasnya
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        return newBitmap
    }

    /**
     * The first toast is shown on the main thread before the IO work starts. The print call runs
     * on IO, and its Success or Error result is shown as a toast on Main. Any exception thrown by
     * the call is caught and shown as "Error Printer". The job belongs to lifecycleScope, so it is
     * cancelled if the activity is destroyed.
     */
    private fun executePrinting(macAddress: String, textToPrint: String, logoBitmap: Bitmap?) {
        Toast.makeText(this, "Menyambungkan ke Printer...", Toast.LENGTH_SHORT).show()
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Panggil Manager
                val result = BluetoothPrinterManager.printTextWithLogo(this@SalesDetailActivity, macAddress, textToPrint, logoBitmap)
                withContext(Dispatchers.Main) {
                    when (result) {
                        is BluetoothPrinterManager.PrintResult.Success -> Toast.makeText(this@SalesDetailActivity, result.message, Toast.LENGTH_SHORT).show()
                        is BluetoothPrinterManager.PrintResult.Error -> Toast.makeText(this@SalesDetailActivity, result.errorMessage, Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) { Toast.makeText(this@SalesDetailActivity, "Error Printer: ${e.message}", Toast.LENGTH_LONG).show() }
            }
        }
    }

    /**
     * Sets a title from the intent flag; handleRoleAndKind can later replace it with "Detail
     * Retur".
     */
    private fun setHeaderTitle() {
        if (isSalesOrder) {
            binding.tvHeaderTitle.text = "Order Detail"
        } else {
            binding.tvHeaderTitle.text = "Penjualan Detail"
        }
    }

    private fun setupRecyclerViews() {
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        binding.rvItems.adapter = itemAdapter
        binding.rvPayments.layoutManager = LinearLayoutManager(this)
        binding.rvPayments.adapter = paymentAdapter
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops when the activity drops below STARTED and starts again when it
            // returns, so the current state is applied again on each return.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collectLatest { state ->
                    when (state) {
                        is SalesDetailViewModel.UiState.Loading -> {
                            binding.progressBar.visibility = View.VISIBLE
                            // The content is hidden while loading so stale or empty fields are not
                            // shown.
                            binding.scrollContent.visibility = View.GONE
                        }
                        is SalesDetailViewModel.UiState.Success -> {
                            binding.progressBar.visibility = View.GONE
                            binding.scrollContent.visibility = View.VISIBLE
                            orderData = state.data
                            updateUI(state.data)
                        }
                        is SalesDetailViewModel.UiState.Error -> {
                            // The content's visibility is left as it is here, so an error that
                            // follows Loading leaves the screen showing only the toast.
                            binding.progressBar.visibility = View.GONE
                            Toast.makeText(this@SalesDetailActivity, state.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    private fun updateUI(data: OrderDetailData) {
        val h = data.header

        binding.tvInvoiceNo.text = "#${h.salesid}"
        binding.tvDateTime.text = "${h.salesdate} | ${h.salestime}"

        // 3. Customer & Salesman
        binding.tvCustomer.text = h.customer.name
        // Address and salesman name fall back to "-" when they are null.
        binding.tvAddrees.text = h.customer.address ?: "-"
        binding.tvSalesman.text = h.salesman.name ?: "-"

        // 4. Lists
        itemAdapter.submitList(data.items)
        paymentAdapter.submitList(data.payments)

        // 5. Financial Footer
        binding.tvSubTotal.text = h.grand_total.toRupiah().replace("Rp", "Rp ")
        // A null discount counts as 0.0. The replace adds a space after every "Rp" that toRupiah
        // produces.
        binding.tvDiskon.text = (h.discount_value ?: 0.0).toRupiah().replace("Rp", "Rp ")

        // Grand Total = grand_total - Discount
        val finalTotal = (h.grand_total) - (h.discount_value ?: 0.0)

        // Example: grand_total 100000 and discount_value 10000 show 90000 here, while the subtotal
        // field shows 100000.
        binding.tvGrandTotal.text = finalTotal.toRupiah().replace("Rp", "Rp ")

        // 6. Sisa Tagihan
        binding.tvRemainingBalance.text = h.remaining_balance.toRupiah().replace("Rp", "Rp ")

        // 7. Role & Kind Logic
        handleRoleAndKind(h)

    }

    /**
     * For non-admins only the return button is hidden, and the print button keeps its layout
     * visibility. For admins, kind 1 hides both buttons and turns the grand total red. Any other
     * kind shows both buttons again.
     */
    private fun handleRoleAndKind(header: OrderHeader) {
        // --- 1. Tentukan Visibilitas Tombol berdasarkan Role ---
        if (userRole != "admin") {
            // Sembunyikan tombol retur untuk non-admin
            binding.btnCreateReturn.visibility = View.GONE
        } else {
            // Logika Spesifik Admin berdasarkan 'kind'
            if (header.kind == 1) {
                // Jika ini adalah detail RETUR
                binding.tvHeaderTitle.text = "Detail Retur"

                // 1. Sembunyikan tombol Buat Retur
                binding.btnCreateReturn.visibility = View.GONE

                // 2. Sembunyikan tombol Print
                binding.btnPrint.visibility = View.GONE

                // 3. Ganti warna teks Grand Total jadi Merah untuk indikasi refund
                binding.tvGrandTotal.setTextColor(Color.RED)

            } else {
                // Jika ini adalah detail PENJUALAN biasa
                binding.btnCreateReturn.visibility = View.VISIBLE
                binding.btnPrint.visibility = View.VISIBLE
            }
        }

        // --- 2. Set Action ---
        binding.btnCreateReturn.setOnClickListener {
            // The listener is set for every role and is replaced on each Success; it only fires
            // while the button is visible, which is only for admins viewing a kind other than 1.
            Toast.makeText(this, "Membuka Form Retur untuk Invoice ${header.salesid}...", Toast.LENGTH_SHORT).show()
            // The return screen gets this invoice's salesid under EXTRA_SALES_ID_REF.
            val intent = Intent(this, CreateReturnActivity::class.java).apply {
                putExtra("EXTRA_SALES_ID_REF", header.salesid)
            }
            startActivity(intent)
        }
    }
}
