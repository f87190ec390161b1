/*
 * Loads an existing sales invoice whose id arrives in the intent, lists its items for selection,
 * and posts the chosen ones back to the server as a sales return. onCreate reads the id and starts
 * the load. A successful load fills originalOrderData and creates the adapter, and
 * submitReturnData reads both, so a submit does nothing useful until that load has succeeded. Both
 * network calls run on the IO dispatcher inside lifecycleScope and switch to Main before touching
 * any view.
 */
package com.welmerio.monitor_ing.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.welmerio.monitor_ing.adapter.ReturnItemAdapter
import com.welmerio.monitor_ing.adapter.ReturnItemState
import com.welmerio.monitor_ing.databinding.ActivityCreateReturnBinding
import com.welmerio.monitor_ing.models.OrderDetailData
import com.welmerio.monitor_ing.models.ReturnDetailRequest
import com.welmerio.monitor_ing.models.StoreReturnRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SessionManager

class CreateReturnActivity : AppCompatActivity() {

    lateinit var binding: ActivityCreateReturnBinding
    private lateinit var apiService: ApiService
    private lateinit var adapter: ReturnItemAdapter

    // Data Faktur Asli
    var originalOrderData: OrderDetailData? = null
    /**
     * Stays empty when the intent carries no id, which makes onCreate show a message and close the
     * screen.
     */
    private var salesIdRef: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateReturnBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiService = ApiClient.getClient(this).create(ApiService::class.java)
        // A missing extra becomes an empty string, so the isNotEmpty check below covers both an
        // absent and a blank id.
        salesIdRef = intent.getStringExtra("EXTRA_SALES_ID_REF") ?: ""

        binding.btnBack.setOnClickListener { onBackPressed() }

        // 1. Panggil API untuk ambil item-item di faktur ini
        if (salesIdRef.isNotEmpty()) {
            fetchOriginalOrder(salesIdRef)
        } else {
            Toast.makeText(this, "ID Faktur tidak ditemukan", Toast.LENGTH_SHORT).show()
            finish()
        }

        // finish() above does not return from onCreate, so this listener is still registered in
        // that case.
        binding.btnSubmitReturn.setOnClickListener {
            submitReturnData()
        }
    }

    private fun fetchOriginalOrder(salesId: String) {
        binding.progressBar.visibility = View.VISIBLE
        // The form stays hidden until the invoice arrives, so the user cannot act on an empty
        // list.
        binding.scrollContent.visibility = View.GONE

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getSalesDetail(salesId)
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    // Both an HTTP success and a body status of "success" are required; a 2xx
                    // reply with any other status is treated as a failure and closes the screen.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        originalOrderData = response.body()?.data
                        // If the body has no data, the spinner hides but the content stays hidden
                        // and the screen stays open.
                        originalOrderData?.let { data ->
                            binding.tvInvoiceInfo.text = "Faktur #${data.header.salesid} - ${data.header.customer.name}"
                            // Each invoice line is wrapped in its own selection state; creating
                            // the adapter here is what the isInitialized check in submitReturnData
                            // depends on.
                            adapter = ReturnItemAdapter(data.items.map { ReturnItemState(it) })
                            binding.rvReturnItems.adapter = adapter
                            binding.scrollContent.visibility = View.VISIBLE
                        }
                    } else {
                        Toast.makeText(this@CreateReturnActivity, "Gagal memuat detail faktur", Toast.LENGTH_SHORT).show()
                        finish()
                    }
                }
            } catch (e: Exception) {
                // Unlike a failed response, an exception leaves the activity open with the content
                // still hidden.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this@CreateReturnActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun submitReturnData() {
        // 2. Ambil barang yang dicentang & diisi qty-nya
        // The list exists once the invoice has loaded; before that nothing is selected.
        val selectedItems = if (::adapter.isInitialized) adapter.getSelectedItems() else emptyList()
        if (selectedItems.isEmpty()) {
            Toast.makeText(this, "Pilih minimal 1 barang yang akan diretur!", Toast.LENGTH_SHORT).show()
            return
        }

        // The header is null only when no invoice has loaded, and in that case the method returns
        // without any message.
        val header = originalOrderData?.header ?: return
        // Locale.US keeps the digits Western whatever the device locale; the return is dated
        // today, not on the invoice date.
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val memo = binding.etMemo.text.toString()

        // 3. Format ke model Return
        val detailsPayload = selectedItems.map { state ->
            ReturnDetailRequest(
                productid = state.originalItem.product_id,
                returnqty = state.returnQty,
                unit = state.originalItem.unit ?: "PCS",
                price = state.originalItem.price,
                departement = state.originalItem.departement_id ?: "UMUM"
            )
        }

        // Division is taken from the first selected item only, falling back to the session
        // default. An empty memo is replaced by text naming the original invoice, and a missing
        // customer id is sent as an empty string.
        val payload = StoreReturnRequest(
            salesdate = currentDate,
            salestype = header.salestype,
            customerid = header.customer.id ?: "",
            division = selectedItems.first().originalItem.division_id ?: SessionManager(this).getDivisiDefault(),
            salesidref = header.salesid,
            memo = if (memo.isNotEmpty()) memo else "Retur Penjualan: ${header.salesid}",
            usercreate = SessionManager(this).getUserName(),
            details = detailsPayload
        )

        binding.progressBar.visibility = View.VISIBLE
        // Disabling the button blocks a second submit while this request is in flight; both
        // outcomes below enable it again.
        binding.btnSubmitReturn.isEnabled = false

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.storeSalesReturn(payload)
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    // The button is enabled again before the status check, so a rejected return
                    // can be resubmitted, while a success closes the screen.
                    binding.btnSubmitReturn.isEnabled = true

                    if (response.isSuccessful && response.body()?.status == "success") {
                        Toast.makeText(this@CreateReturnActivity, "Retur Berhasil! ID: ${response.body()?.salesid}", Toast.LENGTH_LONG).show()
                        finish() // Tutup halaman retur, kembali ke faktur
                    } else {
                        Toast.makeText(this@CreateReturnActivity, "Gagal: ${response.body()?.message}", Toast.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.btnSubmitReturn.isEnabled = true
                    Toast.makeText(this@CreateReturnActivity, "Error Server: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
