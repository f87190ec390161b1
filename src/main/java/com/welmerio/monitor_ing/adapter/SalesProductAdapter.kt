/*
 * Binds inventory products into sales-list rows, each showing name, SKU, a stock badge colored by
 * quantity, the price for the chosen price level and an optional Base64 image. ListAdapter holds
 * the list, diffs submitted lists by SKU and rebinds only the changed rows, and addList appends to
 * that list. The price level is adapter state that bind reads, so updatePriceLevel has to rebind
 * every row to redraw the prices. The add button passes the product and the price shown at bind
 * time to onAddClick.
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
import com.welmerio.monitor_ing.databinding.ItemProductSalesBinding
import com.welmerio.monitor_ing.utils.toRupiah
import unnamed.ProductInventory

class SalesProductAdapter(
    private val showImage: Boolean = false,
    private val onAddClick: (unnamed.ProductInventory, Double) -> Unit
    ) : ListAdapter<ProductInventory, SalesProductAdapter.ProductViewHolder>(ProductDiffCallback()) {

    /**
     * The price level that bind reads: 2 picks price2, 3 picks price3, and any other value, such
     * as 1 or 0, picks price1.
     */
    private var currentPriceLevel = 1

    fun updatePriceLevel(level: Int) {
        // An unchanged level returns without a refresh. Otherwise every row in the current list is
        // marked changed, so bind runs again and reads the new level.
        if (currentPriceLevel != level) {
            currentPriceLevel = level
            // Notify items changed to refresh price display
            notifyItemRangeChanged(0, currentList.size)
        }
    }
    fun addList(newItems: List<ProductInventory>) {
        // currentList is read-only, so it is copied before the new items are appended. submitList
        // diffs the new list against the old one in the background and shows it when done. No
        // de-duplication is done here, so a repeated SKU is added again.
        val list = currentList.toMutableList()
        list.addAll(newItems)
        submitList(list)
    }

    inner class ProductViewHolder(private val binding: ItemProductSalesBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(product: ProductInventory) {
            binding.tvProductName.text = product.name
            binding.tvProductSku.text = "SKU: ${product.sku}"
            
            // Setup Stock Badge
            val stock = product.stock ?: 0.0
            // Whole quantities drop the decimal part, so 12.0 shows "12" while 2.5 shows "2.5". A
            // null stock counts as 0 and shows "0".
            val stockText = if (stock % 1.0 == 0.0) stock.toInt().toString() else stock.toString()
            binding.tvStockQty.text = "$stockText"
            
            val context = binding.root.context
            // Zero or negative stock counts as out of stock, and so does a null stock. The button
            // is then disabled and faded to half opacity.
            val isOutOfStock = stock <= 0.0
            
            // Disable button if out of stock
            binding.btnAdd.isEnabled = !isOutOfStock
            binding.btnAdd.alpha = if (isOutOfStock) 0.5f else 1.0f

            // Branches are tested in order. Stock of 0 or less and stock from 1 to just under 20
            // both get red with white text, 20 to just under 50 gets orange with black text, and
            // 50 or more gets green. For example, 35 lands in orange.
            when {
                stock <= 0.0 -> {
                    binding.cardStockBadge.setCardBackgroundColor(context.getColor(android.R.color.holo_red_light))
                    binding.tvStockQty.setTextColor(context.getColor(android.R.color.white))
                }
                stock < 20.0 -> {
                    binding.cardStockBadge.setCardBackgroundColor(context.getColor(android.R.color.holo_red_light))
                    binding.tvStockQty.setTextColor(context.getColor(android.R.color.white))
                }
                stock < 50.0 -> {
                    binding.cardStockBadge.setCardBackgroundColor(context.getColor(android.R.color.holo_orange_light))
                    binding.tvStockQty.setTextColor(context.getColor(android.R.color.black))
                }
                else -> {
                    binding.cardStockBadge.setCardBackgroundColor(context.getColor(android.R.color.holo_green_light))
                    binding.tvStockQty.setTextColor(context.getColor(android.R.color.white))
                }
            }

            // Determine Price based on Level
            val selectedPrice = when (currentPriceLevel) {
                2 -> product.price2
                3 -> product.price3
                else -> product.price1
            }

            val price = selectedPrice
            binding.tvProductPrice.text = price.toRupiah()

            // Handle Image
            binding.ivProductImage.visibility = if (showImage) View.VISIBLE else View.GONE
            if (showImage) {
                // A recycled holder may still show another product's bitmap, so the view is
                // cleared before any decoding. If decoding fails or yields no bitmap, the row
                // stays blank.
                binding.ivProductImage.setImageDrawable(null)
                val image = product.image
                if (!image.isNullOrEmpty()) {
                    try {
                        // Bersihkan string Base64 dari prefix jika ada (data:image/png;base64,...)
                        val pureBase64 = image
                            .replace("data:image/jpeg;base64,", "")
                            .replace("data:image/png;base64,", "")
                            .replace("\\/", "/")
                            .replace("\n", "")
                            .trim()

                        // Before decoding, the prefix is stripped, JSON-escaped "\/" becomes "/"
                        // and line breaks are removed. Bad Base64 throws and is only logged below.
                        // Bytes that are not an image give a null bitmap, which leaves the view
                        // empty.
                        val imageBytes = Base64.decode(pureBase64, Base64.DEFAULT)
                        val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                        if (bitmap != null) {
                            binding.ivProductImage.setImageBitmap(bitmap)
                            binding.ivProductImage.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }else {
                binding.ivProductImage.visibility = View.GONE
            }

            // Handle Add Click
            binding.btnAdd.setOnClickListener {
                // The listener captures stock and selectedPrice from this bind. A later
                // price-level change rebinds the row and replaces the listener, so a click reports
                // the price currently shown.
                if (stock > 0) {
                    onAddClick(product, selectedPrice)
                } else {
                    binding.btnAdd.isEnabled = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        // attachToRoot is false because RecyclerView adds the item view itself.
        val binding = ItemProductSalesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ProductDiffCallback : DiffUtil.ItemCallback<ProductInventory>() {
        override fun areItemsTheSame(oldItem: ProductInventory, newItem: ProductInventory): Boolean {
            // Rows are matched by SKU, so an item keeps its row across lists. Only when equals
            // reports different content is that row rebound.
            return oldItem.sku == newItem.sku
        }

        override fun areContentsTheSame(oldItem: ProductInventory, newItem: ProductInventory): Boolean {
            return oldItem == newItem
        }
    }
}
