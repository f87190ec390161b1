/*
 * Renders stock report rows with product name, id, unit, an optional group card and supplier card,
 * a location line and a status badge reading out of stock, low stock or in stock. Theme colours
 * are read once, when the first holder is created, and every bind reuses them. The list passed in
 * is the list the adapter edits, so the caller's reference sees the same changes. updateData
 * clears and refills it and redraws every row, while addData appends and announces only the
 * inserted range.
 */
package com.welmerio.monitor_ing.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemStockReportBinding
import unnamed.StockReportItem

class StockReportAdapter(
    private val items: MutableList<StockReportItem>
) : RecyclerView.Adapter<StockReportAdapter.ViewHolder>() {

    private var colorPrimary = 0
    private var colorPrimaryContainer = 0
    private var colorError = 0
    private var colorErrorContainer = 0
    private var isColorsCached = false

    inner class ViewHolder(val binding: ItemStockReportBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        /**
         * One TypedValue is reused, so each data read must come right after its own
         * resolveAttribute call.
         */
        if (!isColorsCached) {
            val t = TypedValue()
            context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, t, true)
            colorPrimary = t.data
            context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimaryContainer, t, true)
            colorPrimaryContainer = t.data
            context.theme.resolveAttribute(com.google.android.material.R.attr.colorError, t, true)
            colorError = t.data
            context.theme.resolveAttribute(com.google.android.material.R.attr.colorErrorContainer, t, true)
            colorErrorContainer = t.data
            isColorsCached = true
        }

        val binding = ItemStockReportBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.tvProductName.text = item.productname
        binding.tvSku.text = "ID: ${item.productid}"
        binding.tvUnit.text = "Unit: ${item.unit ?: "-"}"

        // Grup
        if (!item.groupname.isNullOrBlank() && item.groupname != "-") {
            binding.cardGroup.visibility = View.VISIBLE
            binding.tvGroupName.text = item.groupname
        } else {
            binding.cardGroup.visibility = View.GONE
        }

        // Supplier
        if (!item.suppliername.isNullOrBlank() && item.suppliername != "-" && !item.suppliername.equals("UMUM", true)) {
            binding.cardSupplier.visibility = View.VISIBLE
            binding.tvSupplier.text = item.suppliername
        } else {
            binding.cardSupplier.visibility = View.GONE
        }

        // Lokasi
        val div = item.division_name ?: ""
        val dept = item.dept_name ?: ""
        // Division comes first, so A and B give "A / B". With one side empty the other shows
        // alone, and with both empty the line is blank.
        binding.tvLocation.text = if (div.isNotEmpty() && dept.isNotEmpty()) "$div / $dept" else "$div$dept"

        // Angka & Badge
        val totalStock = item.total_stock.toInt()

        binding.tvStockQty.text = totalStock.toString()

        // Either the is_low_stock flag or a total of 0 or less turns the badge red. The text
        // chooses out of stock when the total is 0 or less, so flag 1 with total 3 shows LOW STOCK
        // and total 0 shows OUT OF STOCK whatever the flag.
        if (item.is_low_stock == 1 || totalStock <= 0) {
            binding.tvStockQty.setTextColor(colorError)
            binding.cardStatusBadge.setCardBackgroundColor(colorErrorContainer)
            binding.ivStatusIcon.setColorFilter(colorError)
            binding.ivStatusIcon.setImageResource(android.R.drawable.presence_busy)
            binding.tvStatusText.setTextColor(colorError)
            binding.tvStatusText.text = if (totalStock <= 0) "OUT OF STOCK" else "LOW STOCK"
        } else {
            binding.tvStockQty.setTextColor(colorPrimary)
            binding.cardStatusBadge.setCardBackgroundColor(colorPrimaryContainer)
            binding.ivStatusIcon.setColorFilter(colorPrimary)
            binding.ivStatusIcon.setImageResource(android.R.drawable.presence_online)
            binding.tvStatusText.setTextColor(colorPrimary)
            binding.tvStatusText.text = "IN STOCK"
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<StockReportItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun addData(newItems: List<StockReportItem>) {
        // Read before appending so the notified range starts at the first new row, for example 15
        // existing rows plus 5 new ones notify an insertion of 5 at position 15.
        val startPosition = items.size
        items.addAll(newItems)
        notifyItemRangeInserted(startPosition, newItems.size)
    }
}
