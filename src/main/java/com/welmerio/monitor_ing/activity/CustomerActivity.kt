package com.welmerio.monitor_ing.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.adapter.CustomerListAdapter
import com.welmerio.monitor_ing.databinding.ActivityCustomerBinding
import com.welmerio.monitor_ing.model.SalesmanData
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.textChanges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.AddCustomerRequest
import unnamed.CustomerGroup
import unnamed.SessionManager

class CustomerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityCustomerBinding
    private lateinit var apiService: ApiService
    private lateinit var adapter: CustomerListAdapter
    // Tempat menyimpan ID Grup yang sedang dipilih (kalau ada)
    private var selectedGroupId: String? = null

    /**
     * Same order as the group dropdown entries; the item click listener looks up the clicked
     * entry in this list by name.
     */
    private var customerGroupsList = mutableListOf<CustomerGroup>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        // setupUI creates the list adapter that the search flow started below writes to, so it
        // must run first.
        setupUI()

        setupGroupFilter()

        setupSearchLogic()
    }

    private fun setupUI(){
        // Tombol Kembali & Tombol Tambah Pelanggan
        binding.btnBack.setOnClickListener { finish() }
        binding.btnAddCustomer.setOnClickListener {
            showAddCustomerBottomSheet()
        }

        // Setup RecyclerView & Adapter (Pakai List Kosong Dulu)
        adapter = CustomerListAdapter(emptyList())
        binding.rvCustomers.layoutManager = LinearLayoutManager(this)
        binding.rvCustomers.adapter = adapter
    }

    private fun setupGroupFilter() {
        // 1. Siapkan dan tempelkan Adapter kosong terlebih dahulu
        val groupAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, mutableListOf<String>())
        // This empty adapter is replaced by a new one after each successful group fetch.
        binding.actvGroupFilter.setAdapter(groupAdapter)

        // 2. Logika Fitur Search / Auto-Complete Grup (Debounce)
        binding.actvGroupFilter.textChanges()
            // Abaikan perubahan teks yang berasal dari pemilihan item dropdown
            .filter { !binding.actvGroupFilter.isPerformingCompletion }
            .debounce(500)
            .distinctUntilChanged()
            .onEach { query ->
                // Reset grup terpilih hanya jika user sedang mengetik di kolom grup
                if (binding.actvGroupFilter.hasFocus()) {
                    selectedGroupId = null
                }

                // Tembak API dengan kata kunci yang diketik user
                fetchCustomerGroups(query.toString())
            }
            .launchIn(lifecycleScope)

        // 3. Pantau saat user mengklik salah satu hasil group di dropdown
        binding.actvGroupFilter.setOnItemClickListener { parent, view, position, id ->
            val clickedName = parent.getItemAtPosition(position)
            val selectedGroup = customerGroupsList.firstOrNull { it.name == clickedName }
            if (selectedGroup != null) {
                // The dropdown may be filtered while typing, so the clicked entry is read from the
                // adapter and matched to its group by name.
                selectedGroupId = selectedGroup.id // Simpan ID-nya untuk nembak API Customer

                Toast.makeText(this, "Grup dipilih: ${selectedGroup.name}", Toast.LENGTH_SHORT).show()

                // Otomatis tarik data pelanggan berdasarkan grup yang baru saja dipilih!
                val currentCustomerQuery = binding.etSearchCustomer.text.toString()
                // Uses the same three-character minimum as the search field. Below it, the list
                // stays cleared.
                if (currentCustomerQuery.length >= 3) {
                    fetchCustomers(currentCustomerQuery)
                }
            }
        }

        // 4. Jika user membersihkan teks Grup, reset grup_id-nya
        binding.actvGroupFilter.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.actvGroupFilter.text.isEmpty()) {
                // Runs only when focus leaves an empty group field. The id is dropped and the
                // customer list is fetched again with the current search text.
                selectedGroupId = null
                // Tarik ulang data customer mentah tanpa kriteria grup tertentu
                val currentCustomerQuery = binding.etSearchCustomer.text.toString()
                if (currentCustomerQuery.length >= 3) {
                    fetchCustomers(currentCustomerQuery)
                }
            }
        }
    }

    private fun fetchCustomerGroups(keyword: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getCustomerGroups(keyword)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // Bersihkan list lama dan isi datanya dengan hasil baru dari server
                        customerGroupsList.clear()
                        // The list is cleared and refilled only on a successful response. On
                        // failure the old groups and the old dropdown stay as they were, so
                        // the shown names still match the list.
                        customerGroupsList.addAll(response.body()?.data ?: emptyList())

                        // Pecah daftar grup menjadi daftar nama string saja untuk ditampilkan di dropdown
                        val groupNamesArray = customerGroupsList.map { it.name }

                        // Update adapter dropdown UI
                        val adapter = ArrayAdapter(this@CustomerActivity, android.R.layout.simple_dropdown_item_1line, groupNamesArray)
                        binding.actvGroupFilter.setAdapter(adapter)

                        // Buka otomatis dropdown supaya user bisa langsung memilih!
                        if (groupNamesArray.isNotEmpty()) {
                            // Cek dulu apakah kolom masih disorot/fokus
                            if (binding.actvGroupFilter.hasFocus()) {
                                // The dropdown opens only while the field still has focus, so a
                                // slow response does not open it after the user has moved on.
                                binding.actvGroupFilter.showDropDown()
                            }
                        }
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    private fun setupSearchLogic() {
        // Fitur Search Otomatis (Debounce!)
        binding.etSearchCustomer.textChanges()
            .debounce(500) // Tunggu 500ms user berhenti ngetik
            .distinctUntilChanged() // Kalau teksnya gak berubah, jangan tembak API lagi
            .onEach { query ->
                if (query.length >= 3) {
                    // Queries that still have at least three characters after the 500 ms pause and
                    // the duplicate check are fetched. Shorter text clears the list and shows the
                    // hint.
                    fetchCustomers(query.toString())
                } else {
                    // Kondisi saat pencarian kurang dari 3 huruf
                    adapter.updateData(emptyList()) // Paksa bersihkan daftar lama

                    // Tampilkan pesan instruksi bagi user
                    showEmptyState(true, "Ketik minimal 3 huruf nama pelanggan\nuntuk mulai mencari.")
                }
            }.launchIn(lifecycleScope)
    }

    private fun fetchCustomers(query: String) {
        showLoading(true)
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // selectedGroupId is read when the request runs, not when the text changed.
                val response = apiService.getCustomers(query,selectedGroupId)

                withContext(Dispatchers.Main) {
                    // Loading is hidden before the result is checked, so both the success path and
                    // the failure toast bring the list back into view.
                    showLoading(false)
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val customers = response.body()?.data ?: emptyList()

                        if (customers.isEmpty()) {
                            adapter.updateData(emptyList()) // Pastikan kosong

                            // Munculkan pesan spesifik yang mencantumkan nama apa yang dicari
                            showEmptyState(true, "Pelanggan dengan nama '$query' tidak ditemukan.")
                        } else {
                            adapter.updateData(customers)
                            showEmptyState(false)
                        }
                    } else {
                        Toast.makeText(this@CustomerActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                // Network or parsing errors also end the loading state, so the progress bar never
                // stays on.
                withContext(Dispatchers.Main) {
                    showLoading(false)
                    Toast.makeText(this@CustomerActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun showAddCustomerBottomSheet() {
        val dialog = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.bottom_sheet_add_customer, null)
        dialog.setContentView(view)

        // Ambil user yang sedang login dari SessionManager
        val userSession = SessionManager(this)
        val currentUser = userSession.getUserName()

        // Inisialisasi UI komponen di dalam BottomSheet
        val etName = view.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etNewCustName)
        val etPhone = view.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etNewCustPhone)
        val etAddress = view.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etNewCustAddress)
        val actvSalesman = view.findViewById<android.widget.AutoCompleteTextView>(R.id.actvSalesman)
        val actvPriceLevel = view.findViewById<android.widget.AutoCompleteTextView>(R.id.actvPriceLevel)
        val etKredit = view.findViewById<com.google.android.material.textfield.TextInputEditText>(R.id.etNewCustKredit)
        val btnSave = view.findViewById<com.google.android.material.button.MaterialButton>(R.id.btnSaveCustomer)

        // The salesman click listener reads this variable and is attached only after the list
        // arrives. Until then selectedSalesmanId stays null.
        var activeSalesmanList = emptyList<SalesmanData>()

        var selectedPriceLevelNumber: Int? = null
        var selectedSalesmanId: String? = null

        // Buat daftar angka dari 1 sampai 7 untuk Dropdown Harga
        val priceLevelOptions = listOf("1", "2", "3", "4", "5", "6", "7")
        val priceLevelAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, priceLevelOptions)

        actvPriceLevel.setAdapter(priceLevelAdapter)

        // The position starts at 0 and the labels start at "1": position 0 gives level 1, and
        // position 6 gives level 7.
        actvPriceLevel.setOnItemClickListener { _, _, position, _ ->
            // Kalau pilih urutan ke-0 (List item 0) berarti level 1, dst
            selectedPriceLevelNumber = position + 1
            println("Selected Price Level: $selectedPriceLevelNumber")
        }

        // Tarik data salesman dari server segera
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getSalesman()
                withContext(Dispatchers.Main) {
                    // Only the HTTP result is checked here, unlike the customer calls, which also
                    // require a status of "success".
                    if (response.isSuccessful) {
                        activeSalesmanList = response.body()?.data ?: emptyList()
                        val salesmanNames = activeSalesmanList.map { it.name }

                        // Pasang ke AutoCompleteTextView
                        val adapter = ArrayAdapter(this@CustomerActivity, android.R.layout.simple_dropdown_item_1line, salesmanNames)
                        actvSalesman.setAdapter(adapter)

                        // Saat salesman dipilih, otomatis simpan ID-nya
                        actvSalesman.setOnItemClickListener { parent, _, position, _ ->
                            val clickedName = parent.getItemAtPosition(position)
                            selectedSalesmanId = activeSalesmanList.firstOrNull { it.name == clickedName }?.id
                        }
                    }
                }
            } catch (e: Exception) { e.printStackTrace() }
        }


        btnSave.setOnClickListener {
            val name = etName.text.toString().trim()
            val phone = etPhone.text.toString().trim()
            val address = etAddress.text.toString().trim()
            // An empty credit field gives the default limit of 500000000.0, and "1500000" gives
            // 1500000.0. Phone and address are sent as null when blank.
            val kreditStr = etKredit.text.toString().trim()

            // Validasi Nama tidak boleh kosong
            if (name.isEmpty()) {
                etName.error = "Nama pelanggan wajib diisi!"
                etName.requestFocus()
                return@setOnClickListener
            }

            // Konversi kredit ke double (Kalau kosong pakai limit bawaan 500.000.000)
            val creditLimitDouble = if (kreditStr.isNotEmpty()) kreditStr.toDoubleOrNull() else 500000000.0
            if (creditLimitDouble == null) {
                etKredit.error = "Limit kredit tidak valid!"
                etKredit.requestFocus()
                return@setOnClickListener
            }

            // Matikan tombol simpan sementara & tampilkan loading
            btnSave.isEnabled = false
            // The button stays disabled while the request runs. Both failure paths turn it back on
            // and restore its label, and success dismisses the sheet.
            btnSave.text = "Menyimpan..."

            // Bungkus datanya ke Model Calon Data
            val newCustomerRequest = AddCustomerRequest(
                name = name,
                telephone = phone.takeIf { it.isNotEmpty() },
                address = address.takeIf { it.isNotEmpty() },
                customergroup = selectedGroupId ?: "001",
                creditlimit = creditLimitDouble,
                defsalesmanid = selectedSalesmanId,
                pricelevel = selectedPriceLevelNumber,
                usercreate = currentUser
            )

            // The group id comes from the activity's group filter. With no group chosen, the
            // literal "001" is sent.
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    // Kirim via API
                    val response = apiService.addCustomer(newCustomerRequest)

                    withContext(Dispatchers.Main) {
                        if (response.isSuccessful && response.body()?.status == "success") {
                            Toast.makeText(this@CustomerActivity, "Pelanggan baru berhasil disimpan!", Toast.LENGTH_SHORT).show()

                            // Tutup BottomSheet dan segarkan daftar belakang
                            dialog.dismiss()

                            // Otomatis munculkan Customer baru ini di daftar utama
                            binding.etSearchCustomer.setText(name)
                            // setText also feeds the debounced search flow. The direct fetch below
                            // shows the new customer without waiting 500 ms for that flow.
                            binding.etSearchCustomer.setSelection(name.length)
                            fetchCustomers(name) // Cari langsung nama yang baru didaftarkan
                        } else {
                            // Munculkan pesan error dari server
                            Toast.makeText(this@CustomerActivity, "Gagal: ${response.body()?.message}", Toast.LENGTH_LONG).show()
                            btnSave.isEnabled = true
                            btnSave.text = "Simpan Pelanggan"
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(this@CustomerActivity, "Error server: ${e.message}", Toast.LENGTH_LONG).show()
                        btnSave.isEnabled = true
                        btnSave.text = "Simpan Pelanggan"
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * Hiding the loader shows the list but leaves the empty-state text alone; showEmptyState
     * decides that afterwards.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.progressBar.visibility = View.VISIBLE
            binding.rvCustomers.visibility = View.GONE
            binding.tvEmptyState.visibility = View.GONE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.rvCustomers.visibility = View.VISIBLE
        }
    }

    // Tampilkan atau sembunyikan pesan kosong dengan teks custom
    private fun showEmptyState(show: Boolean, message: String = "") {
        if (show) {
            binding.tvEmptyState.text = message
            binding.tvEmptyState.visibility = View.VISIBLE
            binding.rvCustomers.visibility = View.GONE
        } else {
            binding.tvEmptyState.visibility = View.GONE
            binding.rvCustomers.visibility = View.VISIBLE
        }
    }
}
