/*
 * Shows a payment summary report for a chosen date range. onCreate builds the view model, wires
 * the list, date pickers and refresh controls, starts collecting the view model's uiState, then
 * requests a report for today. selectedStartDate and selectedEndDate are shared between the date
 * pickers, which only change them, and the swipe-to-refresh and filter button, which pass them to
 * fetchPaymentSummary. Each collected state drives the refresh spinner, the adapter's rows, the
 * grand total label or the error text.
 */
package com.welmerio.monitor_ing.activity

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmerio.monitor_ing.adapter.PaymentReportAdapter
import com.welmerio.monitor_ing.databinding.ActivityPaymentReportBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.viewmodel.PaymentReportState
import com.welmerio.monitor_ing.viewmodel.PaymentReportViewModel
import com.welmerio.monitor_ing.viewmodel.PaymentViewModelFactory
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

class PaymentReportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPaymentReportBinding
    private lateinit var viewModel: PaymentReportViewModel

    private lateinit var adapter: PaymentReportAdapter

    // Format tanggal untuk API (yyyy-MM-dd) dan untuk Label (dd MMM yyyy)
    private var selectedStartDate: String = ""
    /**
     * Both dates stay empty until fetchInitialData fills them with today in apiDateFormat.
     */
    private var selectedEndDate: String = ""

    private val displayDateFormat = SimpleDateFormat("dd MMM yyyy", Locale("in", "ID"))
    /**
     * Locale.US keeps the API string in ASCII digits whatever the device locale, while the display
     * format uses Indonesian month names.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Created on first access, in setupViewModel, so the client is built with this Activity as its
     * context.
     */
    private val apiService: ApiService by lazy {
        ApiClient.getClient(this@PaymentReportActivity).create(ApiService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupViewModel must run first, because the listeners, the collector and fetchInitialData
        // all read viewModel.
        setupViewModel()
        setupUI()
        observeViewModel()

        fetchInitialData()
    }

    private fun setupViewModel() {
        val factory = PaymentViewModelFactory(apiService)
        // The factory passes apiService in, and ViewModelProvider hands back the same instance for
        // this Activity across configuration changes.
        viewModel = ViewModelProvider(this, factory)[PaymentReportViewModel::class.java]
    }

    private fun setupUI() {
        binding.btnBack.setOnClickListener { finish() }

        adapter = PaymentReportAdapter(emptyList())
        binding.rvPaymentMethods.layoutManager = LinearLayoutManager(this)
        binding.rvPaymentMethods.adapter = adapter

        // Picking a date does not fetch by itself; only this refresh gesture and the filter button
        // send the current range.
        binding.swipeRefresh.setOnRefreshListener { viewModel.fetchPaymentSummary(selectedStartDate, selectedEndDate)  }
        binding.btnFilter.setOnClickListener { viewModel.fetchPaymentSummary(selectedStartDate, selectedEndDate) }

        // Setup Date Picker
        binding.btnStartDate.setOnClickListener {
            showDatePicker { apiDate, displayDate ->
                selectedStartDate = apiDate
                binding.tvStartDate.text = displayDate
            }
        }
        binding.btnEndDate.setOnClickListener {
            showDatePicker { apiDate, displayDate ->
                selectedEndDate = apiDate
                binding.tvEndDate.text = displayDate
            }
        }
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it continues until the Activity is destroyed.
            viewModel.uiState.collect { state ->
                when (state) {
                    is PaymentReportState.Loading -> {
                        binding.swipeRefresh.isRefreshing = true
                        binding.tvError.visibility = View.GONE
                    }
                    is PaymentReportState.Success -> {
                        binding.swipeRefresh.isRefreshing = false
                        adapter.updateData(state.data)
                        updateGrandTotalUI(state.grandTotal)
                    }
                    is PaymentReportState.Error -> {
                        binding.swipeRefresh.isRefreshing = false
                        binding.tvError.visibility = View.VISIBLE
                        binding.tvError.text = state.message
                        Toast.makeText(this@PaymentReportActivity, state.message, Toast.LENGTH_SHORT).show()
                    }
                    is PaymentReportState.Idle -> {}
                }
            }
        }
    }

    private fun fetchInitialData() {
        // Start and end are both set to the same moment, so the first report covers only today.
        val now = Calendar.getInstance().time
        selectedStartDate = apiDateFormat.format(now)
        selectedEndDate = apiDateFormat.format(now)

        binding.tvStartDate.text = displayDateFormat.format(now)
        binding.tvEndDate.text = displayDateFormat.format(now)

        viewModel.fetchPaymentSummary(selectedStartDate, selectedEndDate)
    }

    private fun updateGrandTotalUI(total: Double) {
        val formatter = NumberFormat.getCurrencyInstance(Locale("in", "ID")).apply {
            maximumFractionDigits = 2
        }
        with(binding) {
            // The string from toRupiah gets a space after each case-sensitive "Rp".
            tvGrandTotal.text = total.toRupiah().replace("Rp", "Rp ", ignoreCase = false)
        }
    }

    private fun showDatePicker(onDateSelected: (String, String) -> Unit) {
        // A fresh Calendar means the picker always opens on today, not on the date picked before.
        val c = Calendar.getInstance()
        DatePickerDialog(
            this,
            { _, year, month, day ->
                c.set(year, month, day)
                val apiDate = apiDateFormat.format(c.time)
                val displayDate = displayDateFormat.format(c.time)
                onDateSelected(apiDate, displayDate)
            },
            c.get(Calendar.YEAR),
            c.get(Calendar.MONTH),
            c.get(Calendar.DAY_OF_MONTH)
        ).show()
    }
}
