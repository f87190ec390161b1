/*
 * Shows one sales order fetched by its id and lets the user preview it as a receipt and print it
 * on a Bluetooth printer. onCreate reads the id from the intent, wires the print button and the
 * item list, starts observing the view model's UI state and asks the view model to fetch the
 * order. Each Success state is rendered by populateData and also kept in orderData, which is the
 * only data the print button works from. Printing runs in two steps: prepareAndShowReceipt reads
 * settings, loads the logo and builds the receipt text off the main thread, then shows a preview
 * whose confirm action calls executePrinting.
 */
package com.welmerio.monitor_ing.activity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmerio.monitor_ing.adapter.OrderDetailAdapter
import com.welmerio.monitor_ing.databinding.ActivitySalesOrderDetailBinding
import com.welmerio.monitor_ing.models.CartItem
import com.welmerio.monitor_ing.models.OrderDetailData
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.BluetoothPrinterManager
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import com.welmerio.monitor_ing.utils.ReceiptDialogHelper
import com.welmerio.monitor_ing.utils.ReceiptGenerator
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.viewmodel.DetailUiState
import com.welmerio.monitor_ing.viewmodel.GenericViewModelFactory
import com.welmerio.monitor_ing.viewmodel.SalesOrderDetailViewModel
import java.io.File
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import unnamed.ProductInventory
import unnamed.SessionManager

class SalesOrderDetailActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other method touches views, so every later access relies on
     * onCreate having run first.
     */
    private lateinit var binding: ActivitySalesOrderDetailBinding

    private lateinit var settingsManager: KasirSettingsManager

    private lateinit var sessionManager: SessionManager

    // Data disimpan di sini untuk keperluan cetak
    private var orderData: OrderDetailData? = null

    private val adapter by lazy { OrderDetailAdapter() }

    /**
     * Created lazily on first access, which happens when the view model factory below first runs,
     * so the client is built with this activity as its context.
     */
    private val apiService by lazy {
        ApiClient.getClient(this).create(ApiService::class.java)
    }

    /**
     * The viewModels delegate only invokes this factory when no instance exists in the activity's
     * ViewModelStore, so a recreated activity reuses the existing view model instead of building a
     * new one.
     */
    private val viewModel: SalesOrderDetailViewModel by viewModels {
        GenericViewModelFactory(SalesOrderDetailViewModel(apiService))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        settingsManager = KasirSettingsManager(this)
        sessionManager = SessionManager(this) // Inisialisasi

        // The id is required; without it nothing below has an order to load.
        val salesId = intent.getStringExtra("EXTRA_SALES_ID")

        // A missing id ends the activity before any listener, observer or fetch is set up, and the
        // return stops the rest of onCreate from running after finish.
        if (salesId == null) {
            Toast.makeText(this, "ID Transaksi tidak ditemukan", Toast.LENGTH_SHORT).show()
            finish()
            return
        }

        // Setup Tombol Cetak
        binding.btnCetak.setOnClickListener {
            // orderData stays null until the first Success state arrives, so pressing the button
            // while loading or after an error only shows the toast.
            val data = orderData
            if (data != null) {
                prepareAndShowReceipt(data)
            } else {
                Toast.makeText(this, "Data belum siap untuk dicetak", Toast.LENGTH_SHORT).show()
            }
        }

        setupUI()
        observeData()
        viewModel.fetchOrderDetail(salesId)
    }

    /**
     * Menyiapkan data dari API agar formatnya cocok dengan ReceiptGenerator (Kasir Mode)
     * Menggunakan fungsi kalkulasi ReceiptGenerator yang sudah ada.
     */
    private fun prepareAndShowReceipt(data: OrderDetailData) {
        // Runs on the IO dispatcher because it reads several settings flows and decodes a file;
        // first() takes each setting's current value and then stops collecting.
        lifecycleScope.launch(Dispatchers.IO) {
            // 1. Ambil Pengaturan
            val paperSize = settingsManager.paperSize.first()
            val designId = settingsManager.selectedDesignId.first()
            val coName = settingsManager.companyName.first()
            val coAddr = settingsManager.companyAddress.first()
            val coCity = settingsManager.companyCity.first()
            val footer = settingsManager.footerText.first()
            val macAddress = settingsManager.printerMacAddress.first()
            val logoPath = settingsManager.invoiceLogoPath.first()

            // 2. Load Logo (Dengan Background Putih)
            var logoBitmap: Bitmap? = null
            // An empty path, a file that does not exist, or a file BitmapFactory cannot decode
            // (decodeFile returns null) all leave logoBitmap null, so the receipt is built without
            // a logo.
            if (logoPath.isNotEmpty()) {
                val imgFile = File(logoPath)
                if (imgFile.exists()) {
                    val rawBitmap = BitmapFactory.decodeFile(imgFile.absolutePath)
                    // Ganti transparansi logo dengan background putih
                    logoBitmap = rawBitmap?.let { getWhiteBackgroundBitmap(it) }
                }
            }

            // 3. Konversi Data API -> CartItem (Model Lokal Kasir)
            val cartItems = data.items.map { apiItem ->
                val fakeProduct = ProductInventory(
                    sku = apiItem.product_id,
                    name = apiItem.product_name,
                    price1 = apiItem.price, // Harga jual dari snapshot
                    price2 = apiItem.price,
                    price3 = apiItem.price,
                    stock = 0.0,
                    departement_id = apiItem.departement_id ?: "",
                    departement_name = apiItem.departement_name ?: "",
                    division_id = apiItem.division_id ?: "",
                    division_name = apiItem.division_name ?: "",
                    unit = apiItem.unit ?: "Pcs"
                )

                // Buat objek CartItem yang dibutuhkan ReceiptGenerator
                CartItem(
                    product = fakeProduct,
                    price = apiItem.price, // Harga satuan aktual saat beli
                    qty = apiItem.qty.toInt()
                )
            }

            // 4. Logika Pembayaran (Khusus Tipe Kasir/Non-Booking)
            // Untuk invoice Booking (Design ID 1), uangBayar & kembalian tidak relevan
            val isCash = designId != 1

            // Example in cash mode: a first payment of 100000 against a grand_total of 85000 gives
            // uangBayar 100000 and uangKembali 15000; a payment of 50000 gives 0 change. With
            // designId 1, both are 0 whatever the payments hold.
            val uangBayar = if (isCash) {
                // Ambil amount dari list pembayaran pertama jika ada, atau 0
                data.payments?.firstOrNull()?.amount ?: 0.0
            } else 0.0

            // Kembalian = pembayaran pertama dikurangi total, tidak pernah negatif
            val uangKembali = if (isCash) {
                (uangBayar - data.header.grand_total).coerceAtLeast(0.0)
            } else 0.0

            // 5. GENERATE TEKS STRUK (Menggunakan ReceiptGenerator)
            val receiptText = ReceiptGenerator.buildRealReceipt(
                designId = designId,
                paperSize = paperSize,
                salesId = data.header.salesid,
                items = cartItems,
                diskon = data.header.discount_value ?: 0.0,
                // The receipt takes the discount off this total itself, so it gets the lines' sum.
                total = data.items.sumOf { it.net_amount },
                coName = coName,
                coAddr = coAddr,
                coCity = coCity,
                payAmount = uangBayar,
                change = uangKembali,
                kasir = sessionManager.getUserName(), // Tampilkan Nama Kasir Asli
                pelanggan = data.header.customer.name, // Gunakan Nama dari Data API
                footerText = footer
            )

            // Showing toasts and dialogs needs the main thread, so control switches back here
            // after the text is built.
            withContext(Dispatchers.Main) {
                // A missing printer address only warns; the preview still opens, and
                // executePrinting checks the address again before printing.
                if (macAddress.isEmpty()) {
                    Toast.makeText(this@SalesOrderDetailActivity, "Printer belum diatur di Pengaturan", Toast.LENGTH_SHORT).show()
                }

                ReceiptDialogHelper.showPreview(this@SalesOrderDetailActivity, receiptText, logoBitmap) {
                    executePrinting(macAddress, receiptText, logoBitmap)
                }
            }
        }
    }

    // Helper mencetak
    fun executePrinting(macAddress: String, textToPrint: String, logoBitmap: Bitmap?) {
        // This check also guards direct callers, since the method is public and does not go
        // through prepareAndShowReceipt.
        if (macAddress.isEmpty()) {
            Toast.makeText(this, "Alamat MAC Printer kosong", Toast.LENGTH_SHORT).show()
            return
        }

        // The Bluetooth call runs on the IO dispatcher; any exception it throws is caught below
        // and shown as a long toast, so a printer failure ends in a message rather than a crash.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val result = BluetoothPrinterManager.printTextWithLogo(
                    this@SalesOrderDetailActivity, macAddress, textToPrint, logoBitmap
                )
                withContext(Dispatchers.Main) {
                    // Only Success and Error results produce a toast; any other result shows
                    // nothing.
                    when (result) {
                        is BluetoothPrinterManager.PrintResult.Success -> Toast.makeText(this@SalesOrderDetailActivity, result.message, Toast.LENGTH_SHORT).show()
                        is BluetoothPrinterManager.PrintResult.Error -> Toast.makeText(this@SalesOrderDetailActivity, result.errorMessage, Toast.LENGTH_LONG).show()
                        else -> {}
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@SalesOrderDetailActivity, "Error Printer: ${e.message}", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    // Helper Fix Logo Transparan
    private fun getWhiteBackgroundBitmap(originalBitmap: Bitmap): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        // The copy has the same size as the source, in ARGB_8888 so every pixel can hold full
        // color.
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        // White is painted first so that drawing the logo on top blends transparent and
        // semi-transparent pixels over white instead of leaving them transparent.
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)
        return newBitmap
    }

    private fun observeData() {
        // repeatOnLifecycle starts collecting when the activity reaches STARTED and cancels
        // collection when it drops below, so the UI is only updated while visible and the flow is
        // collected again on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels handling of an older state when a newer one arrives.
                viewModel.uiState.collectLatest { state ->
                    when (state) {
                        is DetailUiState.Loading -> {
                            // Loading hides both content and the bottom bar; an Error only shows a
                            // toast and changes no visibility, so the views keep whatever state
                            // the previous emission left them in.
                            binding.contentLayout.visibility = View.GONE
                            binding.layoutBottom.visibility = View.GONE
                        }
                        is DetailUiState.Success -> {
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.layoutBottom.visibility = View.VISIBLE
                            // Stored before rendering so that the print button works with exactly
                            // the data on screen.
                            orderData = state.data // Simpan data untuk dicetak
                            populateData(state.data)
                        }
                        is DetailUiState.Error -> {
                            Toast.makeText(this@SalesOrderDetailActivity, state.message, Toast.LENGTH_SHORT).show()
                        }

                        DetailUiState.Idle -> {}
                    }
                }
            }
        }
    }

    private fun setupUI() {
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The adapter is lazy, so it is created here on first use and reused by every later
        // submitList.
        binding.rvItems.layoutManager = LinearLayoutManager(this)
        binding.rvItems.adapter = adapter
    }

    private fun populateData(data: OrderDetailData) {
        val header = data.header
        val formatRp = NumberFormat.getCurrencyInstance(Locale("in", "ID")).apply { maximumFractionDigits = 0 }

        binding.tvSalesId.text = header.salesid
        binding.tvSalesDate.text = header.salesdate
        binding.tvDiscount.text = toRupiah(header.discount_value) ?: "0.0"
        binding.tvGrandTotal.text = toRupiah(header.grand_total)
        binding.tvKindBadge.text = header.kind_label.uppercase()
        binding.tvTypeBadge.text = header.salestype_label.uppercase()

        val relatedInv = header.related_sales_invoice
        // The related invoice card is shown only for kind 1 and only when the server sent a
        // related invoice; in every other case it is hidden so a card from earlier data does not
        // linger.
        if (header.kind == 1 && relatedInv != null) {
            binding.cardRelatedInvoice.visibility = View.VISIBLE
            binding.tvRelatedInvoiceId.text = relatedInv.salesid
            if (relatedInv.is_paid_in_full) {
                binding.tvPaidStatus.text = "LUNAS"
            } else {
                binding.tvPaidStatus.text = "BELUM LUNAS"
            }
        } else {
            binding.cardRelatedInvoice.visibility = View.GONE
        }

        // This counts order lines, not quantities; three lines with quantities 2, 1 and 5 show "3
        // Items".
        binding.tvItemCount.text = "${data.items.size} Items"
        adapter.submitList(data.items)

        // The subtotal is the sum of each line's net_amount, the same sum the receipt uses as its
        // total; for lines of 30000 and 20000 it shows 50000, while discount and grand total come
        // straight from the header and are not recalculated here.
        var totalItemValue = 0.0
        data.items.forEach { item ->
            totalItemValue += item.net_amount
        }

        binding.tvSubtotal.text = toRupiah(totalItemValue)
        binding.tvDiscount.text = toRupiah(header.discount_value)
        binding.tvSummaryTotal.text = toRupiah(header.grand_total)
    }
}
