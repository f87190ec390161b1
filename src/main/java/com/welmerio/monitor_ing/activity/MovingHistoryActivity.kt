/*
 * Shows a list of moving history records fetched from an API, filtered by an optional date range
 * and division. onCreate builds the view binding and the API service, installs an empty list
 * adapter, wires the filters, then runs an unfiltered fetch. The filter state lives in the
 * activity's fields. Picking a date range, picking a division or pressing reset rewrites those
 * fields and calls fetchMovingHistory, which cancels any pending request so that only the latest
 * filters fill the list.
 */
package com.welmerio.monitor_ing.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.welmerio.monitor_ing.adapter.MovingHistoryAdapter
import com.welmerio.monitor_ing.databinding.ActivityMovingHistoryBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovingHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMovingHistoryBinding
    private lateinit var adapter: MovingHistoryAdapter
    private lateinit var apiService: ApiService

    // Status Filter
    private var startDate: String = ""
    /**
     * An empty start or end date means no date filter, because fetchMovingHistory turns an empty
     * string into null before sending it.
     */
    private var endDate: String = ""
    /**
     * Null means all divisions and is passed to getMovingHistory unchanged.
     */
    private var selectedDivisionId: String? = null
    private var selectedDevisionName : String? = null
    /**
     * Holds the latest request so the next fetch can cancel it.
     */
    private var fetchJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMovingHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Created before the setup calls because setupFilters and fetchMovingHistory both use
        // apiService.
        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        setupUI()
        setupFilters()
        fetchMovingHistory()

        binding.btnResetFilter.setOnClickListener {
            resetFilter()
        }
    }

    private fun setupUI() {
        binding.btnBack.setOnClickListener { finish() }

        // Inisialisasi Adapter dengan data kosong dulu
        adapter = MovingHistoryAdapter(emptyList())
        binding.rvMovingHistory.layoutManager = LinearLayoutManager(this)
        binding.rvMovingHistory.adapter = adapter
    }

    private fun setupFilters() {
        // 1. Date Picker Range
        binding.etFilterDate.setOnClickListener {
            val picker = MaterialDatePicker.Builder.dateRangePicker()
                .setTitleText("Pilih Rentang Waktu")
                .build()

            // The picker returns its range as UTC milliseconds, so formatting in UTC keeps the
            // chosen days. Formatting in a zone west of UTC would give the previous day.
            picker.addOnPositiveButtonClickListener { selection ->
                val startTime = selection.first
                val endTime = selection.second

                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                startDate = sdf.format(Date(startTime))
                endDate = sdf.format(Date(endTime))

                // Uses the same UTC zone so the label shows the same days that are sent to the
                // API.
                val displaySdf = SimpleDateFormat("dd MMM", Locale.getDefault())
                displaySdf.timeZone = sdf.timeZone
                binding.etFilterDate.setText("${displaySdf.format(Date(startTime))} - ${displaySdf.format(Date(endTime))}")

                fetchMovingHistory()
            }
            picker.show(supportFragmentManager, "DATE_PICKER")
        }
        // This runs asynchronously; once divisions load, its item listener replaces the one set
        // below.
        loadDevisiToFilter()

        binding.actvDivisionFilter.setText(selectedDevisionName, false)
        // This listener applies until the divisions load. Position 0 clears the filter, and
        // position 3, for example, becomes "DIV-003".
        binding.actvDivisionFilter.setOnItemClickListener { _, _, position, _ ->
            selectedDivisionId = if (position == 0) null else "DIV-00$position"
            fetchMovingHistory()
        }

    }

    private fun loadDevisiToFilter() {
        lifecycleScope.launch {
            try {
                val response = apiService.getDivisions()
                if (response.isSuccessful) {
                    // A missing body or missing data gives an empty list, so the dropdown has no
                    // items.
                    val divisions = response.body()?.data ?: emptyList()

                    // Gunakan List<String> secara eksplisit
                    val divisionNames: List<String> = divisions.map { it.description }

                    val adapter = ArrayAdapter(
                        this@MovingHistoryActivity,
                        android.R.layout.simple_list_item_1,
                        divisionNames
                    )

                    binding.actvDivisionFilter.setAdapter(adapter)

                    // Klik Filter Divisi
                    binding.actvDivisionFilter.setOnItemClickListener { _, _, position, _ ->
                        val selectedName = adapter.getItem(position)
                        // Maps the clicked name back to a division; if two divisions share a
                        // description, find returns the first one.
                        val selectedDiv = divisions.find { it.description == selectedName }
                        selectedDivisionId = selectedDiv?.id
                        selectedDevisionName = selectedDiv?.description
                        fetchMovingHistory()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure only a toast is shown, and the position-based listener stays in
                // place.
                Toast.makeText(this@MovingHistoryActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun fetchMovingHistory() {
        // These run on the main thread before the request, so the loader appears at once and any
        // old result is hidden.
        binding.pbLoading.visibility = View.VISIBLE
        binding.rvMovingHistory.visibility = View.GONE
        binding.tvEmptyState.visibility = View.GONE

        // Cancelling first keeps a slower earlier response from overwriting newer results. The
        // cancellation takes effect at the request's next suspension point.
        fetchJob?.cancel()
        fetchJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                val sDate = startDate.takeIf { it.isNotEmpty() }
                val eDate = endDate.takeIf { it.isNotEmpty() }

                val response = apiService.getMovingHistory(sDate, eDate, selectedDivisionId)

                withContext(Dispatchers.Main) {
                    binding.pbLoading.visibility = View.GONE
                    // Needs both an HTTP success and a body status of "success"; anything else
                    // counts as a failure.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val data = response.body()?.data ?: emptyList()
                        // With empty data the adapter keeps its previous items, but the list stays
                        // hidden.
                        if (data.isEmpty()) {
                            binding.tvEmptyState.visibility = View.VISIBLE
                        } else {
                            binding.rvMovingHistory.visibility = View.VISIBLE
                            adapter.updateData(data)
                        }
                    } else {
                        Toast.makeText(this@MovingHistoryActivity, "Gagal mengambil data riwayat", Toast.LENGTH_SHORT).show()
                        binding.tvEmptyState.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // Rethrown so that a cancelled fetch ends quietly instead of showing a connection
                // error.
                if (e is CancellationException) throw e
                withContext(Dispatchers.Main) {
                    binding.pbLoading.visibility = View.GONE
                    Toast.makeText(this@MovingHistoryActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
                    binding.tvEmptyState.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun resetFilter() {
        startDate = ""
        endDate = ""
        selectedDivisionId = null

        binding.etFilterDate.setText("")
        // Only the label is reset to "Semua Divisi"; the cleared filter fields are what the next
        // fetch actually uses.
        binding.actvDivisionFilter.setText("Semua Divisi", false)

        fetchMovingHistory()
    }
}
