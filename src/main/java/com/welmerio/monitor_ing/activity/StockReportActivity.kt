/*
 * Shows a paged stock report in a list, fetched from the API with optional search text and group,
 * department and supplier filters. Search text comes from the toolbar SearchView (submitted, or
 * typed with a delay) or from a scanner activity result. Filters come from a bottom-sheet dialog.
 * Each of these sources updates the filter fields and then calls fetchStockData with no page,
 * which restarts at page 1, while scrolling to the end of the list asks for the next page. A
 * generation counter lets only the newest request touch the list and loading state, and isLoading
 * and isLastPage decide when another page may be requested.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import androidx.appcompat.widget.SearchView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.adapter.StockReportAdapter
import com.welmerio.monitor_ing.databinding.ActivityStockReportBinding
import com.welmerio.monitor_ing.databinding.DialogFilterStockBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.launch

class StockReportActivity : AppCompatActivity() {

    private lateinit var binding: ActivityStockReportBinding
    private lateinit var apiService: ApiService
    private lateinit var stockAdapter: StockReportAdapter

    /**
     * Last page that loaded successfully; the scroll listener asks for currentPage + 1.
     */
    private var currentPage = 1
    /**
     * True from the start of a fetch until the newest request finishes; while true, scrolling
     * requests no further page.
     */
    private var isLoading = false
    /**
     * Set from each successful response; once true, scrolling stops asking for pages until a
     * page-1 fetch returns a response where current_page and last_page differ.
     */
    private var isLastPage = false
    /**
     * Bumped by every fetch and captured by its coroutine. For example, a search starts request 3
     * and a filter change starts request 4; when request 3's response arrives, its generation no
     * longer matches and the response is ignored.
     */
    private var requestGeneration = 0

    /**
     * Sent as productid; null is sent as an empty string, like the other filters.
     */
    private var searchQuery: String? = null

    /**
     * Kept so the scan result can write into the search box; null until the options menu has been
     * created.
     */
    private var searchView: SearchView? = null

    /**
     * Each filter keeps an id, which is sent to the API, and a name, which is shown in the dialog
     * and the active-filter label. Item clicks and clearing always change both together.
     */
    private var selectedGroupId: String? = null
    private var selectedGroupName: String? = null

    private var selectedDeptId: String? = null
    private var selectedDeptName: String? = null

    private var selectedSupplierId: String? = null
    private var selectedSupplierName: String? = null

    private var selectedDivisionId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStockReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be created before fetchStockData runs below.
        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        setupToolbar()
        setupRecyclerView()
        // Runs after setupRecyclerView because the fetch writes into the lateinit stockAdapter.
        fetchStockData()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        stockAdapter = StockReportAdapter(mutableListOf())
        binding.rvStock.apply {
            layoutManager = LinearLayoutManager(this@StockReportActivity)
            adapter = stockAdapter

            // Logika Infinite Scroll
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Only downward scrolling can trigger paging.
                    if (dy > 0) {
                        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                        val visibleItemCount = layoutManager.childCount
                        val totalItemCount = layoutManager.itemCount
                        val firstVisibleItemPosition =
                            layoutManager.findFirstVisibleItemPosition()

                        if (!isLoading && !isLastPage) {
                            // Fires when the last item is on screen. For example, with 10 children
                            // visible, the first visible at position 40 and 50 items in total, 10
                            // + 40 >= 50, so the next page is requested.
                            if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                                // The page counter advances only once the next page has loaded.
                                fetchStockData(currentPage + 1)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * With the default page of 1, this resets the counter, shows the spinner and later replaces
     * the list; any other page is appended.
     */
    private fun fetchStockData(page: Int = 1) {
        isLoading = true
        if (page == 1) {
            currentPage = 1
            binding.loading.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
        }

        // Captures this request's generation so later checks can tell whether a newer fetch has
        // started.
        val generation = ++requestGeneration
        lifecycleScope.launch {
            try {
                val response = apiService.getStockReport(
                    productid = searchQuery ?: "",
                    group = selectedGroupId ?: "",
                    departement = selectedDeptId ?: "",
                    supplier = selectedSupplierId ?: "",
                    page = page
                )

                // Responses to a request superseded by a newer one are dropped.
                if (generation != requestGeneration) return@launch

                // An HTTP error or a status other than "success" shows a toast, and on page 1
                // also clears the list.
                if (response.isSuccessful && response.body()?.status == "success") {
                    val responseData = response.body()?.data
                    val newData = responseData?.data ?: emptyList()
                    // For example, current_page 3 and last_page 3 makes this true. A missing data
                    // object makes both sides null, so it is also true and paging stops.
                    isLastPage = (responseData?.current_page == responseData?.last_page)
                    currentPage = page

                    // Page 1 replaces the list and shows the empty layout when no rows came back;
                    // later pages are appended.
                    if (page == 1) {
                        stockAdapter.updateData(newData)
                        binding.layoutEmpty.visibility = if (newData.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        stockAdapter.addData(newData)
                    }
                } else {
                    if (page == 1) {
                        stockAdapter.updateData(emptyList())
                    }
                    Toast.makeText(this@StockReportActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Errors from a superseded request are silently dropped.
                if (generation == requestGeneration) {
                    Toast.makeText(this@StockReportActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            } finally {
                // Runs on success, failure and cancellation of the latest request, so paging is
                // never left locked.
                if (generation == requestGeneration) {
                    isLoading = false
                    binding.loading.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_report_stock, menu)
        val menuItem = menu.findItem(R.id.action_search)

        // Stored in the field so scanLauncher can fill in the query.
        val searchView = (menuItem.actionView as androidx.appcompat.widget.SearchView).also { this.searchView = it }
        searchView.queryHint = "Cari Nama atau SKU..."

        // If a query is already set, the action view is expanded and shows it without submitting.
        if (!this.searchQuery.isNullOrEmpty()) {
            menuItem.expandActionView()
            searchView.setQuery(this.searchQuery, false)
        }

        searchView.setOnQueryTextListener(object : androidx.appcompat.widget.SearchView.OnQueryTextListener {
            // One pending debounce job per listener, shared by successive text changes.
            private var searchJob: kotlinx.coroutines.Job? = null

            // Submitting fetches page 1 at once with the submitted text.
            override fun onQueryTextSubmit(query: String?): Boolean {
                searchQuery = query
                fetchStockData()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Cancelling the previous job means only the last change within 500 ms fetches.
                // Typing "abc" quickly therefore causes one request, for "abc".
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    // Add 500ms delay before executing the search
                    kotlinx.coroutines.delay(500)
                    // Clearing the box turns the search off, because null is sent as an empty
                    // string.
                    searchQuery = if (newText.isNullOrEmpty()) null else newText
                    fetchStockData()
                }
                return true
            }
        })
        return true
    }

    /**
     * Registered as a property initializer, so the launcher exists before the activity starts, as
     * the activity result API requires.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            // A cancelled scan or an empty SKU changes nothing.
            if (!scannedSku.isNullOrEmpty()) {
                searchQuery = scannedSku
                // If the menu is not created yet, only searchQuery is updated, and the fetch below
                // still runs.
                searchView?.setQuery(scannedSku, true)
                fetchStockData()
                Toast.makeText(this, "Mencari SKU: $scannedSku", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_filter -> {
                showFilterDialog()
                true
            }

            R.id.action_scan -> {
                val intent = Intent(this, ScannerActivity::class.java)
                scanLauncher.launch(intent)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showFilterDialog() {
        // A new sheet and binding are built on every open; the only state carried between opens is
        // the selected fields.
        val sheetDialog = BottomSheetDialog(this)
        val view = DialogFilterStockBinding.inflate(layoutInflater)
        sheetDialog.setContentView(view.root)

        // Tampilkan teks yang sudah dipilih sebelumnya
        view.actvGroup.setText(selectedGroupName, false)
        view.actvDept.setText(selectedDeptName, false)
        view.actvSupplier.setText(selectedSupplierName, false)

        // Load data master
        loadGroupToFilter(view)
        loadSupplierToFilter(view)
        loadDeptToFilter(view)

        view.btnApply.setOnClickListener {
            // A field cleared by the user drops that filter. Typed text that was never picked from
            // the list leaves the earlier selection as it was.
            if (view.actvGroup.text.isEmpty()) { selectedGroupId = null; selectedGroupName = null }
            if (view.actvDept.text.isEmpty()) { selectedDeptId = null; selectedDeptName = null }
            if (view.actvSupplier.text.isEmpty()) { selectedSupplierId = null; selectedSupplierName = null }
            updateActiveFilterUI()
            fetchStockData()
            sheetDialog.dismiss()
        }

        // Clears all three filters at once and reloads from page 1.
        view.btnReset.setOnClickListener {
            selectedGroupId = null
            selectedGroupName = null
            selectedDeptId = null
            selectedDeptName = null
            selectedSupplierId = null
            selectedSupplierName = null
            updateActiveFilterUI()
            fetchStockData()
            sheetDialog.dismiss()
        }

        sheetDialog.show()
    }

    /**
     * Builds the filter label. For example, group "A" and supplier "B" give "Filter Aktif: Grup: A
     * | Supplier: B".
     */
    private fun updateActiveFilterUI() {
        val activeFilters = mutableListOf<String>()

        if (!selectedGroupName.isNullOrEmpty()) activeFilters.add("Grup: $selectedGroupName")
        if (!selectedDeptName.isNullOrEmpty()) activeFilters.add("Gudang: $selectedDeptName")
        if (!selectedSupplierName.isNullOrEmpty()) activeFilters.add("Supplier: $selectedSupplierName")

        if (activeFilters.isNotEmpty()) {
            binding.tvActiveFilter.visibility = View.VISIBLE
            binding.tvActiveFilter.text = "Filter Aktif: ${activeFilters.joinToString(" | ")}"
        } else {
            binding.tvActiveFilter.visibility = View.GONE
        }
    }

    /**
     * Fills the supplier dropdown. On an HTTP failure no adapter is attached, and exceptions are
     * only printed, so the dialog still works without suggestions.
     */
    private fun loadSupplierToFilter(filterBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getSuppliers()
                if (response.isSuccessful) {
                    val suppliers = response.body()?.data ?: emptyList()
                    val supplierNames = suppliers.map { it.name }

                    val adapter = ArrayAdapter(
                        this@StockReportActivity,
                        android.R.layout.simple_list_item_1,
                        supplierNames
                    )

                    filterBinding.actvSupplier.setAdapter(adapter)

                    // Leaving the field empty clears the supplier filter even before Apply is
                    // pressed.
                    filterBinding.actvSupplier.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterBinding.actvSupplier.text.isEmpty()) {
                            selectedSupplierId = null
                            selectedSupplierName = null
                        }
                    }

                    filterBinding.actvSupplier.setOnItemClickListener { _, _, position, _ ->
                        val name = adapter.getItem(position)
                        // The selection is matched back by name, so when two suppliers share a
                        // name, the first one's id is used.
                        val selected = suppliers.find { it.name == name }
                        selectedSupplierId = selected?.id
                        selectedSupplierName = selected?.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as the supplier loader, for product groups.
     */
    private fun loadGroupToFilter(filterBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getProductGroups()
                if (response.isSuccessful) {
                    val groups = response.body()?.data ?: emptyList()
                    val groupNames = groups.map { it.name }

                    val adapter = ArrayAdapter(
                        this@StockReportActivity,
                        android.R.layout.simple_list_item_1,
                        groupNames
                    )

                    filterBinding.actvGroup.setAdapter(adapter)

                    filterBinding.actvGroup.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterBinding.actvGroup.text.isEmpty()) {
                            selectedGroupId = null
                            selectedGroupName = null
                        }
                    }

                    filterBinding.actvGroup.setOnItemClickListener { _, _, position, _ ->
                        val name = adapter.getItem(position)
                        // As with suppliers, a duplicate group name resolves to the first matching
                        // id.
                        val selected = groups.find { it.name == name }
                        selectedGroupId = selected?.id
                        selectedGroupName = selected?.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Same flow as the supplier loader, for departments.
     */
    private fun loadDeptToFilter(filterBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                // selectedDivisionId is passed as it is, including null.
                val response = apiService.getDepartements(selectedDivisionId)
                if (response.isSuccessful) {
                    val deptList = response.body()?.data ?: emptyList()
                    val deptNames = deptList.map { it.name }

                    val adapter = ArrayAdapter(
                        this@StockReportActivity,
                        android.R.layout.simple_list_item_1,
                        deptNames
                    )

                    filterBinding.actvDept.setAdapter(adapter)

                    filterBinding.actvDept.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterBinding.actvDept.text.isEmpty()) {
                            selectedDeptId = null
                            selectedDeptName = null
                        }
                    }

                    filterBinding.actvDept.setOnItemClickListener { _, _, position, _ ->
                        val name = adapter.getItem(position)
                        // A duplicate department name resolves to the first matching id.
                        val selected = deptList.find { it.name == name }
                        selectedDeptId = selected?.id
                        selectedDeptName = selected?.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
