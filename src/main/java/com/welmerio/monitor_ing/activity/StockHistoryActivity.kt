/*
 * Shows the stock history of one product over an optional date range. The user picks a product in
 * a bottom-sheet search dialog, either by typing a query (debounced) or by filling it with a SKU
 * returned from ScannerActivity, and picks dates in a Material range picker. Choosing a product
 * always triggers fetchHistoryData, and choosing dates triggers it only once a product is set.
 * selectedProductId, fromDate and toDate are shared by the dialog, the picker and the fetch, and
 * searchDialogBinding routes a scan result into the most recently opened dialog.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.welmerio.monitor_ing.adapter.ProductSearchAdapter
import com.welmerio.monitor_ing.adapter.StockHistoryAdapter
import com.welmerio.monitor_ing.databinding.ActivityStockHistoryBinding
import com.welmerio.monitor_ing.databinding.DialogSearchProductBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class StockHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStockHistoryBinding
    private lateinit var historyAdapter: StockHistoryAdapter
    /**
     * Holds the chosen item's sku. It is null until a product is picked in the search dialog, and
     * fetchHistoryData refuses to run while it is null.
     */
    private var selectedProductId: String? = null
    /**
     * Both dates stay null until a range is confirmed, so a fetch before that passes null for both
     * to getStockHistory.
     */
    private var fromDate: String? = null
    private var toDate: String? = null
    private lateinit var apiService: ApiService

    // Referensi binding dialog search terakhir yang dibuka (untuk update hasil scan)
    private var searchDialogBinding: DialogSearchProductBinding? = null

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val sku = result.data?.getStringExtra("SCANNED_SKU")
            // A null or empty SKU, or no dialog opened yet, leaves everything unchanged. Setting
            // the text fires the dialog's TextWatcher, so a scanned SKU goes through the same
            // debounced search as typed text.
            if (!sku.isNullOrEmpty() && searchDialogBinding != null) {
                // Isi kolom pencarian di dalam dialog dengan SKU yang discan
                searchDialogBinding!!.etSearchProduct.setText(sku)
                // Puts the cursor after the inserted SKU; a 6-character SKU puts it at index 6.
                searchDialogBinding!!.etSearchProduct.setSelection(sku.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the click listeners below can trigger a search or a fetch.
        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        setupToolbar()
        setupRecyclerView()

        binding.btnSelectProduct.setOnClickListener { showSearchProductDialog() }
        binding.btnSelectDate.setOnClickListener { showDateRangePicker() }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        historyAdapter = StockHistoryAdapter(emptyList())
        binding.rvHistory.apply {
            layoutManager = LinearLayoutManager(this@StockHistoryActivity)
            adapter = historyAdapter
        }
    }

    private fun showSearchProductDialog() {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DialogSearchProductBinding.inflate(layoutInflater)

        // Simpan referensi binding agar hasil scan bisa diisikan ke dialog
        searchDialogBinding = dialogBinding

        dialog.setContentView(dialogBinding.root)

        // Adapter Hasil Pencarian
        val searchAdapter = ProductSearchAdapter(emptyList()) { item ->
            // Callback saat produk dipilih
            selectedProductId = item.sku
            binding.btnSelectProduct.text = "Produk: ${item.name}"
            dialog.dismiss()
            // Fetches at once with whatever dates are currently set, which may be none.
            fetchHistoryData()
        }

        dialogBinding.rvSearchProduct.layoutManager = LinearLayoutManager(this)
        dialogBinding.rvSearchProduct.adapter = searchAdapter

        // Listener tombol scan
        dialogBinding.btnScan.setOnClickListener {
            val intent = Intent(this, ScannerActivity::class.java)
            scanLauncher.launch(intent)
        }

        // Logic Search Debounce
        var searchJob: Job? = null
        dialogBinding.etSearchProduct.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Cancelling the earlier job means only the last change within 500 ms reaches the
                // API: typing "ab" then "abc" within half a second cancels the "ab" request during
                // its delay.
                searchJob?.cancel()
                // Queries shorter than two characters clear the list instead of searching, so
                // typing just "a" shows nothing.
                if (query.length >= 2) {
                    searchJob = lifecycleScope.launch {
                        delay(500)
                        try {
                            val response = apiService.getProducts(query)
                            if (response.isSuccessful) {
                                // A failed response leaves the previous results in place, and an
                                // exception is only printed.
                                searchAdapter.updateData(response.body()?.data ?: emptyList())
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                } else {
                    searchAdapter.updateData(emptyList())
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        dialog.show()
    }

    private fun fetchHistoryData() {
        if (selectedProductId == null) {
            Toast.makeText(this, "Silakan pilih produk terlebih dahulu", Toast.LENGTH_SHORT).show()
            return
        }

        binding.loading.visibility = View.VISIBLE
        // Hides the old empty message before each fetch; it is shown again only if the new result
        // is empty.
        binding.tvEmpty.visibility = View.GONE

        lifecycleScope.launch {
            try {
                val response = apiService.getStockHistory(selectedProductId!!, fromDate, toDate)
                if (response.isSuccessful) {
                    val data = response.body()?.data ?: emptyList()
                    // Replaced even with an empty list, so rows from the previous product or range
                    // are cleared.
                    historyAdapter.updateData(data)

                    if (data.isEmpty()) {
                        binding.tvEmpty.text = "Tidak ada transaksi untuk periode & produk ini."
                        binding.tvEmpty.visibility = View.VISIBLE
                    }
                } else {
                    Toast.makeText(this@StockHistoryActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@StockHistoryActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs after success, an HTTP failure or an exception, so the spinner never stays
                // visible.
                binding.loading.visibility = View.GONE
            }
        }
    }

    private fun showDateRangePicker() {
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Pilih Rentang Tanggal")
            .build()

        // The selection holds UTC-midnight millisecond values. Formatting in UTC keeps the picked
        // calendar day, so 0L becomes "1970-01-01" whatever the device time zone.
        picker.addOnPositiveButtonClickListener { selection ->
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")

            fromDate = sdf.format(Date(selection.first))
            toDate = sdf.format(Date(selection.second))

            binding.btnSelectDate.text = "$fromDate s/d $toDate"

            // Without a product, the dates are only stored and apply to the next product fetch.
            if (selectedProductId != null) {
                fetchHistoryData()
            }
        }
        picker.show(supportFragmentManager, "DATE_RANGE_PICKER")
    }
}
