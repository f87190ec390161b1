/*
 * Shows an in/out transaction report for a date range the user picks. Tapping the date field opens
 * a range picker. Its confirmed selection is formatted into two yyyy-MM-dd strings, stored in
 * fromDate and toDate, shown in the field, and then passed by fetchHistoryData to the API. The
 * adapter starts empty and is refilled on each successful response. The loading indicator and the
 * empty-state text are switched around every request, and nothing is fetched until a range has
 * been confirmed.
 */
package com.welmerio.monitor_ing.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.datepicker.MaterialDatePicker
import com.welmerio.monitor_ing.adapter.InOutReportAdapter
import com.welmerio.monitor_ing.databinding.ActivityInOutBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class InOutHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityInOutBinding
    private lateinit var apiService: ApiService
    private lateinit var inoutAdapter: InOutReportAdapter

    /**
     * Both stay null until the picker is confirmed, and fetching is only started from that
     * callback, so both are set whenever getInOutReport runs.
     */
    private var fromDate: String? = null
    private var toDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInOutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        setupToolbar()
        setupRecyclerView()

        binding.etSelectDate.setOnClickListener { showDateRangePicker() }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener { finish() }
    }

    private fun setupRecyclerView() {
        // The list starts with an empty adapter so it has one before any data arrives, and
        // updateData later replaces the rows.
        inoutAdapter = InOutReportAdapter(emptyList())
        binding.rvHistory.layoutManager = LinearLayoutManager(this)
        binding.rvHistory.adapter = inoutAdapter
    }

    private fun fetchHistoryData() {
        binding.loading.visibility = View.VISIBLE
        // Hides the empty message from a previous result so it only shows again if this response
        // is also empty.
        binding.tvEmpty.visibility = View.GONE

        // lifecycleScope cancels this request when the activity is destroyed, and its main-thread
        // context lets the view updates below run directly.
        lifecycleScope.launch {
            try {
                val response = apiService.getInOutReport(fromDate, toDate)
                if (response.isSuccessful) {
                    // A successful response with a null body or null data is treated as an empty
                    // list.
                    val data = response.body()?.data ?: emptyList()
                    inoutAdapter.updateData(data)

                    if (data.isEmpty()) {
                        binding.tvEmpty.text = "Tidak ada transaksi untuk periode & produk ini."
                        binding.tvEmpty.visibility = View.VISIBLE
                    }
                } else {
                    // On a non-success code the adapter is not updated, so the previous rows stay
                    // on screen.
                    Toast.makeText(this@InOutHistoryActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@InOutHistoryActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            } finally {
                // Runs after success, failure or exception, so the spinner never stays visible.
                binding.loading.visibility = View.GONE
            }
        }
    }

    private fun showDateRangePicker() {
        val picker = MaterialDatePicker.Builder.dateRangePicker()
            .setTitleText("Pilih Rentang Tanggal")
            .build()

        picker.addOnPositiveButtonClickListener { selection ->
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // The picker returns midnight UTC timestamps, so formatting in UTC keeps the chosen
            // day. For example, 0 ms gives "1970-01-01" even on a device set to UTC+7.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            fromDate = sdf.format(Date(selection.first))
            toDate = sdf.format(Date(selection.second))
            binding.etSelectDate.setText("$fromDate s/d $toDate")
            // Every confirmed selection starts a new request with the new range.
            fetchHistoryData()
        }
        picker.show(supportFragmentManager, "DATE_RANGE_PICKER")
    }
}
