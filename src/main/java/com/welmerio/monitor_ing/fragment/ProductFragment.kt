/*
 * Shows a paged, searchable and filterable product list fetched from the backend, along with
 * barcode scanning and an add-product entry point. onViewCreated builds the ApiService and wires
 * swipe refresh, the debounced search field, the endless scroll listener and the filter bottom
 * sheet, and every one of these ends in fetchProducts. fetchProducts either resets the paging
 * state and replaces the list, or appends the next page. The paging fields, the selected filter
 * ids and the single fetchJob are shared by all these paths. The session role sets the title,
 * whether the add button shows, and whether tapping a product opens its detail.
 */
package com.welmerio.monitor_ing.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmerio.monitor_ing.activity.AddProductActivity
import com.welmerio.monitor_ing.activity.DetailProductActivity
import com.welmerio.monitor_ing.activity.ScannerActivity
import com.welmerio.monitor_ing.adapter.WithoutStockProductAdapter
import com.welmerio.monitor_ing.databinding.DialogFilterProductBinding
import com.welmerio.monitor_ing.databinding.FragmentProductBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.EndlessScrollListener
import com.welmerio.monitor_ing.utils.hideKeyboard
import com.welmerio.monitor_ing.utils.textChanges
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SessionManager

class ProductFragment : Fragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; the non-null getter
     * below throws if it is used outside that window.
     */
    private var _binding: FragmentProductBinding? = null
    private val binding get() = _binding!!

    private lateinit var apiService: ApiService
    private lateinit var stockAdapter: WithoutStockProductAdapter

    /**
     * The last keyword that passed the search filter, reused by the filter sheet's apply and reset
     * so a refetch keeps the current search.
     */
    private var currentKeyword: String = ""

    /**
     * A null id means no filter on that field; the matching names are only used to refill the
     * dropdown text when the sheet is reopened.
     */
    private var selectedSupplierId: String? = null
    private var selectedSupplierName: String?=null
    private var selectedBrandId: String? = null
    private var selectedBrandName:String?=null
    private var selectedGroupId: String? = null
    private var selectedGroupName: String? =null

    /**
     * A 1-based page index, set back to 1 by every fresh fetch and raised by the scroll listener
     * before a next-page fetch.
     */
    private var currentPage = 1
    private var isLastPage = false
    /**
     * Reported to the scroll listener as its loading flag, so it cannot request another page while
     * one is in flight.
     */
    private var isFetchingNextPage = false
    /**
     * Falls back to "kasir" when the session has no role, which gives the cashier title, add
     * button and tap behaviour.
     */
    private var role : String = "kasir"
    /**
     * Only a fresh fetch cancels this job; next-page fetches overwrite the reference without
     * cancelling the previous one.
     */
    private var fetchJob: Job? = null

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment reaches the created state.
     */
    private val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            if (!scannedSku.isNullOrEmpty()) {
                binding.etSearchProduct.setText(scannedSku)
                // Places the cursor after the scanned code so further typing appends to it.
                binding.etSearchProduct.setSelection(scannedSku.length)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sessionManager = SessionManager(requireContext())
        role = sessionManager.getUserRole() ?: "kasir"

        val retrofit = ApiClient.getClient(requireContext())
        apiService = retrofit.create(ApiService::class.java)

        binding.swipeRefresh.setOnRefreshListener {
            // Uses the raw field text rather than currentKeyword, so a refresh also runs with a
            // keyword of one or two characters that the search flow would drop.
            fetchProducts(binding.etSearchProduct.text.toString())
        }
        binding.btnScanBarcode.setOnClickListener {

            val intent = Intent(requireContext(), ScannerActivity::class.java)
            scanLauncher.launch(intent)
        }
        binding.btnFilter.setOnClickListener {
            showFilterBottomSheet()
        }
        // Runs before setupRecyclerView, but its result is posted back to the main thread after
        // onViewCreated returns, so stockAdapter is initialized by the time it is used.
        fetchProducts("")

        setupProductSearch()
        setupRecyclerView()
        // This cast relies on setupRecyclerView having just installed a LinearLayoutManager.
        val layoutManager = binding.rvProducts.layoutManager as LinearLayoutManager
        binding.rvProducts.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
            override fun loadMoreItems() {
                // Raised before the request; fetchProducts lowers it again on failure so a later
                // scroll asks for the same page.
                currentPage++
                fetchProducts(binding.etSearchProduct.text.toString(),true)
            }

            override fun isLastPage(): Boolean = isLastPage
            override fun isLoading(): Boolean = isFetchingNextPage
        })
        titleSetupUi()


        binding.fabAddProduct.setOnClickListener {
            val intent = Intent(requireContext(), AddProductActivity::class.java)
            startActivity(intent)
        }
    }
    /**
     * Fresh fetches (isNextPage false) reset paging and replace the list; next-page fetches
     * append. Example: page 1 returns 20 items, so isLastPage stays false; scrolling loads page 2,
     * which returns 7, so those items are appended and isLastPage becomes true.
     */
    private fun fetchProducts(keyword: String,isNextPage: Boolean = false) {
        // Read before anything changes so that, during pull-to-refresh, the swipe spinner is the
        // only indicator and the list is not hidden.
        val isRefreshing = binding.swipeRefresh.isRefreshing

        if (!isNextPage) {
            // Cancelling the earlier request stops it from writing stale results over this one;
            // isFetchingNextPage is cleared too, because a cancelled page load would otherwise
            // leave scrolling blocked.
            fetchJob?.cancel()
            isFetchingNextPage = false
            currentPage = 1
            isLastPage = false
            if (!isRefreshing) {
                binding.progressBar.visibility = View.VISIBLE
                binding.rvProducts.visibility = View.INVISIBLE
            }
        } else {
            isFetchingNextPage = true
        }

        // Copied into a local so the request uses the page number as it was at launch.
        val page = currentPage
        fetchJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            try {
                // A blank keyword is sent as null instead of an empty string.
                val searchKeyword = if (keyword.isBlank()) null else keyword
                val response = apiService.getProductsNoStock(
                    search = searchKeyword,
                    supplierId = selectedSupplierId,
                    brandId = selectedBrandId,
                    groupId = selectedGroupId,
                    limit = "20",
                    page = page
                )

                // The response is read on IO, and all view and paging-state updates switch back to
                // the main thread.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    isFetchingNextPage = false

                    // Both an HTTP success and a body status of "success" are needed; anything
                    // else falls into the failure branch.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        val products = response.body()?.data ?: emptyList()
                        // An empty fresh result shows the empty layout, while an empty next page
                        // only marks the end of paging.
                        if (products.isEmpty()) {
                            if (!isNextPage) {
                                binding.rvProducts.visibility = View.GONE
                                binding.layoutEmpty.visibility = View.VISIBLE
                            } else {
                                isLastPage = true
                            }
                        } else {
                            binding.rvProducts.visibility = View.VISIBLE
                            binding.layoutEmpty.visibility = View.GONE

                            if (!isNextPage) stockAdapter.submitList(products)
                            else stockAdapter.addList(products)

                            // Must stay in step with the limit of "20" sent above; a short page
                            // means there is nothing more to load.
                            if (products.size < 20) isLastPage = true
                        }
                    } else {
                        // On a failed next page the counter is rolled back and the items already
                        // shown stay as they are.
                        if (isNextPage) currentPage--
                        if (!isNextPage) {
                            binding.rvProducts.visibility = View.GONE
                            binding.layoutEmpty.visibility = View.VISIBLE
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions get the same rollback as a failed response, but a failed fresh fetch
                // also shows the error message over an emptied list.
                withContext(Dispatchers.Main) {
                    binding.progressBar.visibility = View.GONE
                    binding.swipeRefresh.isRefreshing = false
                    isFetchingNextPage = false
                    if (isNextPage) currentPage--
                    if (!isNextPage) {
                        binding.swipeRefresh.visibility = View.VISIBLE
                        showErrorState("Terjadi kesalahan koneksi: ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Waits 500 ms after typing stops, drops inputs of one or two characters but lets an empty
     * field through so clearing reloads everything, and skips repeats. Example: typing "ab"
     * fetches nothing, "abc" fetches after the pause. Collection stops when the view is destroyed.
     */
    private fun setupProductSearch() {
        binding.etSearchProduct.textChanges()
            .debounce(500)
            .filter { it.length >= 3 || it.isBlank() }
            .distinctUntilChanged()
            .onEach {
                currentKeyword = it
                fetchProducts(it)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun titleSetupUi(){
        // Admin gets its own title and a hidden add button, kasir and sales get the button shown,
        // and any other role keeps the layout's default visibility.
        val title = if (role == "admin") "MASTER DATA" else "Cet Produk"
        binding.tvTitleProduk.text = title
        if (role == "admin") {
            binding.fabAddProduct.visibility = View.GONE
        }
        else if (role == "kasir" || role == "sales"){
            binding.fabAddProduct.visibility = View.VISIBLE
        }

    }

    private fun setupRecyclerView() {
        // Only kasir and sales open the detail screen, which receives the product SKU; every other
        // role gets a toast.
        stockAdapter = WithoutStockProductAdapter { selectProduct ->

            if (role == "kasir" || role == "sales") {
                val intent = Intent(requireContext(), DetailProductActivity::class.java)
                intent.putExtra("EXTRA_PRODUCT_SKU", selectProduct.sku)
                startActivity(intent)
            } else {
                Toast.makeText(requireContext(),". . . .",Toast.LENGTH_SHORT).show()
            }
        }

        binding.rvProducts.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = stockAdapter
        }

    }


    /**
     * Hides the list, shows the empty layout and the message; it is only used for failed fresh
     * fetches.
     */
    private fun showErrorState(message: String) {
        binding.rvProducts.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each call builds a new sheet, and its three dropdowns load asynchronously after it is set
     * up. A dropdown pick writes the selected fields at once, so closing the sheet without Apply
     * still keeps the choice for the next fetch.
     */
    private fun showFilterBottomSheet() {
        val dialog = BottomSheetDialog(requireContext())
        val filterBinding = DialogFilterProductBinding.inflate(layoutInflater)
        dialog.setContentView(filterBinding.root)

        loadSupplierToFilter(filterBinding)
        loadBrandToFilter(filterBinding)
        loadGroupToFilter(filterBinding)

        // Refills each dropdown's text from the stored name so an active filter is visible when
        // the sheet opens again.
        if (selectedBrandId != null) {
            filterBinding.actvBrand.setText(selectedBrandName)
        }
        if (selectedSupplierId != null){
            filterBinding.actvSupplier.setText(selectedSupplierName)
        }
        if (selectedGroupId !=null){
            filterBinding.actvGroup.setText(selectedGroupName)
        }

        // Apply only refetches page 1; the selections were already stored when each item was
        // picked.
        filterBinding.btnApply.setOnClickListener {
            dialog.dismiss()
            hideKeyboard()
            fetchProducts(currentKeyword)
        }

        // Clears all three filters before refetching, so the new page 1 is limited only by the
        // current keyword.
        filterBinding.btnReset.setOnClickListener {
            selectedSupplierId = null; selectedSupplierName=null
            selectedBrandId = null; selectedBrandName = null
            selectedGroupId = null; selectedGroupName = null
            dialog.dismiss()
            hideKeyboard()
            fetchProducts(currentKeyword)
        }

        dialog.show()
    }
    /**
     * Loads brands into the dropdown in the fragment's lifecycle scope, with null names shown as
     * empty strings. A request or parse failure is only printed, which leaves the dropdown without
     * items.
     */
    private fun loadBrandToFilter(filterBinding:  DialogFilterProductBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getProductBrands()
                if (response.isSuccessful) {
                    val brands = response.body()?.data ?: emptyList()
                    val brandName = brands.map { it.name ?: "" }

                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        brandName
                    )
                    filterBinding.actvBrand.setAdapter(adapter)

                    // Leaving the field empty after editing removes the brand filter, because
                    // typing alone never changes the stored id.
                    filterBinding.actvBrand.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterBinding.actvBrand.text.isEmpty()) {
                            selectedBrandId = null
                            selectedBrandName = null
                        }
                    }


                    // Maps the picked text back to the first brand with an equal name, so brands
                    // that share a name always resolve to the first one.
                    filterBinding.actvBrand.setOnItemClickListener { parent, _, position, _ ->
                        val namePilihan = adapter.getItem(position)
                        val objectPillihan = brands.firstOrNull { (it.name ?: "") == namePilihan }
                        selectedBrandId = objectPillihan?.id
                        selectedBrandName = objectPillihan?.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Works like the brand loader but for groups: clearing the field drops the group filter, and a
     * pick resolves to the first group whose name matches.
     */
    private fun loadGroupToFilter(filterBinding:  DialogFilterProductBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getProductGroups()
                if (response.isSuccessful) {
                    val groups = response.body()?.data ?: emptyList()
                    val groupName = groups.map { it.name ?: "" }

                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        groupName
                    )
                    filterBinding.actvGroup.setAdapter(adapter)

                    filterBinding.actvGroup.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterBinding.actvGroup.text.isEmpty()) {
                            selectedGroupId = null
                            selectedGroupName = null
                        }
                    }


                    filterBinding.actvGroup.setOnItemClickListener { parent, _, position, _ ->
                        val namePilihan = adapter.getItem(position)
                        val objectPillihan = groups.firstOrNull { (it.name ?: "") == namePilihan }
                        selectedGroupId = objectPillihan?.id
                        selectedGroupName= objectPillihan?.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Works like the brand loader but for suppliers; the id stored on a pick is the one sent as
     * supplierId by the next fetch.
     */
    private fun loadSupplierToFilter(filterBinding: DialogFilterProductBinding) {
        lifecycleScope.launch {
            try {
                val response = apiService.getSuppliers()
                if (response.isSuccessful) {
                    val suppliers = response.body()?.data ?: emptyList()
                    val supplierName = suppliers.map { it.name ?: "" }

                    val adapter = ArrayAdapter(
                        requireContext(),
                        android.R.layout.simple_list_item_1,
                        supplierName
                    )

                    // 1. Pasang Adapter ke Dropdown (Untuk dilihat)
                    filterBinding.actvSupplier.setAdapter(adapter)

                    filterBinding.actvSupplier.setOnFocusChangeListener { _, hasFocus ->
                        if (!hasFocus && filterBinding.actvSupplier.text.isEmpty()) {
                            selectedSupplierId = null
                            selectedSupplierName = null
                        }
                    }

                    // 2. Buat Listener Klik (Untuk mencatat ID yang dipilih)
                    filterBinding.actvSupplier.setOnItemClickListener { parent, _, position, _ ->
                        val namePilihan = adapter.getItem(position)
                        val objectPillihan = suppliers.firstOrNull { (it.name ?: "") == namePilihan }
                        selectedSupplierId = objectPillihan?.id
                        selectedSupplierName = objectPillihan?.name
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * The fragment can outlive its view, so the binding is dropped here to release the view
     * hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }


}
