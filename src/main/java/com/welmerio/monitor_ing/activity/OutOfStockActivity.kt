/*
 * Shows a searchable list of low-stock products fetched from the API. It also fills the search box
 * from a scanner screen, opens a detail sheet per product, and exports the rows on screen to a CSV
 * file. The fetch stores the full result in originalList, then calls applySearch, which derives
 * filteredList and swaps in a new adapter. Typing and scan results share that path, because
 * setText fires the text watcher's afterTextChanged. Export reads filteredList, so the file holds
 * exactly what the list shows.
 */
package com.welmerio.monitor_ing.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmerio.monitor_ing.adapter.ProductAdapter
import com.welmerio.monitor_ing.databinding.ActivityOutOfStockBinding
import com.welmerio.monitor_ing.databinding.LayoutBottomSheetDetailBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.launch
import unnamed.ProductInventory
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OutOfStockActivity : AppCompatActivity() {

    private lateinit var binding: ActivityOutOfStockBinding
    private lateinit var apiService: ApiService
    private lateinit var adapter: ProductAdapter

    /**
     * originalList keeps the last API result unchanged. filteredList is always rebuilt from it by
     * applySearch, and both the adapter and the export read filteredList.
     */
    private var originalList = emptyList<ProductInventory>()
    private var filteredList = emptyList<ProductInventory>()


    /**
     * Registered as a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires. A cancelled scan, or a missing or empty extra, leaves the
     * search box untouched.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            if (!scannedSku.isNullOrEmpty()) {
                binding.etSearch.setText(scannedSku)
                // Moves the cursor to the end of the inserted SKU so further typing appends to it.
                binding.etSearch.setSelection(scannedSku.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOutOfStockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        setupToolbar()
        setupRecyclerView()
        setupSearch()

        binding.btnExport.setOnClickListener {
            exportDataToCSV()
        }

        binding.btnScan.setOnClickListener {
            val intent = Intent(this, ScannerActivity::class.java)
            scanLauncher.launch(intent)
        }
        // Runs after the setup calls because its result path uses the adapter and search box
        // created above.
        loadDataFromApi()
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupRecyclerView() {
        binding.rvOutOfStock.layoutManager = LinearLayoutManager(this)

        // Starts with the empty filteredList. Later loads and searches replace this adapter with a
        // new one instead of updating it in place.
        adapter = ProductAdapter(filteredList, true) { product ->
            showBottomSheetDetail(product)
        }
        binding.rvOutOfStock.adapter = adapter
    }

    private fun loadDataFromApi() {
        // lifecycleScope runs on the main thread, so the toasts and list updates here may touch
        // views. It cancels the request when the activity is destroyed.
        lifecycleScope.launch {
            try {
                val response = apiService.getLowStockAlert()

                if (response.isSuccessful) {
                    val body = response.body()

                    // A null body or null data becomes an empty list, which clears the view and
                    // triggers the all-safe toast below.
                    val dataList = body?.data ?: emptyList()

                    originalList = dataList
                    // A query already in the search box keeps filtering the new list.
                    applySearch(binding.etSearch.text.toString())

                    if (dataList.isEmpty()) {
                        Toast.makeText(this@OutOfStockActivity, "Semua stok produk aman!", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A non-successful response leaves originalList and the shown rows as they
                    // were.
                    Toast.makeText(this@OutOfStockActivity, "Gagal mengambil data: ${response.message()}", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@OutOfStockActivity, "Terjadi kesalahan koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                applySearch(s.toString())
            }
        })
    }

    private fun applySearch(text: String) {
        // For example, "  AbC " becomes "abc" and matches any product whose name or SKU contains
        // "abc" in any case. A blank query shows the full list.
        val query = text.trim().lowercase()
        filteredList = if (query.isEmpty()) {
            originalList
        } else {
            originalList.filter { product ->
                product.name.lowercase().contains(query) ||
                        product.sku.lowercase().contains(query)
            }
        }
        updateAdapterData()
    }

    private fun updateAdapterData() {
        adapter = ProductAdapter(filteredList, true) { product ->
            showBottomSheetDetail(product)
        }
        binding.rvOutOfStock.adapter = adapter
    }

    @SuppressLint("SetTextI18n")
    private fun showBottomSheetDetail(product: ProductInventory) {
        val dialog = BottomSheetDialog(this)
        val sheetBinding = LayoutBottomSheetDetailBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)

        sheetBinding.bsProductName.text = product.name
        sheetBinding.bsProductSku.text = "SKU: ${product.sku}"
        // The price is printed as stored, with no digit grouping or currency formatting.
        sheetBinding.bsProductPrice.text = "Rp ${product.price1}"

        sheetBinding.bsBtnRestock.setOnClickListener {
            dialog.dismiss()
            Toast.makeText(this, "Aksi restock untuk ${product.sku}", Toast.LENGTH_SHORT).show()

        }

        dialog.show()
    }

    private fun exportDataToCSV() {
        // An empty filtered result returns before any file is created, including when a search
        // matches nothing.
        if (filteredList.isEmpty()) {
            Toast.makeText(this, "Tidak ada data untuk diexport", Toast.LENGTH_SHORT).show()
            return
        }

        try {
            // The name has one-second precision, so a second export within the same second reuses
            // the name and FileWriter overwrites that file.
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val fileName = "Export_OutOfStock_$timeStamp.csv"

            // This is the app-specific Documents folder on external storage.
            val file = File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), fileName)
            // use closes the writer even if a write throws.
            FileWriter(file).use { writer ->

                writer.append("SKU,Nama Produk,Harga,Sisa Stok\n")

                for (product in filteredList) {
                    // Only the name is quoted, with inner quotes doubled as CSV expects: 5" Pipe
                    // is written as "5"" Pipe". SKU, price and stock are written bare.
                    val line = "${product.sku},\"${product.name.replace("\"", "\"\"")}\",${product.price1},${product.stock}\n"
                    writer.append(line)
                }

                writer.flush()
            }

            Toast.makeText(this, "Berhasil export:\n${file.absolutePath}", Toast.LENGTH_LONG).show()

        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Gagal export data: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
}
