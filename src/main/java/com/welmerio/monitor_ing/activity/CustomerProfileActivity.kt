/*
 * Shows one customer's profile from values passed in the launching intent, then loads that
 * customer's sales from the last seven days and lists them. onCreate builds the API service and
 * reads the extras, then calls setupUI and then fetchInvoiceHistory. setupUI fills the header and
 * sets the list's layout manager, and the fetch later attaches the adapter. The request runs on a
 * background dispatcher, and every view change is made on the main thread. Tapping a row opens
 * SalesDetailActivity with that sale's id.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmerio.monitor_ing.adapter.InvoiceHistoryAdapter
import com.welmerio.monitor_ing.databinding.ActivityCustomerProfileBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CustomerProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCustomerProfileBinding
    private lateinit var apiService: ApiService

    /**
     * Stays empty if the intent has no customer id, and is then sent to the API as it is.
     */
    private var customerId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val retrofit = ApiClient.getClient(this)
        // Must be set before fetchInvoiceHistory runs, because the coroutine uses it.
        apiService = retrofit.create(ApiService::class.java)

        customerId = intent.getStringExtra("EXTRA_CUST_ID") ?: ""
        val name = intent.getStringExtra("EXTRA_CUST_NAME") ?: "Pelanggan"
        val phone = intent.getStringExtra("EXTRA_CUST_PHONE") ?: "-"
        val address = intent.getStringExtra("EXTRA_CUST_ADDRESS") ?: "-"
        // A missing limit or receivable shows as zero rupiah.
        val limit = intent.getDoubleExtra("EXTRA_CUST_LIMIT", 0.0)
        val piutang = intent.getDoubleExtra("EXTRA_CUST_PIUTANG", 0.0)

        setupUI(name, phone, address, limit, piutang)

        fetchInvoiceHistory()
    }

    private fun setupUI(name: String, phone: String, address: String, limit: Double, piutang: Double) {
        binding.btnBack.setOnClickListener { finish() }

        binding.tvProfileName.text = name
        binding.tvProfilePhone.text = "No telp : $phone"
        binding.tvProfileAddress.text = "Alamat : $address"

        binding.tvProfileLimit.text = formatRupiah(limit)
        binding.tvProfilePiutang.text = formatRupiah(piutang)

        // Only a positive receivable is shown in red; zero or a negative amount gets the theme
        // colour.
        if (piutang > 0) {
            binding.tvProfilePiutang.setTextColor(getColor(android.R.color.holo_red_dark))
        } else {
            binding.tvProfilePiutang.setTextColor(getColor(com.google.android.material.R.color.material_dynamic_primary40))
        }

        // Only the layout manager is set here; the adapter is attached once the history has
        // loaded.
        binding.rvInvoiceHistory.layoutManager = LinearLayoutManager(this)
    }

    // ============================================================================================
    // MENGAMBIL RIWAYAT TRANSAKSI (LOGIKA TANGGAL OTOMATIS)
    // ============================================================================================
    private fun fetchInvoiceHistory() {
        // Shows the loading state by hiding both the list and the empty or error message until the
        // response arrives.
        binding.pbLoadingInvoices.visibility = View.VISIBLE
        binding.rvInvoiceHistory.visibility = View.GONE
        binding.tvEmptyInvoice.visibility = View.GONE

        // --- LOGIKA HITUNG TANGGAL OTOMATIS ---
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val calendar = Calendar.getInstance()

        // The end date is formatted before add() changes the calendar. With the lines in the other
        // order, both dates would be the same day a week ago.
        val dateTo = dateFormat.format(calendar.time)
        calendar.add(Calendar.DAY_OF_YEAR, -7)     // Mundur 7 hari
        val dateFrom = dateFormat.format(calendar.time)
        // --------------------------------------

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getSalesHistory(
                    dateFrom = dateFrom,
                    dateTo = dateTo,
                    customerId = customerId
                )

                withContext(Dispatchers.Main) {
                    binding.pbLoadingInvoices.visibility = View.GONE

                    Log.d("API Response", response.toString())

                    // Both the HTTP call and the body's status field must report success. A null
                    // body fails this test and goes to the error branch.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // Null data is treated the same as an empty list.
                        val dataList = response.body()?.data ?: emptyList()

                        if (dataList.isEmpty()) {
                            // --- TAMPILKAN TANGGAL DI PESAN EMPTY STATE ---
                            binding.tvEmptyInvoice.text = "Tidak ada transaksi dari\n$dateFrom sampai $dateTo"
                            binding.tvEmptyInvoice.visibility = View.VISIBLE
                        } else {
                            binding.rvInvoiceHistory.visibility = View.VISIBLE
                            // A new adapter replaces any earlier one, and its click callback
                            // receives the id of the sale that was tapped.
                            binding.rvInvoiceHistory.adapter = InvoiceHistoryAdapter(dataList) { clickedSalesId ->
                                val intent = Intent(this@CustomerProfileActivity, SalesDetailActivity::class.java)
                                intent.putExtra("EXTRA_SALES_ID", clickedSalesId)
                                startActivity(intent)
                            }
                        }
                    } else {
                        // Shows the HTTP code, for example "(500)", so a server failure can be
                        // told apart from an empty result.
                        binding.tvEmptyInvoice.text = "Gagal memuat riwayat transaksi (${response.code()})"
                        binding.tvEmptyInvoice.visibility = View.VISIBLE
                    }
                }
            } catch (e: Exception) {
                // A thrown exception only hides the spinner and shows a toast, so the list and the
                // message both stay hidden.
                withContext(Dispatchers.Main) {
                    binding.pbLoadingInvoices.visibility = View.GONE
                    Toast.makeText(this@CustomerProfileActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Formats the amount as currency in the Indonesian locale, rounded to whole units with no
     * decimals. It then adds a space after each "Rp".
     */
    private fun formatRupiah(number: Double): String {
        val localeID = java.util.Locale("in", "ID")
        val formatRp = java.text.NumberFormat.getCurrencyInstance(localeID)
        formatRp.maximumFractionDigits = 0
        return formatRp.format(number).replace("Rp", "Rp ")
    }
}
