/*
 * Shows a paged, searchable list of sales orders with three summary totals and a filter bottom
 * sheet. onCreate builds the adapter first, then the listeners, then the flow collectors. The
 * adapter's load state decides whether the progress bar, the empty state or the list is visible.
 * Search text goes straight into viewModel.searchQuery. The filter sheet edits local copies of the
 * current filter and sends a new SalesOrderFilter through updateFilter only on apply or reset.
 * While the screen is at least STARTED, the paging flow feeds the adapter and the summary flow
 * fills the total labels.
 */
package com.welmerio.monitor_ing.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.adapter.SalesHistoryAdapter
import com.welmerio.monitor_ing.databinding.ActivitySalesHistoryBinding
import com.welmerio.monitor_ing.databinding.LayoutBottomSheetFilterBinding
import com.welmerio.monitor_ing.model.SalesmanData
import com.welmerio.monitor_ing.models.SalesOrderFilter
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.viewmodel.SalesHistoryViewModel
import com.welmerio.monitor_ing.viewmodel.GenericViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SalesHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySalesHistoryBinding
    lateinit var adapter: SalesHistoryAdapter
    /**
     * Lazy, so the client is built with this activity only on first use, which happens when the
     * view model factory lambda runs.
     */
    private val apiService: ApiService by lazy {
        ApiClient.getClient(this).create(ApiService::class.java)
    }
    /**
     * The factory lambda runs on the first access of viewModel, and that access is also what
     * creates apiService.
     */
    val viewModel: SalesHistoryViewModel by viewModels {
        GenericViewModelFactory(SalesHistoryViewModel(apiService))
    }
    /**
     * Dates are stored in SalesOrderFilter as four-digit year, month and day joined by hyphens,
     * and this format both parses and writes them.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    /**
     * Only for labels: the Indonesian locale gives Indonesian month abbreviations.
     */
    private val displayDateFormat = SimpleDateFormat("dd MMM yyyy", Locale("in", "ID"))
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySalesHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter must exist before observeData starts submitting pages to it.
        setupRecyclerView()
        setupListeners()
        observeData()
    }

    private fun setupRecyclerView() {
        adapter = SalesHistoryAdapter()
        binding.rvOrders.layoutManager = LinearLayoutManager(this)
        binding.rvOrders.adapter = adapter

        // Pantau State Pagination
        adapter.addLoadStateListener { loadState ->
            val isLoading = loadState.refresh is LoadState.Loading
            // Counts as empty only when a refresh has finished with zero items, so an empty list
            // is not reported while loading or after an error.
            val isEmpty = loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0

            // Tampilkan/Sembunyikan UI berdasarkan State
            binding.progressBar.isVisible = isLoading
            binding.layoutEmptyState.isVisible = isEmpty
            // After a failed refresh, isLoading and isEmpty are both false, so the list stays
            // visible with whatever items it already had.
            binding.rvOrders.isVisible = !isEmpty && !isLoading

            // Handle Error
            if (loadState.refresh is LoadState.Error) {
                Toast.makeText(
                    this,
                    "Error: ${(loadState.refresh as LoadState.Error).error.localizedMessage}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnFilter.setOnClickListener { showBottomSheetFilter() }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            // The whole current text is written on every edit, including an empty string when the
            // box is cleared.
            override fun afterTextChanged(s: Editable?) {
                // Update ViewModel Search State
                viewModel.searchQuery.value = s.toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    private fun observeData() {
        lifecycleScope.launch {
            // Both collectors are cancelled when the activity drops below STARTED and are
            // relaunched when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    // collectLatest matters here because submitData suspends until the next
                    // generation arrives, so a newer PagingData cancels the previous submit.
                    viewModel.historyFlow.collectLatest { pagingData ->
                        adapter.submitData(pagingData)
                    }
                }

                launch {
                    // Each emission overwrites all three labels, formatted as rupiah.
                    viewModel.summaryState.collect { history ->
                        Log.i("TAG", "observeData: $history")
                        binding.tvSummaryTotal.text = history.total_net.toRupiah()
                        binding.tvSummaryPaid.text = history.total_paid.toRupiah()
                        binding.tvSummaryBalance.text = history.total_balance.toRupiah()
                    }
                }
            }
        }
    }

    /**
     * The current filter and salesman list are read once when the sheet opens, and edits live in
     * local vars captured by the listeners. Closing the sheet without apply or reset discards
     * them.
     */
    private fun showBottomSheetFilter() {
        val dialog = BottomSheetDialog(this)
        val sheetBinding = LayoutBottomSheetFilterBinding.inflate(layoutInflater)
        dialog.setContentView(sheetBinding.root)

        // These two kind chips are relabelled, and the chip group listener maps chipOrder to
        // salesType 0 and chipSales to salesType 2.
        sheetBinding.chipOrder.text = "Tunai"
        sheetBinding.chipSales.text = "Tempo"

        // Department can't be chosen here, so tempDeptId passes through unchanged into the applied
        // filter.
        sheetBinding.btnDepartment.isVisible = false

        var currentFilter = viewModel.filterState.value
        // This is a snapshot, so salesmen that load after the sheet opens only appear the next
        // time it is opened.
        var currentSalesmanList = viewModel.salesmanState.value


        var tempDateFrom: String? = currentFilter.dateFrom
        var tempDateTo: String? = currentFilter.dateTo

        // A null kind is treated as 0, the non-return orders.
        var tempKind = currentFilter.kind ?: 0
        var tempType: Int? = currentFilter.salesType
        var tempDeptId = currentFilter.departmentId
        var tempSalesmanId = currentFilter.salesmanId
        var tempCustomerId = currentFilter.customerId

        sheetBinding.tvStartDate.text = formatToDisplayDate(tempDateFrom) ?: "Pilih Tanggal"
        sheetBinding.tvEndDate.text = formatToDisplayDate(tempDateTo) ?: "Pilih Tanggal"

        // A null salesman id, or one not in the list, shows the all-salesmen label.
        val currentSalesmanName =
            currentSalesmanList.find { it.id == tempSalesmanId }?.name ?: "Semua Salesman"
        sheetBinding.tvSalesman.text = currentSalesmanName

        // Kind 1 checks chipRetur whatever salesType holds. Otherwise type 0 checks chipOrder, 2
        // checks chipSales, and anything else, null included, checks chipSemua.
        if (tempKind == 1) {
            sheetBinding.chipRetur.isChecked = true
        } else {
            when (tempType) {
                0 -> sheetBinding.chipOrder.isChecked = true
                2 -> sheetBinding.chipSales.isChecked = true
                else -> sheetBinding.chipSemua.isChecked = true
            }
        }

        sheetBinding.btnClose.setOnClickListener { dialog.dismiss() }
        sheetBinding.btnStartDate.setOnClickListener {
            // The picker opens on the date already chosen, or on today if none is chosen yet.
            showDatePicker(tempDateFrom) { apiDate, displayDate ->
                tempDateFrom = apiDate
                sheetBinding.tvStartDate.text = displayDate
            }
        }

        sheetBinding.btnEndDate.setOnClickListener {
            showDatePicker(tempDateTo) { apiDate, displayDate ->
                tempDateTo = apiDate
                sheetBinding.tvEndDate.text = displayDate
            }
        }

        sheetBinding.chipGroupKind.setOnCheckedStateChangeListener { _, checkedIds ->
            if (checkedIds.isNotEmpty()) {
                // Only the first checked id is read. When nothing is checked, the temp values keep
                // their last setting.
                val id = checkedIds.first()
                when (id) {
                    R.id.chipOrder -> {
                        tempKind = 0
                        tempType = 0
                    }

                    R.id.chipSales -> {
                        tempKind = 0
                        tempType = 2
                    }

                    R.id.chipRetur -> {
                        tempKind = 1
                        tempType = null
                    }

                    else -> {
                        // Any other chip, such as chipSemua, clears the type so no sales type is
                        // applied.
                        tempKind = 0
                        tempType = null
                    }
                }
            }
        }

        sheetBinding.btnSalesman.setOnClickListener {
            // Reads the snapshot taken when the sheet opened, not the live state.
            if (currentSalesmanList.isEmpty()) {
                Toast.makeText(this, "Data salesman belum tersedia", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Index 0 is the all-salesmen entry, so which - 1 maps back into currentSalesmanList;
            // for example, which 3 selects currentSalesmanList[2].
            val salesmanNames = mutableListOf("Semua Salesman")
            salesmanNames.addAll(currentSalesmanList.map { it.name })

            MaterialAlertDialogBuilder(this)
                .setTitle("Pilih Salesman")
                .setItems(salesmanNames.toTypedArray()) { d, which ->
                    if (which == 0) {
                        tempSalesmanId = null
                        sheetBinding.tvSalesman.text = "Semua Salesman"
                    } else {
                        val selected = currentSalesmanList[which - 1]
                        tempSalesmanId = selected.id
                        sheetBinding.tvSalesman.text = selected.name
                    }
                    d.dismiss()
                }
                .show()
        }

        sheetBinding.btnReset.setOnClickListener {
            // Reset ignores the edits made in the sheet and applies kind 0 with every other field
            // left at the SalesOrderFilter defaults.
            val defaultFilter = SalesOrderFilter(kind = 0)
            viewModel.updateFilter(defaultFilter)
            dialog.dismiss()
        }

        sheetBinding.btnApply.setOnClickListener {
            // Customer and department come unchanged from the filter that was current when the
            // sheet opened.
            val newFilter = SalesOrderFilter(
                dateFrom = tempDateFrom,
                dateTo = tempDateTo,
                departmentId = tempDeptId,
                salesmanId = tempSalesmanId,
                customerId = tempCustomerId,
                kind = tempKind,
                salesType = tempType
            )
            viewModel.updateFilter(newFilter)
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun showDatePicker(
        currentApiDate: String?,
        onDateSelected: (apiDate: String, displayDate: String) -> Unit
    ) {
        // Starts at the current date, and a date that fails to parse leaves it there.
        val calendar = Calendar.getInstance()
        if (currentApiDate != null) {
            try {
                calendar.time = apiDateFormat.parse(currentApiDate)!!
            } catch (_: Exception) {
            }
        }

        val datePicker = DatePickerDialog(
            this,
            { _, year, month, day ->
                calendar.set(year, month, day)

                // The same picked date is formatted twice: once for the filter and once for the
                // label.
                val apiDate = apiDateFormat.format(calendar.time)
                val dispDate = displayDateFormat.format(calendar.time)

                onDateSelected(apiDate, dispDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        datePicker.show()
    }

    /**
     * Null gives null, so the caller shows its placeholder, and a string that fails to parse is
     * returned unchanged.
     */
    private fun formatToDisplayDate(apiDate: String?): String? {
        if (apiDate == null) return null
        return try {
            val date = apiDateFormat.parse(apiDate)
            displayDateFormat.format(date!!)
        } catch (_: Exception) {
            apiDate
        }
    }
}
