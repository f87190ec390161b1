/*
 * Fills the relation dropdowns of the add-product screen (product group, unit group, default unit,
 * supplier, brand, factory, tax type, author and category) and stores each chosen id in fields of
 * the host AddProductActivity, which serves as the shared selection state. The activity-scoped
 * AddProductViewModel decides the mode: when productData holds a product, its names and ids fill
 * the fields; when it is null, session defaults supply the ids. Master lists arrive through
 * parallel requests, and only in the second mode does applyDefaultText turn a stored id into its
 * displayed name. Default units depend on the chosen unit group and are fetched separately.
 */
package com.welmerio.monitor_ing.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.welmerio.monitor_ing.activity.AddProductActivity
import com.welmerio.monitor_ing.databinding.FragmentTabRelationsBinding
import com.welmerio.monitor_ing.viewmodel.AddProductViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.MasterDataItem

class TabRelationsFragment : Fragment()  {
    private var _binding: FragmentTabRelationsBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so coroutine code checks _binding before
     * touching views.
     */
    private val binding get() = _binding!!
    /**
     * The cast fails if this fragment is hosted by any other activity.
     */
    internal val parentActivity: AddProductActivity by lazy { requireActivity() as AddProductActivity}
    /**
     * Scoped to the activity, so productData and selectedCategory are shared with whatever else
     * uses this ViewModel.
     */
    private val viewModel: AddProductViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTabRelationsBinding.inflate(inflater, container, false)
        return binding.root

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // List results are only read after every request is awaited, so the defaults set two lines
        // below are in place by the time applyDefaultText reads the selected ids, provided the
        // requests suspend.
        loadDropdownData()
        observeProductData()
        defaultSetupProduct()
        setupCategoryDropdown()

    }

    private fun defaultSetupProduct() {
        // A loaded product takes priority, so session defaults must not overwrite its ids.
        if (viewModel.productData.value != null) return
        val sessionProductR = parentActivity.sessionManager
        val supplierDefault = sessionProductR.getSupplierDefault()
        val brandDefault = sessionProductR.getDefaultBrand()
        val factoryDefault = sessionProductR.getDefaultFactory()
        val taxtypeDefault = sessionProductR.getDefaultTax()
        val authorDefault = sessionProductR.getDefaultAuthor()

        parentActivity.selectedSupplierId = supplierDefault
        parentActivity.selectedBrandId = brandDefault
        parentActivity.selectedFactoryId = factoryDefault
        parentActivity.selectedTaxTypeId = taxtypeDefault
        parentActivity.selectedAuthorId = authorDefault

    }

    private fun observeProductData() {
        viewModel.productData.observe(viewLifecycleOwner) { data ->
            data?.let { product ->
                //data category
                parentActivity.selectedCategoryId = product.category ?: "0"
                // The category dropdown shows the name of this code.
                viewModel.setCategory(product.category)
                //data default
                // Passing false sets the text without filtering, so no dropdown opens.
                binding.acProductGroup.setText(product.productgroup_name, false)
                // Unit and unit group are shown as text and also stored as ids below, so the same
                // string serves both roles.
                binding.acDefUnit.setText(product.unit, false)
                binding.acGroupDefUnit.setText(product.groupunit, false)
                binding.acSupplier.setText(product.supplier_name, false)
                binding.acBrand.setText(product.brand_name, false)
                binding.acFactories.setText(product.factory_name, false)
                binding.acAuthor.setText(product.author_name, false)
                binding.acTaxType.setText(product.tax_name, false)
                //data id
                parentActivity.selectedSatuanId = product.productgroup_id
                parentActivity.selectedDefaultUnitId = product.unit ?: ""
                parentActivity.selectedGroupUnit = product.groupunit ?: ""
                parentActivity.selectedSupplierId = product.supplier_id
                parentActivity.selectedBrandId = product.brand_id
                parentActivity.selectedFactoryId = product.factory_id
                // A null taxtype stays null rather than becoming the text "null".
                parentActivity.selectedTaxTypeId = product.taxtype?.toString()
                parentActivity.selectedAuthorId = product.author
            }
        }

    }

    private fun loadDropdownData() {
        lifecycleScope.launch {
            // Inside coroutineScope, a failure in any one request cancels the others and lands in
            // the catch, so no dropdown is filled on that pass.
            try { coroutineScope {
                val apiService = parentActivity.apiService
                val unitService = parentActivity.unitService

                // All seven requests start before any await, so they run concurrently instead of
                // one after another.
                val groupResponse = async { apiService.getProductGroups() }
                val defUnitResponse = async { unitService.getSatuan() }
                val supplierResponse = async { apiService.getSuppliers() }
                val brandResponse = async { apiService.getProductBrands() }
                val taxTypeResponse = async { apiService.getTaxtipes() }
                val authorResponse = async { apiService.getAuthors() }
                val factoryResponse = async { apiService.getFactories() }

                //await
                val groupRes = groupResponse.await()
                val defUnitRes = defUnitResponse.await()
                val supRes = supplierResponse.await()
                val brandRes = brandResponse.await()
                val taxRes = taxTypeResponse.await()
                val authorRes = authorResponse.await()
                val factoryRes = factoryResponse.await()


                // lifecycleScope follows the fragment rather than its view, so the view may have
                // been destroyed while the requests were in flight.
                if (_binding == null) return@coroutineScope

                //Product Group Binding
                if (groupRes.isSuccessful) {
                    val dataGroup = groupRes.body()?.data
                    setupSmartDropdown(binding.acProductGroup, dataGroup) { id ->
                        parentActivity.selectedSatuanId = id
                    }
                    // selectedSatuanId holds the product group id here, matching what the observer
                    // stores from productgroup_id.
                    applyDefaultText(binding.acProductGroup, dataGroup, parentActivity.selectedSatuanId)

                }

                //Default Unit Binding
                if (defUnitRes.isSuccessful) {
                    val rawList = defUnitRes.body()?.data
                    // Unit records are mapped to MasterDataItem id/name pairs so the shared
                    // dropdown helpers can handle them.
                    val dataUnit = rawList?.map { MasterDataItem(it.id, it.name) }

                    setupSmartDropdown(binding.acGroupDefUnit, dataUnit) { id ->
                        parentActivity.selectedGroupUnit = id
                        // Picking a unit group reloads the default-unit list for that group.
                        fetchAndSetupDefUnit(id)
                    }
                    applyDefaultText(binding.acGroupDefUnit, dataUnit, parentActivity.selectedGroupUnit)

                    // In create mode a unit group default is only known if the session supplied
                    // one; in edit mode the observer stored it from product.groupunit.
                    if (viewModel.productData.value == null) {
                        if (!parentActivity.selectedGroupUnit.isNullOrEmpty()) {
                            fetchAndSetupDefUnit(parentActivity.selectedGroupUnit)
                        }
                    }else {
                        fetchAndSetupDefUnit(parentActivity.selectedGroupUnit)
                    }
                }

                //Supplier Binding
                if (supRes.isSuccessful) {
                    val dataSup = supRes.body()?.data
                    setupSmartDropdown(binding.acSupplier, dataSup) { id ->
                        parentActivity.selectedSupplierId = id
                    }

                    applyDefaultText(binding.acSupplier, dataSup, parentActivity.selectedSupplierId)
                }

                //Brand Binding
                if (brandRes.isSuccessful) {
                    val dataBrand = brandRes.body()?.data
                    setupSmartDropdown(binding.acBrand, dataBrand) { id ->
                        parentActivity.selectedBrandId = id
                    }
                    applyDefaultText(binding.acBrand, dataBrand, parentActivity.selectedBrandId)
                }

                //Tax Binding
                if (taxRes.isSuccessful) {
                    val dataTax = taxRes.body()?.data
                    setupSmartDropdown(binding.acTaxType, dataTax) { id ->
                        parentActivity.selectedTaxTypeId = id
                    }
                    applyDefaultText(binding.acTaxType, dataTax, parentActivity.selectedTaxTypeId)
                }

                //Author Binding
                if (authorRes.isSuccessful) {
                    val dataAuthor = authorRes.body()?.data
                    setupSmartDropdown(binding.acAuthor, dataAuthor) { id ->
                        parentActivity.selectedAuthorId = id
                    }
                    applyDefaultText(binding.acAuthor, dataAuthor, parentActivity.selectedAuthorId)
                }

                //Factory Binding
                if (factoryRes.isSuccessful) {
                    val datafac = factoryRes.body()?.data
                    setupSmartDropdown(binding.acFactories, datafac) { id ->
                        parentActivity.selectedFactoryId = id
                    }
                    applyDefaultText(binding.acFactories, datafac, parentActivity.selectedFactoryId)
                }
            } } catch (e: Exception) {
                Log.e("LOAD_DROPDOWN", "Error: ${e.message}")
                e.printStackTrace()
            }

        }
    }

    /**
     * Each call starts its own coroutine and replaces the acDefUnit adapter and click listener, so
     * after several quick group changes the last response to arrive sets the list.
     */
    internal fun fetchAndSetupDefUnit(groupId: String?) {
        // Without a group id there is nothing to query, and the default-unit list keeps its
        // current contents.
        if (groupId.isNullOrEmpty()) return
        lifecycleScope.launch {
            try {
                val response = parentActivity.unitService.getDefUnit(groupId)
                if (response.isSuccessful) {
                    val rawList = response.body()?.data
                    val dataUnit = rawList?.map { MasterDataItem(it.id, it.name) }

                    if (_binding != null) {
                        setupSmartDropdown(binding.acDefUnit, dataUnit) { id ->
                            parentActivity.selectedDefaultUnitId = id
                        }

                        applyDefaultText(binding.acDefUnit, dataUnit, parentActivity.selectedDefaultUnitId)
                    }
                }
            } catch (e: Exception) {
                Log.e("FETCH_DEF_UNIT", "Error: ${e.message}")
            }
        }
    }

    /**
     * Only in create mode: for example, currentId "5" with items (3,"A") and (5,"B") sets the text
     * to "B". An id missing from the list leaves the text unchanged; in edit mode the observer has
     * already set the text.
     */
    private fun applyDefaultText(ac: AutoCompleteTextView, items: List<MasterDataItem>?, currentId: String?) {
        if (viewModel.productData.value == null && !currentId.isNullOrEmpty()) {
            val name = items?.firstOrNull { it.id == currentId }?.name
            if (name != null) {
                ac.setText(name, false)
            }
        }
    }

    private fun setupSmartDropdown(
        autoCompleteTextView: AutoCompleteTextView,
        items: List<MasterDataItem>?,
        onIdSelected: (String) -> Unit
    ) {
        // A null or empty list leaves the previous adapter and listener in place.
        if (items.isNullOrEmpty()) return

        val names = items.map { it.name }
        val adapter = ArrayAdapter(this.requireContext(), android.R.layout.simple_dropdown_item_1line, names)
        autoCompleteTextView.setAdapter(adapter)

        //Listener saat item diklik
        autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            val selectedName = parent.getItemAtPosition(position) as String
            // With duplicate names, the id of the first item with that name is reported.
            val selectedItem = items.firstOrNull { it.name == selectedName }
            selectedItem?.let { onIdSelected(it.id) }

        }
    }

    private fun setupCategoryDropdown() {
        // The click position becomes the category code: Persediaan is "0", Jasa is "1" and Paket
        // is "2".
        val categories = listOf("Persediaan", "Jasa", "Paket")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, categories)
        binding.acCategory.setAdapter(adapter)

        binding.acCategory.setOnItemClickListener { _, _, i, _ ->
            val selected = i.toString()
            viewModel.setCategory(selected)
            parentActivity.selectedCategoryId = selected
        }

        // The reverse mapping sends "1" and "2" to their names, and any other value, including
        // null and "0", to Persediaan.
        viewModel.selectedCategory.observe(viewLifecycleOwner) { name ->
            val selected = when (name) {
                "1" -> "Jasa"
                "2" -> "Paket"
                else -> "Persediaan"
            }
            binding.acCategory.setText(selected, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be released and makes the pending coroutines skip
        // their view updates.
        _binding = null
    }
}
