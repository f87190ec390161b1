/*
 * Records an initial stock count. It loads divisions and accounts from ApiService when the screen
 * opens, and loads departements once a division is picked. Products found through a bottom-sheet
 * search, by typing or by a scanner result, are added to selectedItems. That list is shared by
 * reference with AdjustmentAdapter, so each change to it is followed by a notify call and
 * updateEmptyState. A division and a departement must be chosen before items can be added or
 * saved. Saving asks for confirmation, then sends an AdjustmentRequest through
 * storeInitialInventory.
 */
package com.welmerio.monitor_ing.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmerio.monitor_ing.adapter.AdjustmentAdapter
import com.welmerio.monitor_ing.adapter.ProductSearchAdapter
import com.welmerio.monitor_ing.databinding.ActivityInitialInventoryBinding
import com.welmerio.monitor_ing.databinding.DialogSearchProductBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AdjustmentDetailRequest
import unnamed.AdjustmentRequest
import unnamed.DepartementModel
import unnamed.DivisionModel
import unnamed.MasterDataItem
import unnamed.SessionManager

class InitialInventoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInitialInventoryBinding
    /**
     * Non-null only while a search dialog is open. The dismiss listener sets it back to null, so
     * late scan results or search coroutines skip the UI through the safe calls.
     */
    private var searchDialogBinding: DialogSearchProductBinding? = null

    /**
     * Lazy, so the client is built on first use with the activity as context rather than during
     * construction.
     */
    val apiService: ApiService by lazy {
        ApiClient.getClient(this).create(ApiService::class.java)
    }

    /**
     * These lists are indexed by the dropdown click position, so each must be replaced together
     * with the ArrayAdapter built from it.
     */
    private var divisionList: List<DivisionModel> = emptyList()
    private var departementList: List<DepartementModel> = emptyList()
    private var accountList: List<MasterDataItem> = emptyList()

    private var selectedDivisionId: String? = null
    private var selectedDepartementId: String? = null // Lokasi
    /**
     * submitAdjustment does not check this field, so the request carries whatever value it holds
     * even when no account was picked.
     */
    private var selectedAccountId: String = ""
    private var user: String = ""

    /**
     * The same list instance is handed to AdjustmentAdapter, so every mutation here must be
     * followed by a matching notify call.
     */
    private val selectedItems = mutableListOf<AdjustmentDetailRequest>()
    private lateinit var adapter: AdjustmentAdapter

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // The scanner is expected to return the code under "SCANNED_SKU". A missing or empty
            // value leaves the search field unchanged.
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            if (!scannedSku.isNullOrEmpty()) {
                // Setting the text fires the search TextWatcher, so a scanned code of three or
                // more characters starts a product search just like typing.
                searchDialogBinding?.etSearchProduct?.setText(scannedSku)
                // Moves the cursor to the end of the inserted code.
                searchDialogBinding?.etSearchProduct?.setSelection(scannedSku.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInitialInventoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val session = SessionManager(this)
        user = session.getUserName()

        // The two loads only launch coroutines. Their results arrive later on the main thread,
        // while setupRecyclerView assigns the lateinit adapter before updateEmptyState reads the
        // list.
        setupToolbar()
        loadDivisions()
        setupRecyclerView()
        loadAccounts()
        updateEmptyState()

        binding.btnAddItem.setOnClickListener {
            // Both ids are reset to null or never set until the user picks from the dropdowns, so
            // this blocks adding items without a location.
            if (selectedDivisionId == null || selectedDepartementId == null) {
                Toast.makeText(this, "Pilih Divisi & Departemen dulu!", Toast.LENGTH_SHORT).show()
            } else {
                showAddProductDialog()
            }
        }

        binding.btnSave.setOnClickListener {
            // Saving goes through a confirmation dialog. Only "Ya" calls submitAdjustment.
            MaterialAlertDialogBuilder(this)
                .setTitle("Konfirmasi Simpan")
                .setMessage("Apakah Anda yakin ingin menyimpan penyesuaian stok?")
                .setPositiveButton("Ya") { _, _ -> submitAdjustment() }
                .setNegativeButton("Tidak") { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun loadDivisions() {
        lifecycleScope.launch {
            try {
                val response = apiService.getDivisions()
                if (response.isSuccessful) {
                    // A successful response with a null body, or null data, is treated as an empty
                    // list, so the dropdown is simply empty.
                    divisionList = response.body()?.data ?: emptyList()
                    setupDivisionDropdown()
                } else {
                    Toast.makeText(this@InitialInventoryActivity, "Gagal mengambil data divisi", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // The division list stays empty on failure, and nothing retries the load.
                Toast.makeText(this@InitialInventoryActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupDivisionDropdown() {
        val divisionNames = divisionList.map { it.description }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, divisionNames)
        binding.actvDivision.setAdapter(adapter)

        // position indexes divisionList directly. This works because the adapter names were mapped
        // from that same list in the same order.
        binding.actvDivision.setOnItemClickListener { _, _, position, _ ->
            selectedDivisionId = divisionList[position].id
            // Changing the division drops the previous departement selection and its list, so a
            // departement from another division cannot be kept. Items already added for the previous
            // division are removed as well. Add and save stay blocked until a new departement is picked.
            selectedDepartementId = null
            selectedItems.clear()
            adapter.notifyDataSetChanged()
            updateEmptyState()
            binding.actvDepartement.setText("", false)
            binding.actvDepartement.setAdapter(null)
            loadDepartements(selectedDivisionId!!)
        }
    }

    private fun loadDepartements(divisionId: String) {
        lifecycleScope.launch {
            try {
                binding.tilDepartement.hint = "Loading Departemen..."
                val response = apiService.getDepartements(divisionId)
                // Drops a stale response. For example, the user picks division A, then B before
                // A's reply arrives. A's reply then no longer matches selectedDivisionId, so it
                // cannot overwrite B's departements. The hint stays as "Loading" until B's reply
                // lands.
                if (divisionId != selectedDivisionId) return@launch
                if (response.isSuccessful) {
                    departementList = response.body()?.data ?: emptyList()
                    binding.tilDepartement.hint = "Pilih Departemen (Lokasi)"
                    setupDepartementDropdown()
                } else {
                    binding.tilDepartement.hint = "Gagal memuat departemen"
                }
            } catch (e: Exception) {
                // On an exception the hint is not reset and keeps showing the loading text.
                Toast.makeText(this@InitialInventoryActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupDepartementDropdown() {
        val departementNames = departementList.map { it.name }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, departementNames)
        binding.actvDepartement.setAdapter(adapter)

        // Choosing a departement only stores its id. Items added later copy this id into each
        // detail line.
        binding.actvDepartement.setOnItemClickListener { _, _, position, _ ->
            selectedDepartementId = departementList[position].id
        }
    }

    /**
     * Accounts do not depend on the division, so they are loaded once at startup.
     */
    private fun loadAccounts() {
        lifecycleScope.launch {
            try {
                binding.tilAccount.hint = "Loading Account..."
                val response = apiService.getAccounts()
                if (response.isSuccessful) {
                    accountList = response.body()?.data ?: emptyList()
                    binding.tilAccount.hint = "Pilih Account"
                    setupAccountDropdown()
                } else {
                    binding.tilAccount.hint = "Gagal memuat data account"
                }
            } catch (e: Exception) {
                Toast.makeText(this@InitialInventoryActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun setupAccountDropdown() {
        val accountNames = accountList.map { it.name }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, accountNames)
        binding.actvAccount.setAdapter(adapter)

        binding.actvAccount.setOnItemClickListener { _, _, position, _ ->
            selectedAccountId = accountList[position].id
        }
    }

    private fun setupRecyclerView() {
        // onRemove notifies the removal and then a range change from that position. Rows after it
        // shift down one index and are rebound, so the positions they report stay correct.
        adapter = AdjustmentAdapter(
            items = selectedItems,
            onRemove = { position ->
                selectedItems.removeAt(position)
                adapter.notifyItemRemoved(position)
                adapter.notifyItemRangeChanged(position, selectedItems.size)
                updateEmptyState()
            },
            onQtyChanged = { position, newQty ->
                selectedItems[position] = selectedItems[position].copy(physical = newQty)
            }
        )
        binding.rvOpnameItems.layoutManager = LinearLayoutManager(this)
        binding.rvOpnameItems.adapter = adapter
    }

    private fun showAddProductDialog() {
        showSearchProductDialog()
    }

    /**
     * Each call inflates a new binding and creates a new search adapter. searchJob is local to
     * this dialog and shared by every TextWatcher callback.
     */
    private fun showSearchProductDialog() {
        val dialog = BottomSheetDialog(this)
        searchDialogBinding = DialogSearchProductBinding.inflate(layoutInflater)
        dialog.setContentView(searchDialogBinding!!.root)
        var searchJob: Job? = null

        // Picking a result builds a detail line with unit "PCS". recorded is the product's stock,
        // or 0.0 when that is null, and physical starts at 0.0 for the user to enter.
        val searchAdapter = ProductSearchAdapter(emptyList()) { product ->
            val newItem = AdjustmentDetailRequest(
                productName = product.name,
                productid = product.sku,
                departement_id = selectedDepartementId!!,
                unit = "PCS",
                recorded = product.stock ?: 0.0,
                physical = 0.0,
                memo = "",
            )
            // Duplicates are detected by SKU against every existing line. On a duplicate the
            // dialog stays open so another product can be chosen.
            if (selectedItems.any { it.productid == product.sku }) {
                Toast.makeText(this@InitialInventoryActivity, "Barang sudah ada di daftar", Toast.LENGTH_SHORT).show()
            } else {
                selectedItems.add(newItem)
                // The new item is the last element, so its index is size - 1. For example, adding
                // to a list of two notifies position 2.
                adapter.notifyItemInserted(selectedItems.size - 1)
                updateEmptyState()
                dialog.dismiss()
            }
        }

        searchDialogBinding!!.rvSearchProduct.layoutManager = LinearLayoutManager(this)
        searchDialogBinding!!.rvSearchProduct.adapter = searchAdapter

        searchDialogBinding!!.btnScan.setOnClickListener {
            val intent = Intent(this, ScannerActivity::class.java)
            scanLauncher.launch(intent)
        }

        // Clearing the binding here is what makes the scanLauncher callback and running searches
        // no-ops once the sheet is closed.
        dialog.setOnDismissListener { searchDialogBinding = null }

        searchDialogBinding!!.etSearchProduct.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Debounces the search. Every edit cancels the previous job, and a new job waits 500
            // ms before calling the API. Typing "a", "ab", "abc", "abcd" quickly sends only
            // getProducts("abcd"), because earlier jobs are cancelled during their delay.
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                searchJob?.cancel()
                // Queries shorter than three characters never reach the API. They fall to the else
                // branch, which clears the results.
                if (query.length >= 3) {
                    searchJob = lifecycleScope.launch {
                        // tampilkan loading, sembunyikan yang lain
                        searchDialogBinding?.let {
                            it.pbSearchProduct.visibility = View.VISIBLE
                            it.rvSearchProduct.visibility = View.GONE
                            it.llEmptyState.visibility = View.GONE
                        }
                        // delay is a cancellation point, so a superseded job stops here without
                        // making a request.
                        delay(500)
                        try {
                            val response = apiService.getProducts(query)
                            // The dialog may have been dismissed while the request ran, so every
                            // UI touch goes through the nullable binding.
                            searchDialogBinding?.pbSearchProduct?.visibility = View.GONE
                            if (response.isSuccessful) {
                                val products = response.body()?.data ?: emptyList()
                                // An empty list shows the empty-state view instead of a blank
                                // RecyclerView, and so does an unsuccessful response.
                                if (products.isNotEmpty()) {
                                    searchDialogBinding?.let {
                                        it.rvSearchProduct.visibility = View.VISIBLE
                                        it.llEmptyState.visibility = View.GONE
                                        searchAdapter.updateData(products)
                                    }
                                } else {
                                    searchDialogBinding?.let {
                                        it.rvSearchProduct.visibility = View.GONE
                                        it.llEmptyState.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                searchDialogBinding?.let {
                                    it.rvSearchProduct.visibility = View.GONE
                                    it.llEmptyState.visibility = View.VISIBLE
                                }
                            }
                        } catch (e: Exception) {
                            // Cancellation from a newer keystroke is rethrown. Otherwise a
                            // cancelled job would overwrite the newer job's loading state with the
                            // empty view.
                            if (e is CancellationException) throw e
                            searchDialogBinding?.let {
                                it.pbSearchProduct.visibility = View.GONE
                                it.llEmptyState.visibility = View.VISIBLE
                                it.rvSearchProduct.visibility = View.GONE
                            }
                            e.printStackTrace()
                        }
                    }
                } else {
                    // Clears old results so a short query does not keep showing matches for a
                    // longer previous one.
                    searchAdapter.updateData(emptyList())
                    searchDialogBinding?.let {
                        it.pbSearchProduct.visibility = View.GONE
                        it.llEmptyState.visibility = View.GONE
                        it.rvSearchProduct.visibility = View.VISIBLE
                    }
                }
            }
        })

        dialog.show()
    }

    private fun submitAdjustment() {
        // The same checks guard the Add button, but they are repeated here because save can be
        // tapped without adding anything.
        if (selectedDivisionId == null || selectedDepartementId == null) {
            Toast.makeText(this, "Pilih Divisi dan Departemen terlebih dahulu", Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedItems.isEmpty()) {
            Toast.makeText(this, "Tambahkan minimal satu barang untuk di-opname", Toast.LENGTH_SHORT).show()
            return
        }

        // The request takes the division, user name, memo text, account id and current item lines.
        // The departement travels inside each detail line rather than at the top level.
        val request = AdjustmentRequest(
            division = selectedDivisionId!!,
            usercreate = user,
            memo = binding.etMemo.text.toString(),
            accountid = selectedAccountId,
            details = selectedItems
        )

        Log.i("TAG", "submitAdjustment: $request")

        lifecycleScope.launch {
            // Disabling the button, together with the non-cancelable progress dialog, stops a
            // second submission while the request is in flight.
            binding.btnSave.isEnabled = false

            // Buat dan tampilkan ProgressDialog secara programatik
            val progressDialog = ProgressDialog(this@InitialInventoryActivity)
            progressDialog.setMessage("Menyimpan stok awal produk...")
            progressDialog.setCancelable(false) // Mencegah user menutup dengan klik luar
            progressDialog.show()

            try {
                val response = apiService.storeInitialInventory(request)
                if (response.isSuccessful) {
                    val body = response.body()
                    // Success needs both an HTTP success code and a body status of "success". A
                    // 2xx reply with any other status shows the body's message and keeps the
                    // screen open.
                    if (body?.status == "success") {
                        Toast.makeText(this@InitialInventoryActivity, "Berhasil! ID: ${body.transid}", Toast.LENGTH_LONG).show()
                        finish()
                    } else {
                        Toast.makeText(this@InitialInventoryActivity, "Gagal: ${body?.message}", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // For non-2xx replies the raw error body text is shown, falling back to a
                    // generic message when there is none.
                    val errorMsg = response.errorBody()?.string() ?: "Terjadi kesalahan server"
                    Toast.makeText(this@InitialInventoryActivity, errorMsg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@InitialInventoryActivity, "Koneksi Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // Tutup loading dialog dan nyalakan kembali tombol
                progressDialog.dismiss()
                // finally also runs after finish(), so the dialog is dismissed on the success path
                // too.
                binding.btnSave.isEnabled = true
            }
        }
    }

    /**
     * Shows the placeholder layout instead of the list whenever selectedItems is empty. It is
     * called after every add or remove.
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
