/*
 * Builds a stock-transfer form from four inputs: a date, a source division and department, a
 * destination division and department, and a list of products. The division and department
 * dropdowns are filled from the API. Products are found by text search or by a scan, and saving
 * posts the whole transfer. Picking a division loads that division's departments. The chosen IDs
 * sit in four nullable fields, which control whether items can be added and whether the form can
 * be saved. selectedItems is shared by the list adapter, the search sheet and the request body, so
 * each change to it is paired with an adapter notification. Saving runs through showConfirmDialog,
 * which validates the form, and then submitMoving, which posts it and closes the screen on
 * success.
 */
package com.welmerio.monitor_ing.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmerio.monitor_ing.adapter.MovingAdapter
import com.welmerio.monitor_ing.adapter.ProductSearchAdapter
import com.welmerio.monitor_ing.databinding.ActivityStockMovingBinding
import com.welmerio.monitor_ing.databinding.DialogSearchProductBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.ScannerManager
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DivisionModel
import unnamed.MovingDetailRequest
import unnamed.MovingRequest
import unnamed.SessionManager

class StockMovingActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStockMovingBinding
    /**
     * Created in onCreate before any loader or listener can use it.
     */
    internal lateinit var apiService: ApiService
    private lateinit var adapter: MovingAdapter

    /**
     * Backs MovingAdapter and becomes the request details; edits replace elements in place, so the
     * adapter and the request always see this same list instance.
     */
    private val selectedItems = mutableListOf<MovingDetailRequest>()
    /**
     * Dropdown positions index straight into this list, so it must keep the same order as the
     * names handed to the dropdown adapter.
     */
    private var divisions = listOf<DivisionModel>()

    // ID Pilihan
    internal var fromDivId: String? = null
    /**
     * A department ID is reset to null whenever its division changes, and a null department blocks
     * both adding items and saving.
     */
    internal var fromDeptId: String? = null
    private var toDivId: String? = null
    private var toDeptId: String? = null

    /**
     * Holds the binding of the most recently opened search sheet, or null before one is opened;
     * the scanner callback writes into it.
     */
    private var searchDialogBinding: DialogSearchProductBinding? = null

    // 1. Inisialisasi ScannerManager
    private val scannerManager = ScannerManager(this) { sku ->
        searchDialogBinding?.let {
            // Setting the text fires the search field's TextWatcher, so a scan starts the same
            // debounced product search as typing; the cursor then moves to the end.
            it.etSearchProduct.setText(sku)
            it.etSearchProduct.setSelection(sku.length)
        }
        Toast.makeText(this, "SKU: $sku", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockMovingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before loadInitialData, which calls the API immediately.
        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        setupToolbar()
        setupDatePicker()
        setupRecyclerView()
        loadInitialData()

        // 2. Listeners Utama
        binding.btnAddItem.setOnClickListener {
            // Only department IDs are checked, since a department can only be chosen after its
            // division has loaded its list.
            if (fromDeptId == null || toDeptId == null) {
                Toast.makeText(this, "Pilih Gudang Asal & Tujuan dulu!", Toast.LENGTH_SHORT).show()
            } else {
                showSearchProductDialog()
            }
        }

        binding.fabSave.setOnClickListener { showConfirmDialog() }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupDatePicker() {
        val calendar = Calendar.getInstance()
        // Locale.US keeps ASCII digits whatever the device locale; this string is sent unchanged
        // as transdate.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        binding.etDate.setText(sdf.format(calendar.time))
        binding.etDate.setOnClickListener {
            // The picker always opens on today, because calendar is captured once and never
            // updated. The month m is zero-based, as Calendar.set expects, so m=0 is formatted as
            // -01-.
            DatePickerDialog(this, { _, y, m, d ->
                val selected = Calendar.getInstance()
                selected.set(y, m, d)
                binding.etDate.setText(sdf.format(selected.time))
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

    private fun loadInitialData() {
        lifecycleScope.launch {
            try {
                val response = apiService.getDivisions()
                if (response.isSuccessful) {
                    // A successful response with a null body gives an empty list and therefore
                    // empty dropdowns.
                    divisions = response.body()?.data ?: emptyList()
                    setupDivisionDropdowns()
                } else {
                    Toast.makeText(this@StockMovingActivity, "Gagal mengambil divisi", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@StockMovingActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupDivisionDropdowns() {
        // Both dropdowns share one adapter built from descriptions, so position n maps to
        // divisions[n] in either one.
        val divNames = divisions.map { it.description }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, divNames)

        binding.actvFromDivision.setAdapter(adapter)
        binding.actvFromDivision.setOnItemClickListener { _, _, position, _ ->
            fromDivId = divisions[position].id
            // Nulling the ID keeps a department from the previous division from being submitted;
            // passing false to setText clears the text without opening the suggestion popup.
            fromDeptId = null
            binding.actvFromDept.setText("", false)
            loadDepartements(fromDivId!!, isFrom = true)
        }

        binding.actvToDivision.setAdapter(adapter)
        binding.actvToDivision.setOnItemClickListener { _, _, position, _ ->
            toDivId = divisions[position].id
            toDeptId = null
            binding.actvToDept.setText("", false)
            loadDepartements(toDivId!!, isFrom = false)
        }
    }

    /**
     * Replaces the adapter and click listener of either the source or the destination department
     * dropdown. deptList is captured by the listener, so a picked position resolves against the
     * same list that produced the names.
     */
    private fun loadDepartements(divId: String, isFrom: Boolean) {
        lifecycleScope.launch {
            try {
                val response = apiService.getDepartements(divId)
                if (response.isSuccessful) {
                    val deptList = response.body()?.data ?: emptyList()
                    val names = deptList.map { it.name }
                    val adapter = ArrayAdapter(this@StockMovingActivity, android.R.layout.simple_list_item_1, names)
                    if (isFrom) {
                        binding.actvFromDept.setAdapter(adapter)
                        binding.actvFromDept.setOnItemClickListener { _, _, pos, _ -> fromDeptId = deptList[pos].id }
                    } else {
                        binding.actvToDept.setAdapter(adapter)
                        binding.actvToDept.setOnItemClickListener { _, _, pos, _ -> toDeptId = deptList[pos].id }
                    }
                } else {
                    Toast.makeText(this@StockMovingActivity, "Gagal mengambil departemen", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@StockMovingActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupRecyclerView() {
        // On delete, notifyItemRangeChanged from pos onward rebinds the later rows so their
        // positions shift down. For example, removing index 1 of 4 leaves 3 items and rebinds rows
        // 1 and 2. A quantity change swaps in a copy with the new qty and sends no notification.
        adapter = MovingAdapter(
            items = selectedItems,
            onDelete = { pos ->
                selectedItems.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                adapter.notifyItemRangeChanged(pos, selectedItems.size)
            },
            onQtyChange = { pos, newQty ->
                selectedItems[pos] = selectedItems[pos].copy(qty = newQty)
            }
        )
        binding.rvMovingItems.layoutManager = LinearLayoutManager(this)
        binding.rvMovingItems.adapter = adapter
    }

    private fun showSearchProductDialog() {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DialogSearchProductBinding.inflate(layoutInflater)
        searchDialogBinding = dialogBinding
        dialog.setContentView(dialogBinding.root)

        // A picked product becomes a line with qty 0.0, unit PCS and the stock from the search
        // result. The SKU is the duplicate key, so picking an SKU already listed only shows a
        // toast and leaves the sheet open.
        val searchAdapter = ProductSearchAdapter(emptyList()) { product ->
            val newItem = MovingDetailRequest(
                productName = product.name,
                productid = product.sku,
                unit = "PCS",
                instock = product.stock,
                qty = 0.0
            )

            if (selectedItems.any { it.productid == product.sku }) {
                Toast.makeText(this, "Barang sudah ada di daftar", Toast.LENGTH_SHORT).show()
            } else {
                selectedItems.add(newItem)
                // The item was appended, so the inserted position is the new last index.
                adapter.notifyItemInserted(selectedItems.size - 1)
                dialog.dismiss()
            }
        }

        dialogBinding.rvSearchProduct.layoutManager = LinearLayoutManager(this)
        dialogBinding.rvSearchProduct.adapter = searchAdapter

        // Tombol Scan di Bottom Dialog
        dialogBinding.btnScan.setOnClickListener {
            scannerManager.launch()
        }

        // Each text change cancels the pending search and, for queries of 2 or more characters,
        // starts a new one that waits 500 ms first. Only a pause in typing reaches the server,
        // because a cancel during delay skips the request. Shorter queries clear the results
        // instead.
        var searchJob: Job? = null
        dialogBinding.etSearchProduct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val q = s.toString()
                searchJob?.cancel()
                if (q.length >= 2) {
                    searchJob = lifecycleScope.launch {
                        delay(500)
                        try {
                            // The search is scoped to the source department and division chosen on
                            // the main form.
                            val res = apiService.getProducts(q, fromDeptId, fromDivId)
                            if (res.isSuccessful) {
                                val products = res.body()?.data ?: emptyList()
                                searchAdapter.updateData(products)
                            }
                        } catch (e: Exception) { e.printStackTrace() }
                    }
                } else {
                    searchAdapter.updateData(emptyList())
                }
            }
        })
        dialog.show()
    }

    private fun showConfirmDialog() {
        // The checks run in order: all four IDs set, then source different from destination, then
        // at least one item. The first failure shows a toast and stops.
        if (fromDivId == null || fromDeptId == null || toDivId == null || toDeptId == null) {
            Toast.makeText(this, "Pilih Gudang Asal & Tujuan dulu!", Toast.LENGTH_SHORT).show()
            return
        }
        // Only an identical division and department pair is refused; the same department ID under
        // different divisions passes.
        if (fromDivId == toDivId && fromDeptId == toDeptId) {
            Toast.makeText(this, "Gudang asal dan tujuan tidak boleh sama!", Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedItems.isEmpty()) {
            Toast.makeText(this, "Daftar barang masih kosong!", Toast.LENGTH_SHORT).show()
            return
        }

        MaterialAlertDialogBuilder(this)
            .setTitle("Konfirmasi Moving")
            .setMessage("Pindahkan ${selectedItems.size} item ke gudang tujuan?")
            .setPositiveButton("Ya") { _, _ -> submitMoving() }
            .setNegativeButton("Batal", null)
            .show()
    }

    private fun submitMoving() {
        val session = SessionManager(this)

        // These non-null assertions rely on showConfirmDialog having checked all four IDs before
        // offering the confirm button.
        val currentFromDiv = fromDivId!!
        val currentFromDept = fromDeptId!!
        val currentToDiv = toDivId!!
        val currentToDept = toDeptId!!

        // When the session has no user name, usercreate falls back to "-".
        val request = MovingRequest(
            transdate = binding.etDate.text.toString(),
            fromdivision = currentFromDiv,
            fromdepartement = currentFromDept,
            todivision = currentToDiv,
            todepartement = currentToDept,
            memo = binding.etMemo.text.toString(),
            usercreate = session.getUserName() ?: "-",
            details = selectedItems
        )

        lifecycleScope.launch {
            // The save button stays disabled while the request runs, and finally re-enables it
            // whether the call succeeds, fails or throws.
            binding.fabSave.isEnabled = false
            try {
                val response = apiService.storeMoving(request)
                if (response.isSuccessful) {
                    Toast.makeText(this@StockMovingActivity, "Berhasil! ID: ${response.body()?.transid}", Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(this@StockMovingActivity, "Gagal simpan data!", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@StockMovingActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                binding.fabSave.isEnabled = true
            }
        }
    }
}
