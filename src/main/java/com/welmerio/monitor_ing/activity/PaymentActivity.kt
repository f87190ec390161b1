/*
 * Runs the payment step of a sale. It reads the customer, totals, discount and a Gson-encoded cart
 * from the launching Intent, shows the totals, loads payment types from the API into a dropdown,
 * and checks the entered amount as it changes: against the grand total for cash sales, or against
 * the credit limit for tempo sales. Submitting goes through a confirmation dialog, then builds a
 * StoreSaleRequest from the cart and the current form state and sends it on an IO coroutine,
 * handing the result back on the main thread. Receipts are built from KasirSettingsManager values
 * and an optional logo flattened onto white, then previewed or printed.
 */
package com.welmerio.monitor_ing.activity

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope

import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.databinding.ActivityPaymentBinding
import com.welmerio.monitor_ing.models.CartItem
import com.welmerio.monitor_ing.models.SaleDetailRequest
import com.welmerio.monitor_ing.models.StoreSaleRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.KasirSettingsManager
import com.welmerio.monitor_ing.utils.ReceiptGenerator
import com.welmerio.monitor_ing.utils.toRupiah

import java.io.File
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.ceil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

import unnamed.PaymentTypeData
import unnamed.SessionManager

class PaymentActivity : AppCompatActivity() {

    /**
     * Valid only after onCreate inflates it; internal so other code in the module can reach the
     * views.
     */
    internal lateinit var binding: ActivityPaymentBinding
    private lateinit var apiService: ApiService
    private lateinit var settingsManager: KasirSettingsManager
    /**
     * Overwritten in onCreate with SessionManager's getUserName(). It is sent as the usercreate field
     * and printed on the receipt.
     */
    var username = "kasir"

    // Data dari Intent
    private var selectedCustomerId: String = ""
    private var selectedCustomerName: String = ""
    private var selectedDevisiId: String = ""
    private var selectedDepartementId: String = ""
    /**
     * Upper bound for the unpaid remainder of a tempo sale. It falls back to 0.0 when the extra is
     * absent, so any tempo sale that leaves a remainder above zero is then blocked by
     * calculateStatus.
     */
    private var creditLimit: Double = 0.0
    internal var subTotal: Double = 0.0
    internal var discountVal: Double = 0.0
    /**
     * Set once in onCreate as subTotal minus discountVal, e.g. 150000 - 10000 = 140000. Status
     * checks, bank-transfer auto-fill and change all use it, while the confirmation dialog
     * computes its own total from the cart lines.
     */
    private var grandTotal: Double = 0.0
    /**
     * Decoded from the EXTRA_CART_ITEMS JSON in onCreate; an empty list when nothing could be
     * decoded.
     */
    internal lateinit var cartItems: List<CartItem>
    /**
     * Positions match the dropdown entries built in setupDropdown, so a clicked position indexes
     * straight into this list.
     */
    internal val paymentMethodsList = mutableListOf<PaymentTypeData>()

    // State Pembayaran
    private var selectedPaymentTypeId: Int? = null
    /**
     * True when the chosen payment type has kind 2. In cash mode it makes updateSmartUI fill in
     * the full amount and hide the quick-cash chips. selectedPaymentTypeId stays null until
     * setupDropdown picks a method, and submitPayment refuses to send while it is null.
     */
    private var isBankTransfer: Boolean = false
    /**
     * Empty unless the sale continues a pending order; sent as salesorder_id_ref, with an empty
     * value turned into null.
     */
    private var extra_pending_id = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // enableEdgeToEdge lets content draw under the system bars, so the root is padded by their
        // insets to keep views clear of them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        apiService = ApiClient.getClient(this).create(ApiService::class.java)
        username = SessionManager(this).getUserName()
        // Tangkap Data Intent
        selectedCustomerId = intent.getStringExtra("EXTRA_CUSTOMER_ID") ?: ""
        selectedCustomerName = intent.getStringExtra("EXTRA_CUSTOMER_NAME") ?: ""
        selectedDevisiId = intent.getStringExtra("EXTRA_DIVISI_ID") ?: ""
        selectedDepartementId = intent.getStringExtra("EXTRA_DEPARTEMENT_ID") ?: ""
        creditLimit = intent.getDoubleExtra("EXTRA_CREDITLIMIT_ID", 0.0)
        subTotal = intent.getDoubleExtra("EXTRA_SUBTOTAL", 0.0)
        discountVal = intent.getDoubleExtra("EXTRA_DISCOUNT_VALUE", 0.0)
        grandTotal = subTotal - discountVal
        settingsManager = KasirSettingsManager(this)
        extra_pending_id = intent.getStringExtra("EXTRA_PENDING_ORDER_ID") ?: ""

        val json = intent.getStringExtra("EXTRA_CART_ITEMS")
        // A missing extra makes fromJson return null, which falls back to an empty list;
        // submitPayment later stops on an empty cart.
        cartItems = Gson().fromJson(json, object : TypeToken<List<CartItem>>() {}.type) ?: emptyList()

        // Views and listeners are wired before the network request starts, because its result
        // arrives later and updates these same views.
        setupUI()
        setupUX()
        fetchPaymentMethodsFromApi() 

    }

    private fun setupUI() {
        binding.tvSummarySubtotal.text = "Subtotal: ${formatRupiah(subTotal)}"
        binding.tvSummaryDiscount.text = "Diskon: -${formatRupiah(discountVal)}"
        binding.tvGrandTotal.text = formatRupiah(grandTotal)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * The request runs on IO and switches to Main before touching any view, for both the response
     * and any exception. Launching in lifecycleScope cancels the job when the activity is
     * destroyed.
     */
    private fun fetchPaymentMethodsFromApi() {

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getPaymentTypes()

                withContext(Dispatchers.Main) {
                    handlePaymentMethodsResponse(response)
                }
            } catch (e: Exception) {

                withContext(Dispatchers.Main) {
                    reportConnectionError(e)
                }
            }
        }
    }


    /**
     * Reads paymentMethodsList, which must already be filled. The first entry is pre-selected so a
     * payment type id exists even if the user never opens the list; with an empty list the id
     * stays null.
     */
    internal fun setupDropdown() {
        val paymentNames = paymentMethodsList.map { it.name }.toTypedArray()

        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, paymentNames)
        binding.actvPaymentMethod.setAdapter(adapter)

        if (paymentMethodsList.isNotEmpty()) {
            val firstMethod = paymentMethodsList.first()
            binding.actvPaymentMethod.setText(firstMethod.name, false)

            selectedPaymentTypeId = firstMethod.id.toInt()
            isBankTransfer = firstMethod.kind == 2 // Bank Transfer
        }

        binding.actvPaymentMethod.setOnItemClickListener { _, _, position, _ ->
            val selectedMethod = paymentMethodsList[position]

            selectedPaymentTypeId = selectedMethod.id.toInt()
            isBankTransfer = selectedMethod.kind == 2

            updateSmartUI()
        }

        // Applies the mode-dependent visibility and auto-fill for the pre-selected method right
        // away, not only after a click.
        updateSmartUI()
    }
    private fun setupUX() {
        // Jenis Transaksi
        binding.rgSalesType.setOnCheckedChangeListener { _, _ -> updateSmartUI() }

        // Listener Input
        binding.etPayAmount.addTextChangedListener(object : android.text.TextWatcher {
            // Fires on every edit, including setText from the chips and the bank-transfer
            // auto-fill, so the status line and submit button always follow the field.
            override fun afterTextChanged(s: android.text.Editable?) { calculateStatus() }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Quick Chips Logic
        binding.chipPas.setOnClickListener {
            // Rounding up keeps the amount at or above the total, so the field holds a plain whole
            // number that calculateStatus parses back.
            binding.etPayAmount.setText(ceil(grandTotal).toLong().toString())
            // Moves the cursor to the end of the new text so further typing appends to it.
            binding.etPayAmount.setSelection(binding.etPayAmount.text?.length ?: 0)
        }
        // Each chip adds its value to what is already entered rather than replacing it.
        binding.chip20k.setOnClickListener { addMoney(20000.0) }
        binding.chip50k.setOnClickListener { addMoney(50000.0) }
        binding.chip100k.setOnClickListener { addMoney(100000.0) }

        // Tombol Proses
        binding.btnSubmitPayment.setOnClickListener {
            showConfirmationDialog(discountVal)
        }

        binding.tvActiveCustomerName.text = selectedCustomerName
    }

    /**
     * Treats blank or unparsable text as 0, e.g. 35000 followed by the 50k chip gives 85000. The
     * sum is cut to a Long so the field always holds a whole number.
     */
    private fun addMoney(amount: Double) {
        val current = binding.etPayAmount.text.toString().toDoubleOrNull() ?: 0.0
        binding.etPayAmount.setText((current + amount).toLong().toString())
        binding.etPayAmount.setSelection(binding.etPayAmount.text?.length ?: 0)
    }



    /**
     * The pay field stays visible in both modes; only its hint, the due-days field and the chips
     * change. Switching mode or method runs this again.
     */
    private fun updateSmartUI() {
        val isTempo = binding.rbTempo.isChecked

        // Input selalu terlihat karena bisa digunakan untuk DP atau Bayar Tunai
        binding.layoutNominalInput.visibility = View.VISIBLE
        binding.tilPayAmount.hint = if (isTempo) "Uang Muka (DP)" else "Uang Diterima"

        if (isTempo) {
            // --- MODE TEMPO ---
            binding.tilDueDays.visibility = View.VISIBLE
            binding.scrollChips.visibility = View.VISIBLE

        } else {
            // --- MODE TUNAI ---
            binding.tilDueDays.visibility = View.GONE

            // Logika Auto-Fill untuk Bank Transfer / Online
            if (isBankTransfer) {
                // A bank transfer in cash mode always pays the rounded-up total, e.g. 140000.4
                // becomes 140001, so change is never negative. This overwrites whatever the user
                // typed each time the mode or method changes.
                binding.etPayAmount.setText(ceil(grandTotal).toLong().toString())
                binding.scrollChips.visibility = View.GONE // Sembunyikan chips uang karena sudah lunas
            } else {
                binding.scrollChips.visibility = View.VISIBLE
            }
        }
        // Called again because the tempo path sets no text, so the watcher would not refresh the
        // status there.
        calculateStatus()
    }

    /**
     * In tempo mode the remainder is grandTotal minus the down payment. With a total of 140000 and
     * a DP of 20000, the remainder is 120000: a limit of 100000 disables submit, while 150000
     * shows it as owed. In cash mode, paying 150000 shows 10000 change, and paying 100000 shows
     * 40000 short and disables submit. A blank field counts as 0.
     */
    private fun calculateStatus() {
        val payAmount = binding.etPayAmount.text.toString().toDoubleOrNull() ?: 0.0
        val isTempo = binding.rbTempo.isChecked

        if (isTempo) {
            val sisaPiutang = grandTotal - payAmount
            if (sisaPiutang > creditLimit) {
                binding.tvStatusAmount.text = "Melebihi Limit! (Kredit Limit: ${formatRupiah(creditLimit)})"
                binding.tvStatusAmount.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
                binding.btnSubmitPayment.isEnabled = false
            } else {
                // A down payment at or above the total leaves nothing owed, e.g. a DP of 140000 on
                // 140000.
                if (sisaPiutang <= 0) {
                    binding.tvStatusAmount.text = "Status: Lunas (DP Penuh)"
                    binding.tvStatusAmount.setTextColor(ContextCompat.getColor(this, R.color.md_theme_light_primary))
                    binding.btnSubmitPayment.isEnabled = true
                } else {
                    binding.tvStatusAmount.text = "Sisa Piutang: ${formatRupiah(sisaPiutang)}"
                    binding.tvStatusAmount.setTextColor(ContextCompat.getColor(this, android.R.color.holo_orange_dark))
                    binding.btnSubmitPayment.isEnabled = true
                }
            }
        } else {
            val kembalian = payAmount - grandTotal
            if (kembalian < 0) {
                binding.tvStatusAmount.text = "Uang Kurang: ${formatRupiah(abs(kembalian))}"
                binding.tvStatusAmount.setTextColor(ContextCompat.getColor(this, android.R.color.holo_red_dark))
                binding.btnSubmitPayment.isEnabled = false
            } else {
                binding.tvStatusAmount.text = "Kembalian: ${formatRupiah(kembalian)}"
                binding.tvStatusAmount.setTextColor(ContextCompat.getColor(this, R.color.md_theme_light_primary))
                binding.btnSubmitPayment.isEnabled = true
            }
        }
    }

    /**
     * Fills a fresh dialog from the cart and the current form state. The sale is sent only from
     * its Save buttons, so submit clicks always pass through here first.
     */
    private fun showConfirmationDialog(discountAmount: Double) {
        val isTempo = binding.rbTempo.isChecked
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_confirm_order_payment)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val tvConfirmCustomer = dialog.findViewById<TextView>(R.id.tvConfirmCustomer)
        val tvConfirmSubtotal = dialog.findViewById<TextView>(R.id.tvConfirmSubtotal)
        val tvConfirmDiscount = dialog.findViewById<TextView>(R.id.tvConfirmDiscount)
        val tvConfirmGrandTotal = dialog.findViewById<TextView>(R.id.tvConfirmGrandTotal)
        val llConfirmItems = dialog.findViewById<LinearLayout>(R.id.llConfirmItems)

        val tvConfirmPaymentType = dialog.findViewById<TextView>(R.id.tvConfirmPaymentType)
        val tvConfirmCashAmount = dialog.findViewById<TextView>(R.id.tvConfirmCashAmount)
        val tvLabelChangeOrDue = dialog.findViewById<TextView>(R.id.tvLabelChangeOrDue)
        val tvConfirmChangeOrDue = dialog.findViewById<TextView>(R.id.tvConfirmChangeOrDue)

        val btnConfirmCancel = dialog.findViewById<MaterialButton>(R.id.btnConfirmCancel)
        val btnConfirmSave = dialog.findViewById<MaterialButton>(R.id.btnConfirmSave)
        val btnConfirmSavePrint = dialog.findViewById<MaterialButton>(R.id.btnConfirmSavePrint)

        tvConfirmCustomer.text = selectedCustomerName

        // HITUNG ULANG TOTAL PO (Untuk Keakuratan UI Dialog)
        val totalPo = cartItems.sumOf { it.price * it.qty }
        // Subtotal here is the sum of price times qty over the cart, e.g. 2 × 15000 + 1 × 20000 =
        // 50000, minus the discount passed in.
        val finalGrandTotal = totalPo - discountAmount
        val payAmount = binding.etPayAmount.text.toString().toDoubleOrNull() ?: 0.0

        tvConfirmSubtotal.text = totalPo.toRupiah()
        tvConfirmDiscount.text = if (discountAmount > 0) "- ${discountAmount.toRupiah()}" else "Rp 0"
        tvConfirmGrandTotal.text = finalGrandTotal.toRupiah()
        tvConfirmCashAmount.text = payAmount.toRupiah()

        // Tempo shows the remaining bill and cash shows the change; both are clamped so a negative
        // value displays as Rp 0.
        if (isTempo) {
            tvConfirmPaymentType.text = "TEMPO"
            tvConfirmPaymentType.setTextColor(getColor(R.color.md_theme_light_tertiary))
            tvLabelChangeOrDue.text = "SISA TAGIHAN"
            val sisaTagihan = finalGrandTotal - payAmount
            tvConfirmChangeOrDue.text = if (sisaTagihan > 0) sisaTagihan.toRupiah() else "Rp 0"
        } else {
            tvConfirmPaymentType.text = "TUNAI"
            tvConfirmPaymentType.setTextColor(getColor(R.color.md_theme_light_primary))
            tvLabelChangeOrDue.text = "KEMBALIAN"
            val kembalian = payAmount - finalGrandTotal
            tvConfirmChangeOrDue.text = if (kembalian > 0) kembalian.toRupiah() else "Rp 0"
        }

        llConfirmItems.removeAllViews()
        // One TextView per cart line, showing the product name, then qty x price = line total.
        cartItems.forEach { cartItem ->
            val textView = TextView(this).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val lineTotal = (cartItem.price * cartItem.qty).toRupiah()
                text = "• ${cartItem.product.name}\n   ${cartItem.qty} x ${cartItem.price.toRupiah()} = $lineTotal"
                textSize = 13f
                setTextColor(getColor(R.color.md_theme_light_onSurfaceVariant))
                setPadding(0, 0, 0, 16)
            }
            llConfirmItems.addView(textView)
        }

        btnConfirmCancel.setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before submitting. Save and Save & Print differ only in the
        // isPrint flag passed on.
        btnConfirmSave.setOnClickListener { dialog.dismiss(); submitPayment(isPrint = false) }
        btnConfirmSavePrint.setOnClickListener { dialog.dismiss(); submitPayment(isPrint = true) }

        dialog.show()
    }

    private fun submitPayment(isPrint: Boolean) {
        // Stops with a toast while no payment type has been chosen, e.g. when the payment type
        // list came back empty.
        if (selectedPaymentTypeId == null) {
            Toast.makeText(this, "Pilih Bank / Kas terlebih dahulu!", Toast.LENGTH_SHORT).show()
            return
        }

        val isTempo = binding.rbTempo.isChecked
        // The sale type code is 2 for tempo and 0 for cash.
        val saleCategory = if (isTempo) 2 else 0
        val payAmount = binding.etPayAmount.text.toString().toDoubleOrNull() ?: 0.0
        // The down payment is sent only for tempo; a cash sale sends 0 here, even though the
        // amount received is still passed on for the receipt.
        val paymentPaid = if (isTempo) payAmount else 0.0
        // A blank or unparsable due-days field defaults to 30 in tempo mode; cash sales always
        // send 0.
        val creditDays = if (isTempo) binding.etDueDays.text.toString().toIntOrNull() ?: 30 else 0
        // Change exists only for a cash overpayment, e.g. 150000 paid on 140000 gives 10000.
        val changeAmount = if (!isTempo && payAmount > grandTotal) payAmount - grandTotal else 0.0

        val locale = Locale.getDefault()
        val currentDateStr = SimpleDateFormat("yyyy-MM-dd", locale).format(Date())
        // The discount percent is read from the Intent at submit time rather than stored in
        // onCreate.
        val discountPercentVal = intent.getDoubleExtra("EXTRA_DISCOUNT_PERCENT", 0.0)

        // Disabling the button keeps a second tap from sending the same sale twice while the
        // request runs.
        binding.btnSubmitPayment.isEnabled = false
        binding.btnSubmitPayment.text = "Memproses..."

        // An empty cart stops here before any request is built, and the button is enabled again.
        if (cartItems.isEmpty()) {
            Toast.makeText(this, "Data keranjang kosong!", Toast.LENGTH_SHORT).show()
            binding.btnSubmitPayment.isEnabled = true
            return
        }

        // Maps each cart line to a detail row. A missing unit becomes PCS and a missing department
        // becomes UMUM; cogs is taken from the product's price1.
        val formattedDetails = cartItems.map { item ->
            SaleDetailRequest(
                productid = item.product.sku,
                salesqty = item.qty.toDouble(),
                unit = item.product.unit ?: "PCS",
                price = item.price,
                cogs = item.product.price1, // Gunakan harga beli asli dari Produk
                departement = item.product.departement_id ?: "UMUM",
                supplier = item.product.supplier_id
            )
        }

        val request = StoreSaleRequest(
            salesdate = currentDateStr,
            salestype = saleCategory,
            customerid = selectedCustomerId,
            division = selectedDevisiId,
            usercreate = username,
            salesmanid = "",
            salespercentdisc = discountPercentVal,
            salesvaluedisc = discountVal,
            details = formattedDetails, // Kirim list detail
            salesorder_id_ref = extra_pending_id.ifEmpty { null },
            payment_type_id = selectedPaymentTypeId,
            dp_amount = paymentPaid,
            duedays = creditDays
        )

        // payAmount, changeAmount and isTempo are captured before the call, so the response
        // handler sees the values that were submitted even if the form changes meanwhile.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.storeSale(request)

                withContext(Dispatchers.Main) {
                    handleSubmitResponse(response, isPrint, payAmount, changeAmount, isTempo)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    reportSubmitError(e)
                }
            }
        }
    }

    /**
     * Reads the receipt settings, decodes the logo and builds the receipt text on IO, then shows
     * the preview on Main together with the printer MAC.
     */
    internal fun prepareAndShowReceipt(salesId: String, items: List<CartItem>, total: Double, discount: Double, payAmount: Double, changeAmount: Double, isTempo: Boolean) {

        lifecycleScope.launch(Dispatchers.IO) {
            // Ambil data pengaturan secara berurutan
            var designId = settingsManager.selectedDesignId.first()
            var paperSize = settingsManager.paperSize.first()
            var cName = settingsManager.companyName.first()
            var cAddr = settingsManager.companyAddress.first()
            var cCity = settingsManager.companyCity.first()
            var footer = settingsManager.footerText.first()
            val mac = settingsManager.printerMacAddress.first()
            val invoiceLogoPath = settingsManager.invoiceLogoPath.first()

            var invoiceLogoBmp: Bitmap? = null
            // An empty path, a missing file or an undecodable image simply leaves the receipt without a logo.
            if (invoiceLogoPath.isNotEmpty()) {
                val imgFile = File(invoiceLogoPath)
                if (imgFile.exists()) {
                    val bmp: Bitmap? = BitmapFactory.decodeFile(imgFile.absolutePath)
                    if (bmp != null) invoiceLogoBmp = getWhiteBackgroundBitmap(bmp)
                }
            }

            // Bangun teks struk di thread latar belakang
            val printText = ReceiptGenerator.buildRealReceipt(
                designId, paperSize, salesId, items, discount, total, cName, cAddr, cCity,
                payAmount, changeAmount, username, selectedCustomerName, footer, sales = true, tempo = isTempo
            )

            // Tampilkan struk di thread utama
            withContext(Dispatchers.Main) {
                // Only the view work runs on Main; the text and bitmap are already prepared.
                showReceiptPreview(
                    receiptText = printText,
                    logoBitmap = invoiceLogoBmp,
                    macAddress = mac
                )
            }
        }
    }

    /**
     * The toast is shown on the calling thread before the coroutine starts. The logo is read again
     * from settings on every print instead of reusing the preview's bitmap.
     */
    internal fun executePrinting(macAddress: String, textToPrint: String) {
        Toast.makeText(this, "Menyambungkan ke Printer...", Toast.LENGTH_SHORT).show()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val invoiceLogoPath = settingsManager.invoiceLogoPath.first()
                var invoiceLogoBmp: Bitmap? = null
                if (invoiceLogoPath.isNotEmpty()) {
                    val imgFile = File(invoiceLogoPath)
                    if (imgFile.exists()) {
                        val bmp = BitmapFactory.decodeFile(imgFile.absolutePath)
                        invoiceLogoBmp = getWhiteBackgroundBitmap(bmp)
                    }
                }

                // Printing is started on Main with the freshly prepared logo.
                withContext(Dispatchers.Main) {
                    printWithLogo(
                        macAddress = macAddress,
                        textToPrint = textToPrint,
                        logoBitmap = invoiceLogoBmp
                    )
                }

            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    // Any exception while loading settings or the logo, or while starting the
                    // print, ends up here on Main.
                    reportPrintError(e)
                }
            }
        }
    }

    /**
     * Returns a same-size ARGB_8888 copy filled with white and then drawn over with the original
     * at 0,0, so transparent pixels come out white. The original bitmap is left unchanged.
     */
    private fun getWhiteBackgroundBitmap(originalBitmap: Bitmap): Bitmap {
        val width = originalBitmap.width
        val height = originalBitmap.height
        val newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(newBitmap)

        // Gambar background warna putih polos
        canvas.drawColor(android.graphics.Color.WHITE)

        // Gambar logo asli di atasnya
        canvas.drawBitmap(originalBitmap, 0f, 0f, null)

        return newBitmap
    }

    /**
     * Signals RESULT_OK to the activity that launched this screen and closes it.
     */
    internal fun closePaymentSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Uses the Indonesian currency format with no fraction digits, so fractions are rounded. A
     * space is inserted after the Rp symbol, e.g. Rp140.000 becomes Rp 140.000.
     */
    private fun formatRupiah(number: Double): String {
        val format = NumberFormat.getCurrencyInstance(Locale("in", "ID"))
        format.maximumFractionDigits = 0
        return format.format(number).replace("Rp", "Rp ")
    }
}
