/*
 * Shows one product's full details, fetched from the API using the SKU passed in the launching
 * Intent. onCreate inflates the layout, reads the SKU, wires the back and edit buttons, then
 * starts fetchProductDetail in the lifecycle scope. A successful response goes to displayData,
 * which fills the header, image, seven price tiers, up to three wholesale tiers, the info rows,
 * cost and stock. A missing SKU shows a toast and closes the screen, and the edit button forwards
 * the same value to AddProductActivity under the EXTRA_PRODUCT_ID key.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.databinding.ActivityDetailProductBinding
import com.welmerio.monitor_ing.databinding.ItemPriceGridBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.toRupiah
import kotlinx.coroutines.launch
import unnamed.ProductDetailModel

class DetailProductActivity : AppCompatActivity() {
    private lateinit var binding: ActivityDetailProductBinding

    /**
     * Created on first use inside fetchProductDetail, which runs after onCreate, so the activity
     * is a usable context by then.
     */
    private val apiService: ApiService by lazy {
        ApiClient.getClient(this).create(ApiService::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 1. Inflate View Binding
        binding = ActivityDetailProductBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 2. Ambil ID Produk
        val productId = intent.getStringExtra("EXTRA_PRODUCT_SKU") ?: ""

        setupActionButtons()

        // 3. Validasi ID & Fetch Data
        if (productId.isNotEmpty()) {
            fetchProductDetail(productId)
        } else {
            Toast.makeText(this, "Produk tidak ditemukan", Toast.LENGTH_SHORT).show()
            // finish() does not return from onCreate, so the edit listener below is still
            // attached.
            finish()
        }

        // Tombol Edit
        binding.btnedit.setOnClickListener{
            val intent = Intent(this, AddProductActivity::class.java)
            intent.putExtra("EXTRA_PRODUCT_ID", productId)
            startActivity(intent)
        }
    }

    private fun setupActionButtons() {
        binding.btnBack.setOnClickListener {
            finish() // Menutup activity ini dan kembali ke halaman sebelumnya
        }
    }

    private fun fetchProductDetail(id: String) {
        // lifecycleScope runs on the main thread and is cancelled when the activity is destroyed,
        // so the toasts and view updates need no thread switch.
        lifecycleScope.launch {
            try {
                val response = apiService.getProductDetail(id)

                if (response.isSuccessful && response.body() != null) {
                    // If the body has a null data field, the !! throws; the catch below turns that
                    // into an "Error:" toast.
                    val data = response.body()!!.data!!
                    displayData(data)
                } else {
                    Toast.makeText(this@DetailProductActivity, "Gagal memuat data", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@DetailProductActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun displayData(p: ProductDetailModel) {

        // --- 1. Header Info ---
        binding.tvName.text = p.name
        // A null description shows "Tidak ada deskripsi.", while an empty one shows the longer
        // "Tidak ada deskripsi produk." text.
        binding.tvDesc.text = p.description?.ifEmpty { "Tidak ada deskripsi produk." } ?: "Tidak ada deskripsi."

        binding.tvSkuBadge.text = "ID: ${p.sku}"
        binding.tvUnitBadge.text = p.unit ?: "-"

        // --- 2. Load Gambar (Base64) ---
        if (!p.image_blob.isNullOrEmpty()) {
            try {
                val imageBytes = Base64.decode(p.image_blob, Base64.DEFAULT)
                // decodeByteArray returns null for bytes it cannot read as an image, and
                // Base64.decode throws on malformed input; both paths fall back to the box_product
                // placeholder.
                val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
                if (decodedImage != null) {
                    binding.ivProduct.setImageBitmap(decodedImage)
                } else {
                    binding.ivProduct.setImageResource(R.drawable.box_product)
                }
            } catch (e: Exception) {
                binding.ivProduct.setImageResource(R.drawable.box_product)
            }
        }

        // --- 3. GRID HARGA (7 Tier) ---
        setupPriceItem(binding.priceTier1, "HARGA 1 (RETAIL)", p.price1)
        setupPriceItem(binding.priceTier2, "HARGA 2", p.price2)
        setupPriceItem(binding.priceTier3, "HARGA 3", p.price3)
        setupPriceItem(binding.priceTier4, "HARGA 4", p.price4)
        setupPriceItem(binding.priceTier5, "HARGA 5", p.price5)
        setupPriceItem(binding.priceTier6, "HARGA 6", p.price6)
        setupPriceItem(binding.priceTier7, "HARGA 7", p.price7)

        // --- 4. GRID GROSIR (3 Tier) ---
        setupGrosirItem(binding.grosir1, p.salesdiscqty1, p.salesdiscprice1)
        setupGrosirItem(binding.grosir2, p.salesdiscqty2, p.salesdiscprice2)
        setupGrosirItem(binding.grosir3, p.salesdiscqty3, p.salesdiscprice3)

        // --- 5. Info Detail ---
        binding.infoGroup.tvLabel.text = "GRUP"
        binding.infoGroup.tvValue.text = p.productgroup_name ?: "-"

        binding.infoBrand.tvLabel.text = "MERK"
        binding.infoBrand.tvValue.text = p.brand_name ?: "-"

        binding.infoSupplier.tvLabel.text = "SUPPLIER"
        binding.infoSupplier.tvValue.text = p.supplier_name ?: "-"

        binding.infoFactory.tvLabel.text = "PABRIK"
        binding.infoFactory.tvValue.text = p.factory_name ?: "-"

        // Modal dari API
        binding.tvBaseCost.text = "MODAL: ${toRupiah(p.costprice)}"
        // Stok dari API
        val stok = p.stock.toInt()
        binding.tvTotalStock.text = "${stok} ${p.unit ?: "Unit"}"
    }

    // Fungsi bantuan untuk reuse kode grid harga (DRY - Don't Repeat Yourself)
    private fun setupPriceItem(itemBinding: ItemPriceGridBinding, label: String, value: Double) {
        itemBinding.tvPriceLabel.text = label
        itemBinding.tvPriceValue.text = toRupiah(value)
    }

    private fun setupGrosirItem(itemBinding: ItemPriceGridBinding, qty: Double, price: Double) {
        // LOGIKA TAMPIL/SEMBUNYI
        if (qty > 0) {
            itemBinding.root.visibility = View.VISIBLE // Muncul

            itemBinding.tvPriceLabel.text = "MIN. BELI ${qty.toInt()} UNIT" // Ubah jadi Int biar rapi (50 bukan 50.0)
            itemBinding.tvPriceValue.text = "MENJADI ${toRupiah(price)} / Unit"
        } else {
            itemBinding.root.visibility = View.GONE // Sembunyi total (Tidak makan tempat)
        }
    }
}
