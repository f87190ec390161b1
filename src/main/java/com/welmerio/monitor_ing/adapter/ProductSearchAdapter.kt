/*
 * Lists product search results with supplier, SKU, stock and price, and reports the tapped product
 * through onSelected. updateData replaces the whole list and rebinds every row.
 */
package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmerio.monitor_ing.databinding.ItemProductBinding

import java.text.NumberFormat
import java.util.Locale

import unnamed.ProductInventory

class ProductSearchAdapter(
    private var list: List<ProductInventory>,
    private val onSelected: (ProductInventory) -> Unit
) : RecyclerView.Adapter<
        ProductSearchAdapter.ViewHolder
        >() {

    inner class ViewHolder(
        val binding: ItemProductBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProductBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]

        holder.binding.tvProductName.text = item.name
        holder.binding.tvProductSupplier.text = "Supplier : ${item.supplier_name}"
        holder.binding.tvProductSku.text = "SKU: ${item.sku}"
        // Stock is truncated to whole units, and a null stock prints as "null".
        holder.binding.tvProductStock.text = "Sistem: ${item.stock?.toInt()} - "
        // The price is shown on every row, with no role check.
        holder.binding.tvProductPrice.text = formatRupiah(item.price1)

        // Each bind replaces the listener, so a recycled holder reports its current item.
        holder.itemView.setOnClickListener {
            onSelected(item)
        }
    }

    override fun getItemCount(): Int = list.size

    // update data
    fun updateData(newList: List<ProductInventory>) {
        list = newList
        notifyDataSetChanged()
    }

    // Same formatting as in ProductAdapter: the Indonesian currency format with ",00" removed.
    private fun formatRupiah(number: Double): String {
        val localeID = Locale("in", "ID") // Bahasa Indonesia
        val formatRupiah = NumberFormat.getCurrencyInstance(localeID)
        return formatRupiah.format(number).replace(",00", "")
    }
}
