/*
 * Builds and submits a stock adjustment: the user picks a date, a division, then a department
 * loaded for that division, and an account, adds products through a debounced search sheet or a
 * barcode scan, edits physical quantities in the list, and saves. Dropdown data come from
 * ApiService calls launched in lifecycleScope, and each dropdown's item click stores the chosen id
 * in a selected field. selectedItems is one list shared by the AdjustmentAdapter, the search
 * sheet's add callback and the request sent on save, so each change to it is followed by the
 * matching adapter notify call and updateEmptyState. searchDialogBinding is non-null only while
 * the search sheet is shown, so scan results and late search responses reach the sheet only while
 * it is open.
 */
package com.welmerio.monitor_ing.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmerio.monitor_ing.adapter.AdjustmentAdapter
import com.welmerio.monitor_ing.adapter.ProductSearchAdapter
import com.welmerio.monitor_ing.databinding.ActivityStockAdjustmentBinding
import com.welmerio.monitor_ing.databinding.DialogSearchProductBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdjustmentDetailRequest
import unnamed.AdjustmentRequest
import unnamed.DepartementModel
import unnamed.DivisionModel
import unnamed.MasterDataItem
import unnamed.SessionManager

class StockAdjustmentActivity : AppCompatActivity() {
    private lateinit var binding: ActivityStockAdjustmentBinding
    private lateinit var adapter: AdjustmentAdapter
    /**
     * Assigned in onCreate before any load starts, so every coroutine below can use it.
     */
    lateinit var apiService: ApiService

    private var divisionList = listOf<DivisionModel>()
    private var departementList = listOf<DepartementModel>()
    private var accountList = listOf<MasterDataItem>()

    /**
     * Both ids must be non-null before products can be added or the adjustment saved; choosing a
     * new division resets the department id to null.
     */
    var selectedDivisionId: String? = null
    var selectedDepartementId: String? = null
    private var selectedAccountId: String = ""
    /**
     * Set when the search sheet is built and cleared on its dismissal; scanLauncher and the search
     * coroutines write to it through safe calls only.
     */
    var searchDialogBinding: DialogSearchProductBinding? = null

    /**
     * The adapter reads this same list, so it is changed in place and never reassigned.
     */
    private val selectedItems = mutableListOf<AdjustmentDetailRequest>()
    private var user: String = ""

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed, before it is started, as the result API requires.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            if (!scannedSku.isNullOrEmpty()) {
                // Putting the scanned SKU in the search field fires the TextWatcher, so a scan
                // starts the same debounced search as typing.
                searchDialogBinding?.etSearchProduct?.setText(scannedSku)
                // Moves the cursor to the end of the inserted SKU.
                searchDialogBinding?.etSearchProduct?.setSelection(scannedSku.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockAdjustmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        apiService = ApiClient.getClient(this).create(ApiService::class.java)
        user = SessionManager(this).getUserName()

        // The loads return at once after launching coroutines; setupRecyclerView runs before
        // updateEmptyState because the latter toggles the list view it sets up.
        setupToolbar()
        setupDatePicker()
        loadDivisions()
        setupRecyclerView()
        loadAccounts()
        updateEmptyState()

        binding.btnAddItem.setOnClickListener {
            // Product search is filtered by division and department, so both must be chosen first.
            if (selectedDivisionId != null && selectedDepartementId != null) {
                showAddProductDialog()
            } else {
                Toast.makeText(this, "Pilih Divisi & Departemen dulu!", Toast.LENGTH_SHORT).show()
            }
        }

        // Saving is only reached through this confirmation dialog; submitAdjustment then runs its
        // own checks.
        binding.btnSave.setOnClickListener {
            MaterialAlertDialogBuilder(this)
                .setTitle("Konfirmasi Simpan")
                .setMessage("Apakah Anda yakin ingin menyimpan penyesuaian stok?")
                .setPositiveButton("Ya") { _, _ -> submitAdjustment() }
                .setNegativeButton("Tidak") { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    private fun setupDatePicker() {
        val calendar = Calendar.getInstance()
        // Dates are shown and submitted as a four-digit year, two-digit month and two-digit day
        // joined by hyphens; Locale.US keeps the digits ASCII.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        binding.etDate.setText(sdf.format(calendar.time))

        binding.etDate.setOnClickListener {
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)

            // The picker's month is zero-based, as Calendar.set expects, so y, m and d pass
            // straight through without adjustment.
            DatePickerDialog(this, { _, y, m, d ->
                val selectedDate = Calendar.getInstance()
                selectedDate.set(y, m, d)
                binding.etDate.setText(sdf.format(selectedDate.time))
            }, year, month, day).show()
        }
    }

    private fun loadDivisions() {
        lifecycleScope.launch {
            try {
                val response = apiService.getDivisions()
                if (response.isSuccessful) {
                    // A missing body or missing data becomes an empty list, giving an empty
                    // dropdown instead of a crash.
                    divisionList = response.body()?.data ?: listOf()
                    setupDivisionDropdown()
                } else {
                    Toast.makeText(this@StockAdjustmentActivity, "Gagal mengambil data divisi", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@StockAdjustmentActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupDivisionDropdown() {
        // Dropdown rows are in divisionList order, so a clicked position indexes the same model.
        val names = divisionList.map { it.description }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        binding.actvDivision.setAdapter(adapter)

        binding.actvDivision.setOnItemClickListener { _, _, position, _ ->
            selectedDivisionId = divisionList[position].id
            // Clearing the department id, text and adapter stops a department from the previous
            // division staying selected while the new list loads.
            selectedDepartementId = null
            binding.actvDepartement.setText("", false)
            binding.actvDepartement.setAdapter(null)

            // selectedDivisionId was set two lines above, so the non-null assertion holds here.
            loadDepartements(selectedDivisionId!!)
        }
    }

    private fun loadDepartements(divisionId: String) {
        lifecycleScope.launch {
            try {
                binding.tilDepartement.hint = "Loading Departemen..."
                val response = apiService.getDepartements(divisionId)
                // If the user picked another division while this request was in flight, its
                // response is dropped so it cannot overwrite the newer division's departments.
                if (divisionId != selectedDivisionId) return@launch
                if (response.isSuccessful) {
                    departementList = response.body()?.data ?: listOf()
                    binding.tilDepartement.hint = "Pilih Departemen (Lokasi)"
                    setupDepartementDropdown()
                } else {
                    binding.tilDepartement.hint = "Gagal memuat departemen"
                }
            } catch (e: Exception) {
                Toast.makeText(this@StockAdjustmentActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupDepartementDropdown() {
        // Same position-to-model mapping as the division dropdown, using departementList order.
        val names = departementList.map { it.name }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        binding.actvDepartement.setAdapter(adapter)

        binding.actvDepartement.setOnItemClickListener { _, _, position, _ ->
            selectedDepartementId = departementList[position].id
        }
    }

    private fun loadAccounts() {
        lifecycleScope.launch {
            try {
                // The hint doubles as the loading and error indicator for the account field.
                binding.tilAccount.hint = "Loading Account..."
                val response = apiService.getAccounts()
                if (response.isSuccessful) {
                    accountList = response.body()?.data ?: listOf()
                    binding.tilAccount.hint = "Pilih Account"
                    setupAccountDropdown()
                } else {
                    binding.tilAccount.hint = "Gagal memuat data account"
                }
            } catch (e: Exception) {
                Toast.makeText(this@StockAdjustmentActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupAccountDropdown() {
        val names = accountList.map { it.name }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        binding.actvAccount.setAdapter(adapter)

        binding.actvAccount.setOnItemClickListener { _, _, position, _ ->
            selectedAccountId = accountList[position].id
        }
    }


    private fun setupRecyclerView() {
        // The adapter receives selectedItems itself, so the callbacks below change the list the
        // adapter draws from.
        adapter = AdjustmentAdapter(selectedItems,
            onRemove = { pos ->
                selectedItems.removeAt(pos)
                adapter.notifyItemRemoved(pos)
                adapter.notifyItemRangeChanged(pos, selectedItems.size)
                updateEmptyState()
            },
            onQtyChanged = { pos, newQty ->
                selectedItems[pos] = selectedItems[pos].copy(physical = newQty)
            }
        )
        binding.rvOpnameItems.layoutManager = LinearLayoutManager(this)
        binding.rvOpnameItems.adapter = adapter
    }

    private fun showAddProductDialog() = showSearchProductDialog()

    /**
     * Each opening inflates a new binding and adapter, so results from an earlier sheet do not
     * carry over.
     */
    private fun showSearchProductDialog() {
        val sheetDialog = BottomSheetDialog(this)
        searchDialogBinding = DialogSearchProductBinding.inflate(layoutInflater)
        sheetDialog.setContentView(searchDialogBinding!!.root)

        // recorded takes the product's stock, or 0.0 when stock is null; physical starts at 0.0
        // for the user to fill in.
        val productSearchAdapter = ProductSearchAdapter(emptyList()) { product ->
            val newRequest = AdjustmentDetailRequest(
                productName = product.name,
                productid = product.sku,
                departement_id = product.departement_id,
                departement_name = product.departement_name,
                supplier_id = product.supplier_id,
                supplier_name = product.supplier_name,
                unit = "PCS",
                recorded = product.stock ?: 0.0,
                physical = 0.0,
                memo = ""
            )

            // Products are matched by SKU; one already in the list only gets a toast, and the
            // sheet stays open.
            if (selectedItems.none { it.productid == product.sku }) {
                selectedItems.add(newRequest)
                // The new item was appended, so its index is size - 1; e.g. with two items before,
                // the insert is at index 2.
                adapter.notifyItemInserted(selectedItems.size - 1)
                updateEmptyState()
                sheetDialog.dismiss()
            } else {
                Toast.makeText(this, "Barang sudah ada di daftar", Toast.LENGTH_SHORT).show()
            }
        }

        searchDialogBinding!!.rvSearchProduct.layoutManager = LinearLayoutManager(this)
        searchDialogBinding!!.rvSearchProduct.adapter = productSearchAdapter

        // Local to this sheet; each keystroke cancels the previous search so only the latest query
        // can reach the server.
        var searchJob: Job? = null
        searchDialogBinding!!.btnScan.setOnClickListener {
            val intent = Intent(this, ScannerActivity::class.java)
            scanLauncher.launch(intent)
        }

        sheetDialog.setOnDismissListener {
            // Clearing the binding makes later scan results and pending search coroutines skip
            // their view updates.
            searchDialogBinding = null
        }
        searchDialogBinding!!.etSearchProduct.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                // Cancelling during the 500 ms delay ends that coroutine before any request is
                // sent.
                searchJob?.cancel()

                // Queries of three or more characters search; e.g. "ab" clears the results, while
                // "abc" starts a search once typing pauses for 500 ms.
                if (query.length >= 3) {
                    searchJob = lifecycleScope.launch {
                        searchDialogBinding?.run {
                            pbSearchProduct.visibility = View.VISIBLE
                            rvSearchProduct.visibility = View.GONE
                            llEmptyState.visibility = View.GONE
                        }
                        // Debounce typing before querying the server
                        delay(500)

                        try {
                            // The chosen department and division are read at request time, which
                            // need not be the ones set when the sheet opened.
                            val response = apiService.getProducts(query, selectedDepartementId, selectedDivisionId)
                            searchDialogBinding?.run {
                                pbSearchProduct.visibility = View.GONE
                                if (response.isSuccessful) {
                                    // A null body or null data counts as no results and shows the
                                    // empty state.
                                    val productData = response.body()?.data ?: listOf()
                                    if (productData.isNotEmpty()) {
                                        llEmptyState.visibility = View.GONE
                                        rvSearchProduct.visibility = View.VISIBLE
                                        productSearchAdapter.updateData(productData)
                                    } else {
                                        rvSearchProduct.visibility = View.GONE
                                        llEmptyState.visibility = View.VISIBLE
                                    }
                                } else {
                                    rvSearchProduct.visibility = View.GONE
                                    llEmptyState.visibility = View.VISIBLE
                                }
                            }
                        } catch (e: Exception) {
                            // Any failure, network or parsing, ends with the empty state and a
                            // stack trace, with no toast.
                            searchDialogBinding?.run {
                                pbSearchProduct.visibility = View.GONE
                                llEmptyState.visibility = View.VISIBLE
                                rvSearchProduct.visibility = View.GONE
                            }
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Below three characters the list is emptied but kept visible, and the empty
                    // state stays hidden.
                    productSearchAdapter.updateData(emptyList())
                    searchDialogBinding?.run {
                        pbSearchProduct.visibility = View.GONE
                        llEmptyState.visibility = View.GONE
                        rvSearchProduct.visibility = View.VISIBLE
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        sheetDialog.show()
    }


    private fun submitAdjustment() {
        // Checked again here because this runs from the confirmation dialog, independent of the
        // add-item button.
        if (selectedDivisionId == null || selectedDepartementId == null) {
            Toast.makeText(this, "Pilih Divisi dan Departemen terlebih dahulu", Toast.LENGTH_SHORT).show()
            return
        }

        if (selectedItems.isEmpty()) {
            Toast.makeText(this, "Tambahkan minimal satu barang untuk di-opname", Toast.LENGTH_SHORT).show()
            return
        }

        val date = binding.etDate.text.toString()
        val memo = binding.etMemo.text.toString()

        // details is the live selectedItems list, so it carries any quantity edits made up to this
        // point.
        val request = AdjustmentRequest(
            transdate = date,
            division = selectedDivisionId!!,
            usercreate = user,
            memo = memo,
            accountid = selectedAccountId,
            details = selectedItems
        )

        lifecycleScope.launch {
            // The save button stays disabled while the request runs; the finally block turns it
            // back on and closes the non-cancelable progress dialog whatever the outcome.
            binding.btnSave.isEnabled = false
            val progress = ProgressDialog(this@StockAdjustmentActivity)
            progress.setMessage("Menyimpan penyesuaian stok...")
            progress.setCancelable(false)
            progress.show()

            try {
                val response = apiService.storeAdjustment(request)

                if (response.isSuccessful) {
                    val body = response.body()
                    // An HTTP success still needs status "success" in the body; anything else
                    // shows the body's message and keeps the screen open.
                    if (body?.status == "success") {
                        Toast.makeText(this@StockAdjustmentActivity, "Berhasil! ID: ${body.transid}", Toast.LENGTH_LONG).show()
                        // Only a confirmed success closes the screen; on every failure path the
                        // items remain for another try.
                        finish()
                    } else {
                        Toast.makeText(this@StockAdjustmentActivity, "Gagal: ${body?.message}", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // A non-2xx response shows the raw error body text, or a general message when
                    // there is none.
                    val errorMsg = response.errorBody()?.string() ?: "Terjadi kesalahan server"
                    Toast.makeText(this@StockAdjustmentActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {
                Toast.makeText(this@StockAdjustmentActivity, "Koneksi Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                progress.dismiss()
                binding.btnSave.isEnabled = true
            }
        }
    }

    /**
     * Called after every add and remove so the placeholder and the list are never both shown.
     */
    private fun updateEmptyState() {
        if (selectedItems.isEmpty()) {
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.rvOpnameItems.visibility = View.GONE
        } else {
            binding.layoutEmpty.visibility = View.GONE
            binding.rvOpnameItems.visibility = View.VISIBLE
        }
    }
}
