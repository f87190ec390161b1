/*
 * Shows stock adjustment report rows from the API, narrowed by an optional division, department
 * and date range. onCreate sets up the binding, API service and an empty list adapter, then loads
 * the rows with no filters. The filter bottom sheet stores the chosen ids and names in the
 * activity's fields. The date range picker stores the dates, and every filter change ends in
 * fetchAdjustData, which reads those shared fields. Reset clears every field and reloads.
 */
package com.welmerio.monitor_ing.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.welmerio.monitor_ing.adapter.AdjustReportAdapter
import com.welmerio.monitor_ing.databinding.ActivityAdjusmentStockHistoryBinding
import com.welmerio.monitor_ing.databinding.DialogFilterStockBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class AdjustmentStockHistoryActivity : AppCompatActivity() {
    /**
     * Dates are kept as yyyy-MM-dd strings; null sends no date bound to getAdjustReport.
     */
    private var fromDate: String? = null
    private var toDate: String? = null
    private lateinit var apiService: ApiService
    private lateinit var binding : ActivityAdjusmentStockHistoryBinding
    private lateinit var adjustAdapter: AdjustReportAdapter

    /**
     * Only the ids go to the API; the names are kept to refill the dialog's text fields when it is
     * reopened.
     */
    private var selectedDevisiId: String? = null
    private var selectedDeptId: String? = null

    private var selectedDevisiName: String? = null
    private var selectedDeptName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdjusmentStockHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run before fetchAdjustData, which uses apiService straight away.
        apiService = ApiClient.getClient(this).create(ApiService::class.java)
        setupToolbar()
        setupRecyclerView()
        // The first load runs with every filter null.
        fetchAdjustData()
        binding.btnFilter.setOnClickListener { showFilterDialog() }
    }

    private fun setupToolbar() { binding.toolbar.setNavigationOnClickListener { finish() } }

    private fun setupRecyclerView() {
        adjustAdapter = AdjustReportAdapter(emptyList())
        binding.rvAdjust.layoutManager = LinearLayoutManager(this)
        binding.rvAdjust.adapter = adjustAdapter
    }

    private fun fetchAdjustData() {
        binding.loading.visibility = View.VISIBLE
        // The coroutine is tied to the activity lifecycle, and the finally block hides the spinner
        // whether the call succeeds, throws or is cancelled.
        lifecycleScope.launch {
            try {
                val response = apiService.getAdjustReport(
                    fromDate,
                    toDate,
                    selectedDevisiId,
                    selectedDeptId,
                )
                // On a non-success response the adapter keeps its current rows and no message is
                // shown; only a thrown exception shows a toast.
                if (response.isSuccessful) {
                    // A missing body or data list becomes an empty list, which clears the rows.
                    val data = response.body()?.data ?: emptyList()
                    adjustAdapter.updateData(data)
                }
            } catch (e: Exception) {
                Toast.makeText(this@AdjustmentStockHistoryActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                binding.loading.visibility = View.GONE
            }
        }
    }

    private fun showFilterDialog() {
        val dialog = BottomSheetDialog(this)
        val filterBinding = DialogFilterStockBinding.inflate(layoutInflater)
        dialog.setContentView(filterBinding.root)
        // Only division and department filters are used on this screen
        (filterBinding.actvGroup.parent.parent as View).visibility = View.GONE
        (filterBinding.actvSupplier.parent.parent as View).visibility = View.GONE

        loadDevisiToFilter(filterBinding)

        // Department options depend on the division, so they are loaded here only when a division
        // is already chosen.
        if (selectedDevisiId != null) {
            loadDeptToFilter(filterBinding)
        }

        // Passing false as the second argument restores the earlier choices without opening the
        // dropdown's suggestions.
        filterBinding.actvDept.setText(selectedDeptName, false)
        filterBinding.actvDivision.setText(selectedDevisiName, false)

        filterBinding.btnApply.text = "PILIH TANGGAL & TERAPKAN"
        // Apply does not fetch by itself; it opens the date picker, and the reload happens only
        // after a range is confirmed.
        filterBinding.btnApply.setOnClickListener { showDateRangePicker(dialog) }
        // Reset drops every filter at once and reloads without waiting for the date picker.
        filterBinding.btnReset.setOnClickListener {
            selectedDeptId = null
            selectedDeptName = null
            selectedDevisiId = null
            selectedDevisiName = null

            fromDate = null
            toDate = null
            binding.tvDateRange.text = "Semua Tanggal"

            fetchAdjustData()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun loadDevisiToFilter(filterBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getDivisions()
                if (response.isSuccessful) {
                    val list = response.body()?.data ?: emptyList()
                    val names = list.map { it.description }
                    val adapter = ArrayAdapter(this@AdjustmentStockHistoryActivity, android.R.layout.simple_list_item_1, names)
                    filterBinding.actvDivision.setAdapter(adapter)
                    filterBinding.actvDivision.setOnItemClickListener { _, _, pos, _ ->
                        val item = adapter.getItem(pos)
                        // The match is on description text, so when two divisions share a
                        // description, find returns the first.
                        val selected = list.find { it.description == item }
                        selectedDevisiId = selected?.id
                        selectedDevisiName = selected?.description
                        // A new division clears the department choice, because the department list
                        // is scoped to the division and the old one may no longer belong to it.
                        selectedDeptId = null
                        selectedDeptName = null
                        filterBinding.actvDept.setText("", false)

                        loadDeptToFilter(filterBinding)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@AdjustmentStockHistoryActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadDeptToFilter(filterBinding: DialogFilterStockBinding) {
        lifecycleScope.launch {
            try {
                // The request uses whatever selectedDevisiId holds when this coroutine runs, so
                // callers set it first.
                val response = apiService.getDepartements(selectedDevisiId)
                if (response.isSuccessful) {
                    val list = response.body()?.data ?: emptyList()
                    val names = list.map { it.name }
                    val adapter = ArrayAdapter(this@AdjustmentStockHistoryActivity, android.R.layout.simple_list_item_1, names)
                    filterBinding.actvDept.setAdapter(adapter)
                    filterBinding.actvDept.setOnItemClickListener { _, _, pos, _ ->
                        val item = adapter.getItem(pos)
                        val selected = list.find { it.name == item }

                        selectedDeptId = selected?.id
                        selectedDeptName = selected?.name
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    private fun showDateRangePicker(parentDialog: BottomSheetDialog) {
        val datePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Pilih Rentang Tanggal Opname")
            .setSelection(Pair(MaterialDatePicker.todayInUtcMilliseconds(), MaterialDatePicker.todayInUtcMilliseconds()))
            .build()
        datePicker.addOnPositiveButtonClickListener { selection ->
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            fromDate = sdf.format(Date(selection.first))
            toDate = sdf.format(Date(selection.second))
            binding.tvDateRange.text = "Periode: $fromDate s/d $toDate"
            fetchAdjustData()
            // The bottom sheet is closed only after a range is confirmed. Cancelling the picker
            // leaves the sheet open and the filters unapplied.
            parentDialog.dismiss()
        }
        datePicker.show(supportFragmentManager, "DATE_PICKER")
    }
}
