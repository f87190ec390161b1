/*
 * Shows a paged list of sales orders with a sticky net total, a search box and a bottom-sheet
 * filter. onCreate builds the adapter first, then the listeners, then starts collecting from
 * SalesOrderViewModel: ordersFlow feeds the paging adapter and summaryState fills the total line.
 * Search text goes to viewModel.searchQuery after each edit. The filter sheet edits local copies
 * of the current SalesOrderFilter and passes them to viewModel.updateFilter only on apply or
 * reset. Dates travel as yyyy-MM-dd strings and are shown as dd MMM yyyy with Indonesian month
 * names.
 */
package com.welmerio.monitor_ing.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.adapter.SalesOrderPagingAdapter
import com.welmerio.monitor_ing.databinding.ActivitySalesOrderListBinding
import com.welmerio.monitor_ing.databinding.LayoutBottomSheetFilterBinding
import com.welmerio.monitor_ing.model.SalesmanData
import com.welmerio.monitor_ing.models.SalesOrderFilter
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.viewmodel.SalesOrderViewModel
import com.welmerio.monitor_ing.viewmodel.GenericViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.DepartementModel

class SalesOrderReportActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySalesOrderListBinding
    private lateinit var adapter: SalesOrderPagingAdapter

    /**
     * Lazy, so the client is built only when the ViewModel factory first needs it, by which point
     * the activity exists as a Context.
     */
    private val apiService: ApiService by lazy {
        ApiClient.getClient(this).create(ApiService::class.java)
    }

    /**
     * The lambda runs on first access of viewModel and builds the ViewModel with this activity's
     * apiService.
     */
    private val viewModel: SalesOrderViewModel by viewModels {
        GenericViewModelFactory(SalesOrderViewModel(apiService))
    }

    /**
     * Locale.US keeps the digits ASCII, so strings sent to the API do not change with the device
     * language.
     */
    private val apiDateFormat      = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val displayDateFormat  = SimpleDateFormat("dd MMM yyyy", Locale("in", "ID"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setupRecyclerView must run before the other two calls: the swipe listener and the paging
        // collector both use the lateinit adapter, and reading it earlier throws.
        binding = ActivitySalesOrderListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupRecyclerView()
        setupListeners()
        observeData()
    }

    private fun setupRecyclerView() {
        // A tapped row opens the detail screen with its salesId and the ORDER_DETAIL flag set to
        // true.
        adapter = SalesOrderPagingAdapter { salesId ->
            startActivity(Intent(this, SalesOrderDetailActivity::class.java).apply {
                putExtra("EXTRA_SALES_ID", salesId)
                putExtra("ORDER_DETAIL", true)
            })
        }
        binding.rvOrders.layoutManager = LinearLayoutManager(this)
        binding.rvOrders.adapter = adapter

        // The listener runs on every paging state change. The shimmer appears only while the first
        // refresh loads into an empty list. The swipe spinner appears only while a refresh runs
        // with rows already shown, such as a pull-to-refresh over loaded orders.
        adapter.addLoadStateListener { loadState ->
            val isLoading    = loadState.refresh is LoadState.Loading
            val isEmpty      = loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
            val isError      = loadState.refresh is LoadState.Error
            val isFirstLoad  = isLoading && adapter.itemCount == 0

            binding.shimmerLayout.visibility = if (isFirstLoad) View.VISIBLE else View.GONE
            if (isFirstLoad) binding.shimmerLayout.startShimmer() else binding.shimmerLayout.stopShimmer()
            binding.swipeRefresh.isRefreshing = isLoading && adapter.itemCount > 0
            // The list is hidden during the first load into an empty list, when a finished refresh
            // gave no items, and on a refresh error.
            binding.rvOrders.visibility = if (isFirstLoad || isEmpty || isError) View.GONE else View.VISIBLE

            (loadState.source.append  as? LoadState.Error
                ?: loadState.source.prepend as? LoadState.Error
                ?: loadState.append  as? LoadState.Error
                ?: loadState.prepend as? LoadState.Error
                ?: loadState.refresh as? LoadState.Error)
                ?.let {
                    // The chain picks the first error in order: source append, source prepend,
                    // combined append, combined prepend, then refresh. So each callback shows at
                    // most one toast.
                    Toast.makeText(this, "Error: ${it.error.localizedMessage}", Toast.LENGTH_SHORT).show()
                }
        }
    }

    private fun setupListeners() {
        binding.btnMenu.setOnClickListener { finish() }
        binding.btnFilter.setOnClickListener { showBottomSheetFilter() }
        // refresh reloads from the first page, and the spinner then follows the load-state
        // listener.
        binding.swipeRefresh.setOnRefreshListener { adapter.refresh() }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                viewModel.searchQuery.value = s.toString()
            }
        })
    }

    private fun observeData() {
        lifecycleScope.launch {
            // Both collectors stop when the activity leaves STARTED and start again when it
            // returns, so no UI updates happen while it is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels a pending submitData when a newer PagingData arrives,
                    // for example after a filter or search change.
                    viewModel.ordersFlow.collectLatest { pagingData -> adapter.submitData(pagingData) }
                }
                launch {
                    viewModel.summaryState.collect { summary ->
                        binding.tvStickyTotal.text = summary.total_net.toRupiah()
                    }
                }
            }
        }
    }

    // ──────────────────────────────────────────────────────────────────
    // BottomSheet
    // ──────────────────────────────────────────────────────────────────

    private fun showBottomSheetFilter() {
        // A new sheet and binding are made on each open, so no state is kept between openings
        // except what updateFilter stored.
        val bottomSheetDialog = BottomSheetDialog(this)
        val sheetBinding      = LayoutBottomSheetFilterBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(sheetBinding.root)

        // Sembunyikan chipRetur
        sheetBinding.chipRetur.visibility = View.GONE

        // The casts take a snapshot of the ViewModel state when the sheet opens. Lists loaded
        // later show up only the next time the sheet is opened.
        val currentFilter     = viewModel.filterState.value as SalesOrderFilter
        val departmentsList   = viewModel.departmentsState.value as List<DepartementModel>
        val salesmanList      = viewModel.salesmanState.value as List<SalesmanData>

        // Edits go to these copies only. Closing the sheet discards them, and the ViewModel sees
        // them only through Apply.
        var tempDateFrom: String?  = currentFilter.dateFrom
        var tempDateTo:   String?  = currentFilter.dateTo
        var tempKind:     Int?     = currentFilter.kind
        var tempDeptId:   String?  = currentFilter.departmentId
        var tempSalesId:  String?  = currentFilter.salesmanId

        // ── isi state awal ──
        sheetBinding.tvStartDate.text  = formatToDisplayDate(tempDateFrom) ?: "Pilih Tanggal"
        sheetBinding.tvEndDate.text    = formatToDisplayDate(tempDateTo)   ?: "Pilih Tanggal"
        // Matching is by id. A null id or an id with no match falls back to the "all" label.
        sheetBinding.tvDepartment.text = departmentsList.firstOrNull { it.id == tempDeptId }?.name ?: "Semua Departemen"
        sheetBinding.tvSalesman.text   = salesmanList.firstOrNull { it.id == tempSalesId }?.name   ?: "Semua Salesman"

        // 0 = order, 1 = sales, lainnya = semua
        when (tempKind) {
            0    -> sheetBinding.chipOrder.isChecked = true
            1    -> sheetBinding.chipSales.isChecked = true
            else -> sheetBinding.chipSemua.isChecked = true
        }

        // ── listeners ──
        sheetBinding.btnClose.setOnClickListener { bottomSheetDialog.dismiss() }

        sheetBinding.btnStartDate.setOnClickListener {
            showDatePicker(tempDateFrom) { apiDate, displayDate ->
                tempDateFrom = apiDate; sheetBinding.tvStartDate.text = displayDate
            }
        }

        sheetBinding.btnEndDate.setOnClickListener {
            showDatePicker(tempDateTo) { apiDate, displayDate ->
                tempDateTo = apiDate; sheetBinding.tvEndDate.text = displayDate
            }
        }

        // An empty checkedIds leaves tempKind unchanged. chipSemua, or any other chip, maps to
        // null, which the sheet reads back as "all".
        sheetBinding.chipGroupKind.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) tempKind = when (checkedIds.first()) {
                R.id.chipOrder -> 0
                R.id.chipSales -> 1
                else           -> null
            }
        }

        sheetBinding.btnDepartment.setOnClickListener {
            if (departmentsList.isEmpty()) {
                Toast.makeText(this, "Data departemen belum tersedia", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Entry 0 is the "all" choice, so the list index is which - 1. For example, which = 3
            // selects departmentsList[2].
            val names = mutableListOf("Semua Departemen") +
                    departmentsList.map { it.name }
            MaterialAlertDialogBuilder(this)
                .setTitle("Pilih Departemen")
                .setItems(names.toTypedArray()) { dialog, which ->
                    if (which == 0) {
                        tempDeptId = null
                        sheetBinding.tvDepartment.text = "Semua Departemen"
                    } else {
                        val selected = departmentsList[which - 1]
                        tempDeptId = selected.id
                        sheetBinding.tvDepartment.text = selected.name
                    }
                    dialog.dismiss()
                }.show()
        }

        sheetBinding.btnSalesman.setOnClickListener {
            if (salesmanList.isEmpty()) {
                Toast.makeText(this, "Data salesman belum tersedia", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Same layout as the department picker: index 0 clears the id, and any other index
            // maps to salesmanList[which - 1].
            val names = mutableListOf("Semua Salesman") +
                    salesmanList.map { it.name }
            MaterialAlertDialogBuilder(this)
                .setTitle("Pilih Salesman")
                .setItems(names.toTypedArray()) { dialog, which ->
                    if (which == 0) {
                        tempSalesId = null
                        sheetBinding.tvSalesman.text = "Semua Salesman"
                    } else {
                        val selected = salesmanList[which - 1]
                        tempSalesId = selected.id
                        sheetBinding.tvSalesman.text = selected.name
                    }
                    dialog.dismiss()
                }.show()
        }

        // Reset sends an all-null filter at once and ignores any edits made in the sheet.
        sheetBinding.btnReset.setOnClickListener {
            viewModel.updateFilter(
                SalesOrderFilter(
                    dateFrom     = null,
                    dateTo       = null,
                    departmentId = null,
                    salesmanId   = null,
                    kind         = null
                )
            )
            bottomSheetDialog.dismiss()
        }

        // Apply sends every temp value together as one new SalesOrderFilter.
        sheetBinding.btnApply.setOnClickListener {
            viewModel.updateFilter(
                SalesOrderFilter(
                    dateFrom     = tempDateFrom,
                    dateTo       = tempDateTo,
                    departmentId = tempDeptId,
                    salesmanId   = tempSalesId,
                    kind         = tempKind
                )
            )
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * The picker opens on the current date when currentApiDate is null or fails to parse, and
     * otherwise on the parsed date. The callback gets the API string and the display string for
     * the same day.
     */
    private fun showDatePicker(currentApiDate: String?, onDateSelected: (String, String) -> Unit) {
        val calendar = Calendar.getInstance()
        currentApiDate?.let { d ->
            try { apiDateFormat.parse(d)?.let { calendar.time = it } } catch (_: Exception) {}
        }
        DatePickerDialog(
            this,
            { _, year, month, day ->
                calendar.set(year, month, day)
                // DatePickerDialog gives a zero-based month, which is also what Calendar.set
                // expects, so no adjustment is needed.
                onDateSelected(apiDateFormat.format(calendar.time), displayDateFormat.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Null returns null so the caller can show its own placeholder. A string that fails to parse
     * is returned unchanged, so the user still sees the stored value.
     */
    private fun formatToDisplayDate(apiDate: String?): String? {
        if (apiDate == null) return null
        return try {
            apiDateFormat.parse(apiDate)?.let { displayDateFormat.format(it) }
        } catch (_: Exception) { apiDate }
    }
}
