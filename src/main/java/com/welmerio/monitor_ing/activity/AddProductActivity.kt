/*
 * Activity that runs a three-tab form for creating a product or, when started with a product id,
 * for editing one. Form values live in the activity's public fields. The Next button checks the
 * values needed for the current tab and then either moves to the next page or, on the last page,
 * sends every field as one multipart request. In edit mode the product fetched from the server is
 * passed to the shared view model, not to these fields. resetData restores the field defaults and
 * rebuilds the tabs and buttons; onCreate calls it for the first setup, and the success dialog
 * calls it to start another entry.
 */
package com.welmerio.monitor_ing.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayoutMediator
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.databinding.ActivityAddProductBinding
import com.welmerio.monitor_ing.fragment.TabBasicInfoFragment
import com.welmerio.monitor_ing.fragment.TabPricingFragment
import com.welmerio.monitor_ing.fragment.TabRelationsFragment
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.network.units.UnitApiService
import com.welmerio.monitor_ing.viewmodel.AddProductViewModel
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import unnamed.SessionManager

/**
 * Keeps the whole form state in mutable fields; the view model only receives the fetched product
 * and the category reset.
 */
class AddProductActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddProductBinding

    lateinit var sessionManager: SessionManager
    /**
     * Created lazily on first access, so the Retrofit client is built once per activity instance
     * and only after the activity has a context.
     */
    val apiService: ApiService by lazy {
        ApiClient.getClient(this).create(ApiService::class.java)
    }

    val unitService: UnitApiService by lazy {
        ApiClient.getClient(this).create(UnitApiService::class.java)
    }

    // --- VARIABEL PENYIMPANAN DATA SEMENTARA ---

    var isEditMode = false
    /**
     * Null in add mode; a non-null value switches the screen to edit mode and chooses the update
     * endpoint when saving.
     */
    var productId: String? = null
    /**
     * An empty string means "not filled": the tab 0 check rejects an empty id or name, and saving
     * leaves out id, aliasid and description when they are empty.
     */
    var inputId = ""
    var inputAliasId = ""
    var inputName = ""
    var inputDesc = ""

    /**
     * Starts as "0" and is reset to "0" in both this field and the view model, so the two stay in
     * step after a reset.
     */
    var selectedCategoryId = "0"
    /**
     * Sent as the "productgroup" form field; it must be non-empty both to leave tab 1 and to save.
     */
    var selectedSatuanId = ""
    var selectedDefaultUnitId = ""
    var selectedGroupUnit = ""
    /**
     * Null means nothing was chosen; saveToServer then sends a fixed fallback code for supplier,
     * brand, author, tax type and factory.
     */
    var selectedSupplierId: String? = null
    var selectedBrandId: String? = null
    var selectedAuthorId: String? = null
    var selectedTaxTypeId: String? = null
    var selectedFactoryId: String? = null

    /**
     * Each price is sent as Double.toString, so 15000.0 goes out as "15000.0".
     */
    var costPrice = 0.0
    var salesPrice1 = 0.0;
    var salesPrice2 = 0.0;
    var salesPrice3 = 0.0;
    var salesPrice4 = 0.0;
    var salesPrice5 = 0.0;
    var salesPrice6 = 0.0;
    var salesPrice7 = 0.0

    /**
     * Three quantity/price discount pairs, sent as salesdiscqtyN and salesdiscpriceN with N from 1
     * to 3.
     */
    var salesDiscQty1 = 0.0;
    var salesDiscPrice1 = 0.0
    var salesDiscQty2 = 0.0;
    var salesDiscPrice2 = 0.0
    var salesDiscQty3 = 0.0;
    var salesDiscPrice3 = 0.0

    var minStock = 0.0
    var maxStock = 0.0
    var allowNegative = false
    var enableNotif = true

    // URI Gambar yang dipilih user
    var selectedImageUri: Uri? = null

    /**
     * Scoped to this activity; it receives the fetched product in edit mode and the category "0"
     * on every reset.
     */
    private val viewModel: AddProductViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Supplies the user name written to usercreate or useredit when saving.
        sessionManager = SessionManager(this)

        // Deteksi Mode (Tambah baru atau Edit)
        productId = intent.getStringExtra("EXTRA_PRODUCT_ID")
        // The mode depends only on whether the extra is present; an empty string still counts as
        // edit mode.
        isEditMode = productId != null

        if (isEditMode) {
            binding.tvHeaderTitle.text = "Edit Produk"
            // launch returns at once, so resetData below runs before the detail response arrives.
            fetchProductDetailForEdit(productId!!)
        } else {
            binding.tvHeaderTitle.text = "Tambah Produk"
        }

        // Also performs the first setup of tabs and buttons, so the pager is not ready until this
        // call finishes.
        resetData()
    }

    /**
     * A failed status or a missing body or data is ignored without a message; only thrown
     * exceptions show a toast. The coroutine is tied to the activity lifecycle.
     */
    private fun fetchProductDetailForEdit(id: String) {
        lifecycleScope.launch {
            try {
                val response = apiService.getProductDetail(id)
                if (response.isSuccessful) {
                    response.body()?.data?.let { product ->
                        viewModel.setProduct(product)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@AddProductActivity, "Error koneksi: ${e.message}", Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun setupTabs() {
        // Titles are matched to fragments by index, so both lists must keep the same order and
        // length.
        val titles = arrayOf("Deskripsi", "Relasi", "Harga")
        val fragments = listOf(
            TabBasicInfoFragment(),
            TabRelationsFragment(),
            TabPricingFragment()
        )

        // createFragment returns the instances made above, so each call to setupTabs gives fresh,
        // empty pages.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = fragments.size
            override fun createFragment(position: Int) = fragments[position]
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()

        // In add mode, swiping is turned off and each tab view consumes its touches because the
        // listener returns true. Pages can then change only through Prev/Next, so the per-tab
        // checks cannot be skipped.
        if (!isEditMode) {
            binding.viewPager.isUserInputEnabled = false
            // Mode tambah: klik pada tab diblokir, pindah tab hanya lewat tombol
            val tabStrip = binding.tabLayout.getChildAt(0) as LinearLayout
            for (i in 0 until tabStrip.childCount) {
                tabStrip.getChildAt(i).setOnTouchListener { v, event -> true }
            }
        } else {
            binding.viewPager.isUserInputEnabled = true
        }

        // Fires for both user swipes and programmatic currentItem changes, so the bottom buttons
        // always match the visible page.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updateBottomButtons(position)
            }
        })
        // With three pages this limit keeps every page fragment alive when it is off screen.
        binding.viewPager.offscreenPageLimit = 3
    }

    /**
     * With 3 tabs: position 0 hides Prev, and INVISIBLE keeps its layout space; position 2 turns
     * Next into the save button. With no adapter, totalTabs is 0 and no position equals -1.
     */
    private fun updateBottomButtons(position: Int) {
        val totalTabs = binding.viewPager.adapter?.itemCount ?: 0
        binding.btnPrev.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE

        if (position == totalTabs - 1) {
            binding.btnNext.text = "Simpan Produk"
            binding.btnNext.setIconResource(android.R.drawable.ic_menu_save)
        } else {
            binding.btnNext.text = "Lanjut"
            binding.btnNext.setIconResource(R.drawable.baseline_arrow_forward_ios_24)
        }
    }

    /**
     * setOnClickListener replaces any earlier listener, so calling this again from resetData does
     * not stack handlers.
     */
    private fun setupButtons() {
        binding.btnBack.setOnClickListener { finish() }
        binding.btnPrev.setOnClickListener {
            val pos = binding.viewPager.currentItem
            if (pos > 0) binding.viewPager.currentItem = pos - 1
        }
        binding.btnNext.setOnClickListener {
            val currentPos = binding.viewPager.currentItem
            val totalTabs = binding.viewPager.adapter?.itemCount ?: 0
            // Tab 0 needs an id and a name before the user can move on.
            if (currentPos == 0 && (inputId.isEmpty() || inputName.isEmpty())) {
                Toast.makeText(this, "ID dan Nama Produk wajib diisi!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Tab 1 needs group, default unit and group unit before moving on.
            if (currentPos == 1 && (selectedSatuanId.isEmpty() || selectedDefaultUnitId.isEmpty() || selectedGroupUnit.isEmpty())) {
                Toast.makeText(this, "Grup dan Satuan wajib dilengkapi!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Example with 3 tabs: positions 0 and 1 move forward, and position 2 goes on to save.
            if (currentPos < totalTabs - 1) {
                binding.viewPager.currentItem = currentPos + 1
            } else {
                // Checked again because in edit mode the user can swipe to the last tab without
                // passing the per-tab checks.
                if (inputName.isEmpty() || selectedSatuanId.isEmpty()) {
                    Toast.makeText(this, "Gagal menyimpan. Pastikan Nama dan Grup sudah terisi di Tab sebelumnya!", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }

                saveToServer()
            }
        }
    }

    /**
     * Not cancelable, so the user must pick a button: "Tambah Lagi" clears the form and stays
     * here, and "Selesai" closes the activity.
     */
    private fun showSuccessDialog() {
        MaterialAlertDialogBuilder(this)
            .setTitle("Berhasil")
            .setMessage("Produk berhasil disimpan. Apakah Anda ingin menambah produk lagi?")
            .setCancelable(false)
            .setPositiveButton("Tambah Lagi") { dialog, which ->
                resetData()
                dialog.dismiss()
            }
            .setNegativeButton("Selesai") { dialog, which ->
                dialog.dismiss()
                finish()
            }
            .show()
    }

    /**
     * Copies the content behind the URI into a cache file with a timestamped .jpg name, whatever
     * the real type. It returns null when no stream can be opened or when any exception occurs.
     */
    private fun getFileFromUri(uri: Uri): File? {
        return try {
            val inputStream = contentResolver.openInputStream(uri) ?: return null
            val fileName = "temp_image_${System.currentTimeMillis()}.jpg"
            val file = File(cacheDir, fileName)
            val outputStream = FileOutputStream(file)

            inputStream.copyTo(outputStream)

            inputStream.close()
            outputStream.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun saveToServer() {

        val userName = sessionManager.getUserName()
        // Disabled so the request is not sent twice; only the failure branches turn it back on,
        // because success either finishes the activity or opens the dialog.
        binding.btnNext.isEnabled = false
        binding.btnNext.text = "Menyimpan..."

        lifecycleScope.launch {
            try {
                val multipartBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

                // The body is the same for add and update apart from this _method=PUT field and
                // the user field.
                if (isEditMode) multipartBuilder.addFormDataPart("_method", "PUT")

                if (inputId.isNotEmpty()) multipartBuilder.addFormDataPart("id", inputId)
                if (inputAliasId.isNotEmpty()) multipartBuilder.addFormDataPart("aliasid", inputAliasId)
                // The name is always sent, while the empty optional text fields above are left
                // out.
                multipartBuilder.addFormDataPart("name", inputName)
                if (inputDesc.isNotEmpty()) multipartBuilder.addFormDataPart("description", inputDesc)

                multipartBuilder.addFormDataPart("productgroup", selectedSatuanId)
                multipartBuilder.addFormDataPart("defunit", selectedDefaultUnitId)
                multipartBuilder.addFormDataPart("groupunit", selectedGroupUnit)
                // A null selection is replaced by a fixed fallback code so that the field is
                // always present.
                multipartBuilder.addFormDataPart("supplier", selectedSupplierId ?: "001001")
                multipartBuilder.addFormDataPart("category", selectedCategoryId)

                multipartBuilder.addFormDataPart("factory", selectedFactoryId ?: "P1")
                multipartBuilder.addFormDataPart("brand", selectedBrandId ?: "5487")

                // Doubles are written in Kotlin's default form, for example 2500.0 becomes
                // "2500.0" and 0.0 becomes "0.0".
                multipartBuilder.addFormDataPart("costprice", costPrice.toString())
                multipartBuilder.addFormDataPart("salesprice1", salesPrice1.toString())
                multipartBuilder.addFormDataPart("salesprice2", salesPrice2.toString())
                multipartBuilder.addFormDataPart("salesprice3", salesPrice3.toString())
                multipartBuilder.addFormDataPart("salesprice4", salesPrice4.toString())
                multipartBuilder.addFormDataPart("salesprice5", salesPrice5.toString())
                multipartBuilder.addFormDataPart("salesprice6", salesPrice6.toString())
                multipartBuilder.addFormDataPart("salesprice7", salesPrice7.toString())

                multipartBuilder.addFormDataPart("salesdiscqty1", salesDiscQty1.toString())
                multipartBuilder.addFormDataPart("salesdiscprice1", salesDiscPrice1.toString())
                multipartBuilder.addFormDataPart("salesdiscqty2", salesDiscQty2.toString())
                multipartBuilder.addFormDataPart("salesdiscprice2", salesDiscPrice2.toString())
                multipartBuilder.addFormDataPart("salesdiscqty3", salesDiscQty3.toString())
                multipartBuilder.addFormDataPart("salesdiscprice3", salesDiscPrice3.toString())

                multipartBuilder.addFormDataPart("taxtype", selectedTaxTypeId ?: "0")

                // The same user name goes to useredit when editing and to usercreate when adding.
                if (isEditMode) {
                    multipartBuilder.addFormDataPart("useredit", userName)
                } else {
                    multipartBuilder.addFormDataPart("usercreate", userName)
                }
                multipartBuilder.addFormDataPart("author", selectedAuthorId ?: "p1")

                // Logic Upload Gambar
                selectedImageUri?.let { uri ->
                    val file = getFileFromUri(uri) // Panggil fungsi di Activity
                    if (file != null) {
                        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
                        multipartBuilder.addFormDataPart("image", file.name, requestFile)
                    }
                }

                val finalRequestBody = multipartBuilder.build()

                // The update endpoint is used only when edit mode also has a non-null id;
                // otherwise a new product is added.
                val response = if (isEditMode && productId != null) {
                    apiService.updateProduct(productId!!, finalRequestBody)
                } else {
                    apiService.addProduct(finalRequestBody)
                }

                if (response.isSuccessful) {
                    val msg = if (isEditMode) "Produk berhasil diperbarui!" else "Produk & Gambar berhasil disimpan!"
                    Toast.makeText(this@AddProductActivity, msg, Toast.LENGTH_SHORT).show()

                    // After an edit the screen closes; after an add the user chooses whether to
                    // enter another product.
                    if (isEditMode) {
                        finish()
                    } else {
                        showSuccessDialog()
                    }

                } else {
                    // A non-2xx response shows the HTTP status message and restores the save
                    // button so the user can retry.
                    Toast.makeText(this@AddProductActivity, "Gagal: ${response.message()}", Toast.LENGTH_LONG).show()
                    binding.btnNext.isEnabled = true
                    binding.btnNext.text = "Simpan Produk"
                }

            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@AddProductActivity, "Error koneksi: ${e.message}", Toast.LENGTH_LONG).show()
                // Network or parsing exceptions get the same recovery as a failed response.
                binding.btnNext.isEnabled = true
                binding.btnNext.text = "Simpan Produk"
            }
        }
    }

    /**
     * Clears all form fields to their defaults, rebuilds the pager with new fragments, rebinds the
     * buttons and returns to the first page.
     */
    private fun resetData() {
        inputId = ""
        inputAliasId = ""
        inputName = ""
        inputDesc = ""
        selectedImageUri = null

        selectedSatuanId = ""
        selectedDefaultUnitId = ""
        selectedGroupUnit = ""
        selectedSupplierId = null
        selectedBrandId = null
        selectedAuthorId = null
        selectedTaxTypeId = null
        selectedFactoryId = null

        costPrice = 0.0
        salesPrice1 = 0.0
        salesPrice2 = 0.0
        salesPrice3 = 0.0
        salesPrice4 = 0.0
        salesPrice5 = 0.0
        salesPrice6 = 0.0
        salesPrice7 = 0.0
        salesDiscQty1 = 0.0; salesDiscPrice1 = 0.0
        salesDiscQty2 = 0.0; salesDiscPrice2 = 0.0
        salesDiscQty3 = 0.0; salesDiscPrice3 = 0.0

        minStock = 0.0
        maxStock = 0.0
        enableNotif = true
        allowNegative = false

        selectedCategoryId = "0"
        viewModel.setCategory("0")

        // Builds a new adapter and new fragment instances, so earlier page contents are dropped.
        setupTabs()
        setupButtons()

        binding.viewPager.currentItem = 0
        // Set here directly because the save flow may have left the button disabled with
        // "Menyimpan..." as its text.
        binding.btnNext.isEnabled = true
        binding.btnNext.text = "Lanjut"

        // Calls clearFields on every basic-info fragment the fragment manager still holds.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is TabBasicInfoFragment) {
                fragment.clearFields()
            }
        }
    }
}
