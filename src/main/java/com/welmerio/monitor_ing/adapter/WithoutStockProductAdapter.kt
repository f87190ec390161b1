package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemWithoutStockProductBinding
import com.welmerio.monitor_ing.utils.toRupiah
import unnamed.ProductItem

/**
 * Owns its list: rows are copied in by submitList or appended by addList, and taps go to
 * onProductClick.
 */
class WithoutStockProductAdapter(
    private val onProductClick: (ProductItem) -> Unit
) : RecyclerView.Adapter<WithoutStockProductAdapter.ViewHolder>() {

    private val productList = mutableListOf<ProductItem>()

    fun submitList(list: List<ProductItem>) {
        productList.clear()
        productList.addAll(list)
        notifyDataSetChanged()
    }

    fun addList(newItems: List<ProductItem>) {
        val startPosition = productList.size
        productList.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemWithoutStockProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(productList[position])
    }

    override fun getItemCount(): Int = productList.size

    inner class ViewHolder(private val binding: ItemWithoutStockProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(product: ProductItem) {
            binding.tvProductSku.text = product.sku
            binding.tvProductName.text = product.name
            binding.tvBrand.text = product.brand_name ?: "-"
            binding.tvSupplier.text = product.supplier_name ?: "-"
            binding.tvUnit.text = product.unit ?: "-"

            binding.tvPrice1.text = toRupiah(product.price1)
            binding.tvPrice2.text = toRupiah(product.price2)
            binding.tvPrice3.text = toRupiah(product.price3)

            binding.root.setOnClickListener {
                onProductClick(product)
            }
        }
    }
}
