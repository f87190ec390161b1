/*
 * Shows a paged, searchable list of stock products from ApiService, with the keyword typed in a
 * search field or filled in from a barcode scan, and department and division filters picked in a
 * bottom sheet. onCreate wires the listeners, and fetchStockProducts drives all loading: a reset
 * call starts again at page 1 and replaces the list, while a scroll-triggered call appends the
 * next page. Results are applied on the main thread and dropped when a newer reset fetch has
 * started, so only the latest search or filter change updates the screen. Filter choices live in
 * activity fields that both the dialog and the fetch read, so they persist across openings of the
 * dialog.
 */
package com.welmerio.monitor_ing.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmerio.monitor_ing.adapter.StockProductAdapter
import com.welmerio.monitor_ing.databinding.ActivityInstantStockBinding
import com.welmerio.monitor_ing.databinding.DialogFilterStockBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.EndlessScrollListener
import com.welmerio.monitor_ing.utils.hideKeyboard
import com.welmerio.monitor_ing.utils.textChanges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InstantStockActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInstantStockBinding
    private lateinit var stockAdapter: StockProductAdapter
    private lateinit var apiService: ApiService

    // Filter State
    private var selectedDeptId: String? = null
    /**
     * Ids go to the product query, and the matching names refill the filter fields when the dialog
     * opens again.
     */
    private var selectedDivisionId: String? = null
    private var currentKeyword = ""


    // Variabel untuk melacak posisi pagination
    private var currentPage = 1
    /**
     * Both flags are read by the scroll listener, which requests no more pages while either is
     * true.
     */
    private var isLastPage = false
    private var isFetchingNextPage = false
    /**
     * Every reset fetch increments this, and each request remembers the value it started with. For
     * example, if a new keyword is typed while page 1 of the old one is loading, the old answer is
     * ignored.
     */
    private var fetchGeneration = 0

    private var selectedDeptName: String? = null
    private var selectedDivisionName: String? = null

    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // ScannerActivity returns the code under the SCANNED_SKU extra, and an empty or
            // missing code leaves the search field untouched.
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            if (!scannedSku.isNullOrEmpty()) {
                // Jika dapat hasil scan, taruh di search bar
                binding.etSearchProduct.setText(scannedSku)
                // Puts the cursor after the last character so that further typing appends to the
                // scanned code.
                binding.etSearchProduct.setSelection(scannedSku.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInstantStockBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // apiService must be set before any fetch runs, because fetchStockProducts and the filter
        // loaders all use it.
        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        binding.btnBack.setOnClickListener { finish() }
        binding.btnScanBarcode.setOnClickListener {
            val intent = Intent(this, ScannerActivity::class.java)
            scanLauncher.launch(intent)
        }
        binding.btnFilter.setOnClickListener {
            showFilterBottomSheet()
        }
        setupRecyclerView()
        setupSearch()
        // This must run after setupRecyclerView, because setupScrollListener casts the layout
        // manager that setupRecyclerView installs.
        setupScrollListener()
        // Pull-to-refresh reloads page 1 with the current keyword; because isRefreshing is already
        // true, the fetch keeps the refresh spinner instead of hiding the list behind the progress
        // bar.
        binding.swipeRefresh.setOnRefreshListener { fetchStockProducts(currentKeyword) }

        // Load list awal
        fetchStockProducts("")
    }

    private fun setupScrollListener() {
        val layoutManager = binding.rvProducts.layoutManager as LinearLayoutManager

        binding.rvProducts.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = isLastPage

            override fun isLoading(): Boolean = isFetchingNextPage

            // The page number is advanced before the request; a failed next-page request steps it
            // back so that the next scroll asks for the same page again.
            override fun loadMoreItems() {
                // Tambah halaman dan panggil API
                currentPage++
                fetchStockProducts(currentKeyword, isNextPage = true)
            }
        })
    }

    private fun setupRecyclerView() {
        // Clicking a product only shows a toast with its SKU.
        stockAdapter = StockProductAdapter { selectedProduct ->
            // Handle ketika salah satu item kartu diklik
            Toast.makeText(this, "SKU: ${selectedProduct.sku}", Toast.LENGTH_SHORT).show()
        }
        binding.rvProducts.apply {
            layoutManager = LinearLayoutManager(this@InstantStockActivity)
            adapter = stockAdapter
        }
    }

    private fun setupSearch() {
        // Waits 500 ms after typing stops, then drops one- or two-character keywords and repeats
        // of the last value. A blank field still passes, so clearing it reloads the full list. For
        // example, "ab" does nothing, "abc" fetches, and going "abc" → "ab" → "abc" fetches only
        // once.
        binding.etSearchProduct.textChanges()
            .debounce(500L) // Tunggu 500ms sebelum eksekusi
            .filter { it.length >= 3 || it.isBlank() }
            .distinctUntilChanged()
            .onEach { keyword ->
                currentKeyword = keyword
                // The keyword is stored first so that paging and pull-to-refresh reuse it.
                fetchStockProducts(keyword)
            }
            .launchIn(lifecycleScope)
    }

    /**
     * With isNextPage false it resets paging and replaces the list; with true it fetches
     * currentPage and appends the result.
     */
    private fun fetchStockProducts(keyword: String, isNextPage: Boolean = false) {
        // Jika bukan next page, borong data baru mulai page 1
        val isRefreshing = binding.swipeRefresh.isRefreshing

        if (!isNextPage) {
            fetchGeneration++
            currentPage = 1
            isLastPage = false
            // Clearing this lets paging resume for the new search even if an older next-page
            // request is still running; that request's answer will be ignored.
            isFetchingNextPage = false

            if (!isRefreshing) {
                binding.progressBar.visibility = View.VISIBLE
                binding.rvProducts.visibility = View.INVISIBLE
            }
        } else {
            // This blocks the scroll listener from firing loadMoreItems again while this page
            // loads.
            isFetchingNextPage = true
        }

        // Captured here so that the answer can be checked against later reset fetches.
        val generation = fetchGeneration
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A blank or whitespace-only keyword is sent as null rather than as text.
                val safeKeyword = if (keyword.isBlank()) null else keyword

                // The page size of "20" must match the size check below, which decides when the
                // last page has been reached.
                val response = apiService.getProducts(
                    search = safeKeyword,
                    departement = selectedDeptId,
                    divisi = selectedDivisionId,
                    limit = "20",
                    page = currentPage
                )


                withContext(Dispatchers.Main) {
                    // A newer reset fetch has started, so this answer is discarded without
                    // touching the UI or paging state.
                    if (generation != fetchGeneration) return@withContext
                    binding.progressBar.visibility = View.GONE

                    binding.swipeRefresh.isRefreshing=false
                    // Cleared on every current answer, success or not, so the scroll listener can request
                    // again.
                    isFetchingNextPage = false

                    binding.swipeRefresh.visibility = View.VISIBLE
                    // Success needs both an HTTP success code and a body status of "success";
                    // anything else counts as a failure.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val newItems = response.body()?.data ?: emptyList()

                        // An empty first page shows the empty layout, while an empty later page
                        // only marks the end of the data.
                        if (newItems.isEmpty()) {
                            if (!isNextPage) {
                                binding.rvProducts.visibility = View.GONE
                                binding.layoutEmpty.visibility = View.VISIBLE
                            } else {
                                isLastPage = true // Benar-benar sudah mentok
                            }
                        } else {
                            binding.rvProducts.visibility = View.VISIBLE
                            binding.layoutEmpty.visibility = View.GONE

                            if (!isNextPage) {
                                stockAdapter.submitList(newItems) // Ganti list (Search baru)
                            } else {
                                stockAdapter.addList(newItems) // Tambahkan ke list lama (Scroll bawah)
                            }

                            // Deteksi akhir data lewat jumlah item
                            if (newItems.size < 20) {
                                // A short page ends paging. With 45 items, pages of 20, 20 and 5
                                // stop after the third page. With exactly 40 items, page 3 comes
                                // back empty and the empty-page branch sets the flag instead.
                                isLastPage = true
                            }
                        }
                    } else {
                        if (!isNextPage) {
                            binding.rvProducts.visibility = View.GONE
                            binding.layoutEmpty.visibility = View.VISIBLE
                        } else {
                            // Rolls back the increment made in loadMoreItems so that the failed
                            // page is retried on the next scroll.
                            currentPage--
                        }
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    if (generation != fetchGeneration) return@withContext
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    isFetchingNextPage = false
                    // A network exception on a later page only rolls the page back, while one on
                    // the first page goes to showErrorState.
                    if (isNextPage) currentPage--
                    if (!isNextPage) {
                        binding.swipeRefresh.visibility = View.VISIBLE
                        showErrorState("Terjadi kesalahan koneksi: ${e.message}")
                    }
                }
            }
        }
    }

    private fun showErrorState(message: String) {
        // Hides the whole swipe container; the next answer that is still current makes it visible
        // again.
        binding.swipeRefresh.visibility = View.GONE
    }

    /**
     * Builds a new dialog on each opening. The choice lists load asynchronously, and picks are
     * written to the filter fields as soon as an item is clicked.
     */
    private fun showFilterBottomSheet() {
        val dialog = BottomSheetDialog(this)
        val dialogBinding = DialogFilterStockBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // The supplier and group fields of the shared filter layout are not used on this screen.
        dialogBinding.tilSiupplier.visibility = View.GONE
        dialogBinding.tilGrup.visibility = View.GONE

        // The department request uses selectedDivisionId as it is now, so a division picked later
        // in this same dialog does not narrow the department list.
        loadDeptToFilter(dialogBinding)
        loadDevisionToFilter(dialogBinding)
        // Refills the fields from earlier choices, so the user sees the filters that are still
        // active.
        if(selectedDeptId!=null){
            dialogBinding.actvDept.setText(selectedDeptName)
        }
        if(selectedDivisionId!=null){
            dialogBinding.actvDivision.setText(selectedDivisionName)
        }

        dialogBinding.btnApply.setOnClickListener {
            // Tutup BottomSheet
            dialog.dismiss()

            // Tutup Keyboard
            hideKeyboard()
            // The item-click listeners have already stored the choices, so applying only reloads
            // from page 1 with the current keyword.
            fetchStockProducts(currentKeyword)

        }

        // Reset clears all four filter fields and reloads; the dialog itself is thrown away, so
        // its text fields need no clearing.
        dialogBinding.btnReset.setOnClickListener {
            // Reset form frontend
            selectedDeptId = null
            selectedDeptName = null
            selectedDivisionId = null
            selectedDivisionName = null
            dialog.dismiss()

            // Tutup Keyboard
            hideKeyboard()
            fetchStockProducts(currentKeyword)
        }

        dialog.show()
    }

    /**
     * Fills the division field. A picked name is mapped back to its object by description, and
     * with duplicate descriptions the first match wins.
     */
    private fun loadDevisionToFilter(dialogBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getDivisions()
                if (response.isSuccessful) {
                    val divisions = response.body()?.data ?: emptyList()
                    val divisionNames = divisions.map { it.description }

                    // Masukkan ke adapter
                    val adapter = ArrayAdapter(
                        this@InstantStockActivity,
                        android.R.layout.simple_list_item_1,
                        divisionNames
                    )
                    dialogBinding.actvDivision.setAdapter(adapter)
                    // Leaving the field with its text cleared removes the division filter.
                    dialogBinding.actvDivision.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && dialogBinding.actvDivision.text.isEmpty()) {
                            selectedDivisionId = null
                            selectedDivisionName = null
                        }
                    }
                    // Logic saat user pilih item tertentu
                    dialogBinding.actvDivision.setOnItemClickListener { _, _, position, _ ->
                        val selectedName = adapter.getItem(position) as String
                        val selectedObj =
                            divisions.find { it.description == selectedName }
                        selectedDivisionId = selectedObj?.id
                        selectedDivisionName = selectedObj?.description
                    }
                }
            } catch (e: Exception) {
                // Division load failures are logged and shown in a toast; department load failures
                // are only logged.
                e.printStackTrace()
                Toast.makeText(this@InstantStockActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }


    private fun loadDeptToFilter(dialogBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                // selectedDivisionId limits the departments to the chosen division, and null asks
                // for all of them.
                val response = apiService.getDepartements(divisionId = selectedDivisionId)

                if (response.isSuccessful) {
                    val depts = response.body()?.data ?: emptyList()
                    val deptNames = depts.map { it.name }

                    // Masukkan ke adapter
                    val adapter = ArrayAdapter(
                        this@InstantStockActivity,
                        android.R.layout.simple_list_item_1,
                        deptNames
                    )
                    // Choice and clearing rules mirror the division field, but here names are
                    // matched by name instead of description.
                    dialogBinding.actvDept.setAdapter(adapter)
                    dialogBinding.actvDept.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && dialogBinding.actvDept.text.isEmpty()) {
                            selectedDeptId = null
                            selectedDeptName = null
                        }
                    }
                    // Logic saat user pilih item tertentu
                    dialogBinding.actvDept.setOnItemClickListener { _, _, position, _ ->
                        val selectedName = adapter.getItem(position) as String
                        val selectedObj =
                            depts.find { it.name == selectedName }
                        selectedDeptId = selectedObj?.id
                        selectedDeptName = selectedObj?.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Collects a label for each active filter, and only a non-empty department name adds one.
     */
    private fun updateActiveFilterUI() {
        val activeFilters = mutableListOf<String>()

        if (!selectedDeptName.isNullOrEmpty()) {
            activeFilters.add("Gudang: $selectedDeptName")
        }
    }

}
