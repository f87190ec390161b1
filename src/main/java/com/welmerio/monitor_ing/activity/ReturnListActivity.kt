/*
 * Shows a searchable, date-filterable list of sales fetched from the API with kind 0, and opens a
 * detail screen when a sale is tapped. onCreate builds the view binding and the ApiService, wires
 * up the list and listeners, then loads once with no filters. The three nullable filter fields are
 * shared state. The search action, the date picker and the clear button each update them and then
 * call fetchSalesToReturn, which sends all three together, so changing one filter keeps the
 * others.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.welmerio.monitor_ing.adapter.ReturnSalesAdapter
import com.welmerio.monitor_ing.databinding.ActivityReturnListBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReturnListActivity : AppCompatActivity() {

    private lateinit var binding: ActivityReturnListBinding
    private lateinit var adapter: ReturnSalesAdapter
    private lateinit var apiService: ApiService

    /**
     * Null means the filter is left out of the request. The search handler stores null rather than
     * blank text.
     */
    private var currentSearchQuery: String? = null
    /**
     * Holds a yyyy-MM-dd string. The picker sets it together with currentDateTo, and the clear
     * button resets both together.
     */
    private var currentDateFrom: String? = null
    private var currentDateTo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReturnListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val retrofit = ApiClient.getClient(this)
        apiService = retrofit.create(ApiService::class.java)

        setupRecyclerView()
        setupListeners()

        // Langsung tarik data tanpa filter tanggal awal
        fetchSalesToReturn()
    }

    private fun setupRecyclerView() {
        // The adapter starts empty. Its callback receives a sales ID and passes it to
        // SalesDetailActivity as EXTRA_SALES_ID.
        adapter = ReturnSalesAdapter(emptyList()) { salesId ->
            // Klik item -> Buka SalesDetailActivity
            val intent = Intent(this, SalesDetailActivity::class.java).apply {
                putExtra("EXTRA_SALES_ID", salesId)
            }
            startActivity(intent)
        }
        binding.rvReturnList.layoutManager = LinearLayoutManager(this)
        binding.rvReturnList.adapter = adapter
    }

    private fun setupListeners() {
        binding.btnBack.setOnClickListener { onBackPressed() }

        // Pencarian
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Blank input becomes null, so entering only spaces removes the search filter
                // instead of searching for spaces.
                currentSearchQuery = binding.etSearch.text.toString().trim().takeIf { it.isNotEmpty() }
                fetchSalesToReturn()
                // Returning true consumes the search action. Other IME actions return false, so
                // their default handling still runs.
                true
            } else false
        }

        // Filter Tanggal
        binding.btnDateFilter.setOnClickListener {
            showDateRangePicker()
        }

        // Reset Tanggal
        binding.btnClearDate.setOnClickListener {
            currentDateFrom = null
            currentDateTo = null
            binding.btnDateFilter.text = "Semua Tanggal"
            binding.btnClearDate.visibility = View.GONE
            fetchSalesToReturn()
        }
    }

    private fun showDateRangePicker() {
        val dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Pilih Tanggal Penjualan")
            .build()

        dateRangePicker.addOnPositiveButtonClickListener { selection ->
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
                // The picker returns UTC-midnight milliseconds, so formatting in UTC keeps the
                // chosen day. In a zone west of UTC, 0 ms would format as the previous day instead
                // of 1970-01-01.
                timeZone = TimeZone.getTimeZone("UTC")
            }
            currentDateFrom = sdf.format(Date(selection.first))
            currentDateTo = sdf.format(Date(selection.second))

            // Format tampilan tombol
            val displaySdf = SimpleDateFormat("dd MMM yy", Locale.getDefault()).apply {
                // Uses the same UTC zone so the button label shows the same days that are sent to
                // the server.
                timeZone = TimeZone.getTimeZone("UTC")
            }
            binding.btnDateFilter.text = "${displaySdf.format(Date(selection.first))} - ${displaySdf.format(Date(selection.second))}"
            // The clear button is visible only while a date range is active.
            binding.btnClearDate.visibility = View.VISIBLE

            fetchSalesToReturn()
        }
        dateRangePicker.show(supportFragmentManager, "DATE_PICKER")
    }

    private fun fetchSalesToReturn() {
        // Hides the list and the empty-state text while loading, so stale results or messages are
        // not shown.
        binding.progressBar.visibility = View.VISIBLE
        binding.rvReturnList.visibility = View.GONE
        binding.tvEmptyState.visibility = View.GONE

        // The request runs on the IO dispatcher. Views are then updated only on the main thread,
        // and lifecycleScope ties the coroutine to this activity's lifecycle.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Tarik data penjualan dengan status 0
                val response = apiService.getSalesHistory(
                    search = currentSearchQuery,
                    dateFrom = currentDateFrom,
                    dateTo = currentDateTo,
                    kind = 0
                )

                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE

                    // Needs both an HTTP success and a body status of "success". Otherwise only a
                    // toast appears, and the list stays hidden.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // A null data field is treated as an empty list, which shows the
                        // empty-state text.
                        val data = response.body()?.data ?: emptyList()

                        if (data.isNotEmpty()) {
                            binding.rvReturnList.visibility = View.VISIBLE
                            adapter.updateData(data)
                        } else {
                            binding.tvEmptyState.visibility = View.VISIBLE
                        }
                    } else {
                        Toast.makeText(this@ReturnListActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception, such as a network failure, hides the progress bar and shows its
                // message. The list stays hidden until a later fetch succeeds.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@ReturnListActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
