/*
 * Lists product inventory cards with SKU, name, department, division, unit, three rupiah prices
 * and a stock total coloured by a fixed low-stock threshold, and reports taps through the
 * constructor callback. The adapter owns its list: submitList replaces the contents and redraws
 * everything, while addList appends and signals only the new range, which suits loading in pages.
 * Theme colours are resolved once in onCreateViewHolder through initColors, before any bind can
 * read them.
 */
package com.welmerio.monitor_ing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.welmerio.monitor_ing.databinding.ItemStockProductBinding
import com.welmerio.monitor_ing.utils.toRupiah
import unnamed.ProductInventory

class StockProductAdapter(
    private val onProductClick: (ProductInventory) -> Unit
) : RecyclerView.Adapter<StockProductAdapter.ViewHolder>() {

    /**
     * Elements are copied in by submitList and addList, so later changes to the caller's lists do
     * not reach the adapter.
     */
    private val productList = mutableListOf<ProductInventory>()

    // 1. Variable Warna
    private var colorError = 0
    private var colorErrorContainer = 0
    private var colorPrimary = 0
    private var colorPrimaryContainer = 0
    private var colorOnSurface = 0

    private var isColorsCached = false

    // 2. Helper ambil warna
    private fun initColors(context: Context) {
        if (!isColorsCached) {
            colorError = MaterialColors.getColor(context, R.attr.colorError, "Error Color")
            colorErrorContainer = MaterialColors.getColor(context, R.attr.colorErrorContainer, "Error Container Color")
            colorPrimary = MaterialColors.getColor(context, R.attr.colorPrimary, "Primary Color")
            colorPrimaryContainer = MaterialColors.getColor(context, R.attr.colorPrimaryContainer, "Primary Container")
            colorOnSurface = MaterialColors.getColor(context, R.attr.colorOnSurface, "On Surface Color")

            isColorsCached = true
        }
    }

    fun submitList(list: List<ProductInventory>) {
        productList.clear()
        productList.addAll(list)
        notifyDataSetChanged()
    }

    fun addList(newItems: List<ProductInventory>) {
        // The start is read before appending, so 20 existing rows plus 10 new ones notify an
        // insertion of 10 at position 20, and existing rows are not rebound.
        val startPosition = productList.size
        productList.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // 3. Panggil initColors di sini (Saat holder dibuat, context sudah pasti ada)
        initColors(parent.context)

        val binding =
            ItemStockProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = productList[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = productList.size

    inner class ViewHolder(private val binding: ItemStockProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductInventory) {
            binding.tvProductSku.text = product.sku
            binding.tvProductName.text = product.name

            binding.tvDepartement.text = "Dept: ${product.departement_name ?: "-"}"
            binding.tvDivision.text = "Div: ${product.division_name ?: "-"}"
            binding.tvUnit.text = product.unit

            binding.tvPrice1.text = toRupiah(product.price1)
            binding.tvPrice2.text = toRupiah(product.price2)
            binding.tvPrice3.text = toRupiah(product.price3)

            // 4. Logika Stok
            val qty = product.stock!!

            // Whole values drop the decimal part, so 12.0 shows as 12 while 12.5 shows as 12.5.
            val qtyText = if (qty % 1.0 == 0.0) qty.toInt().toString() else qty.toString()
            binding.tvStockTotal.text = qtyText

            // The fixed cutoff is inclusive: 20 counts as low stock and 20.5 as in stock. Both
            // branches set every styled view because recycled holders keep the last item's
            // colours.
            if (qty <= 20) {
                // LOW STOCK
                binding.tvStockStatus.text = "LOW STOCK"
                binding.tvStockStatus.setTextColor(colorError)
                binding.tvStockStatus.setBackgroundColor(colorErrorContainer)

                binding.tvStockTotal.setTextColor(colorError)

                binding.viewStockIndicator.setBackgroundColor(colorError)

            } else {
                // IN STOCK
                binding.tvStockStatus.text = "IN STOCK"
                binding.tvStockStatus.setTextColor(colorPrimary)
                binding.tvStockStatus.setBackgroundColor(colorPrimaryContainer)

                binding.tvStockTotal.setTextColor(colorOnSurface)

                binding.viewStockIndicator.setBackgroundColor(colorPrimary)
            }

            // The listener is reset on every bind so it captures the product shown now, not one
            // bound before recycling.
            binding.root.setOnClickListener {
                onProductClick(product)
            }
        }
    }
}
