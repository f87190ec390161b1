/*
 * Grid counterpart of the sales-list adapter: each cell shows name, SKU, a "Stok:"-prefixed stock
 * badge colored by quantity, the price for the current level and, by default, a Base64 image.
 * ListAdapter diffs lists by SKU. addList appends and resubmits, and updatePriceLevel rebinds all
 * cells because bind reads the level. The add button reports the product together with the price
 * shown.
 */
package com.welmerio.monitor_ing.adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemProductGridBinding
import com.welmerio.monitor_ing.utils.toRupiah
import unnamed.ProductInventory

class SalesProductGridAdapter(
    private val showImage: Boolean = true,
    private val onAddClick: (unnamed.ProductInventory, Double) -> Unit
    ) : ListAdapter<ProductInventory, SalesProductGridAdapter.GridViewHolder>(ProductDiffCallback()) {

    /**
     * Level 2 selects price2, level 3 selects price3, and any other level falls back to price1.
     */
    private var currentPriceLevel = 1

    fun updatePriceLevel(level: Int) {
        if (currentPriceLevel != level) {
            currentPriceLevel = level
            // Skipped when the level is unchanged. Otherwise all cells rebind, so their prices and
            // click callbacks use the new level.
            notifyItemRangeChanged(0, currentList.size)
        }
    }
    fun addList(newItems: List<ProductInventory>) {
        // The read-only currentList is copied, extended and resubmitted, and ListAdapter diffs it
        // asynchronously. Duplicate SKUs are not filtered.
        val list = currentList.toMutableList()
        list.addAll(newItems)
        submitList(list)
    }
    inner class GridViewHolder(private val binding: ItemProductGridBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(product: ProductInventory) {
            binding.tvProductName.text = product.name
            binding.tvProductSku.text = "SKU: ${product.sku}"

            val stock = product.stock ?: 0.0
            // A whole number such as 8.0 shows as "Stok: 8" and a fraction such as 1.5 as "Stok:
            // 1.5". A null stock shows "Stok: 0".
            val stockText = if (stock % 1.0 == 0.0) stock.toInt().toString() else stock.toString()
            binding.tvStockQty.text = "Stok: $stockText"
            
            val context = binding.root.context
            // Zero, negative or null stock disables the button and fades it to half opacity.
            val isOutOfStock = stock <= 0.0
            
            binding.btnAdd.isEnabled = !isOutOfStock
            binding.btnAdd.alpha = if (isOutOfStock) 0.5f else 1.0f

            // The first test reduces to stock below 20, so every quantity under 20, zero included,
            // is red with white text. From 20 to just under 50 is orange with black text, and 50
            // or more is green.
            if (stock <= 0.0 || stock < 20.0) {
                binding.cardStockBadge.setCardBackgroundColor(context.getColor(android.R.color.holo_red_light))
                binding.tvStockQty.setTextColor(context.getColor(android.R.color.white))
            } else if (stock < 50.0) {
                binding.cardStockBadge.setCardBackgroundColor(context.getColor(android.R.color.holo_orange_light))
                binding.tvStockQty.setTextColor(context.getColor(android.R.color.black))
            } else {
                binding.cardStockBadge.setCardBackgroundColor(context.getColor(android.R.color.holo_green_light))
                binding.tvStockQty.setTextColor(context.getColor(android.R.color.white))
            }

            // Determine Price based on Level
            val selectedPrice = when (currentPriceLevel) {
                2 -> product.price2
                3 -> product.price3
                else -> product.price1
            }

            binding.tvProductPrice.text = selectedPrice.toRupiah()

            // With showImage false the view is hidden and the decoding block below is skipped.
            binding.ivProductImage.visibility = if (showImage) View.VISIBLE else View.GONE
            val image = product.image
            binding.ivProductImage.setImageDrawable(null)
            // The image view is cleared first and set only when decoding yields a bitmap. Bad
            // Base64 is caught and logged.
            if (showImage && !image.isNullOrEmpty()) {
                try {
                    // The JPEG and PNG data-URI prefixes are removed, escaped "\/" becomes "/",
                    // and newlines are dropped before decoding.
                    val pureBase64 = image
                        .replace("data:image/jpeg;base64,", "")
                        .replace("data:image/png;base64,", "")
                        .replace("\\/", "/")
                        .replace("\n", "")
                        .trim()

                    val imageBytes = Base64.decode(pureBase64, Base64.DEFAULT)
                    val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                    if (bitmap != null) {
                        binding.ivProductImage.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            binding.btnAdd.setOnClickListener {
                // stock and selectedPrice are captured at bind time. Rebinding after a price-level
                // change replaces this listener.
                if (stock > 0) {
                    onAddClick(product, selectedPrice)
                } else {
                    binding.btnAdd.isEnabled = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridViewHolder {
        // attachToRoot is false since RecyclerView attaches the cell itself.
        val binding = ItemProductGridBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GridViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GridViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<ProductInventory>() {
        override fun areItemsTheSame(oldItem: ProductInventory, newItem: ProductInventory): Boolean {
            // Cells are matched by SKU and rebound only when equals finds different content.
            return oldItem.sku == newItem.sku
        }

        override fun areContentsTheSame(oldItem: ProductInventory, newItem: ProductInventory): Boolean {
            return oldItem == newItem
        }
    }
}
