/*
 * Lists stock movement report rows: product details, a transaction-type icon, and signed in/out
 * quantities coloured by whether they are non-zero. Colours are resolved once, on the first
 * onCreateViewHolder, from fixed hex values and the parent's theme attributes, and are then kept
 * in fields. onBindViewHolder reads those fields, which is valid because RecyclerView always
 * creates a holder before binding it. updateData swaps the list and redraws every row.
 */
package com.welmerio.monitor_ing.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.R
import com.welmerio.monitor_ing.databinding.ItemInOutReportBinding

import unnamed.InOutReportItem

class InOutReportAdapter(private var items: List<InOutReportItem>) :
    RecyclerView.Adapter<InOutReportAdapter.ViewHolder>() {

    // --- CACHING COLORS ---
    private var colorIn = 0
    private var colorOut = 0
    private var colorNeutral = 0

    private var iconColorIn = 0
    private var iconColorOut = 0
    private var iconColorMoving = 0

    /**
     * Guards the one-time lookup, so theme attributes are resolved against the context of the
     * first parent only.
     */
    private var isColorsCached = false

    inner class ViewHolder(val binding: ItemInOutReportBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context

        if (!isColorsCached) {
            colorIn = Color.parseColor("#00897B") // Stok Masuk

            // Stok Keluar: Pakai 'colorError' dari tema
            val errorValue = TypedValue()
            // With resolveRefs true, a reference to a colour resource is followed, so data holds
            // the final colour int that colorOut stores.
            context.theme.resolveAttribute(R.attr.colorError, errorValue, true)
            colorOut = errorValue.data

            // Stok Netral: Pakai 'colorOnSurfaceVariant' (Abu-abu gelap/terang sesuai tema)
            val neutralValue = TypedValue()
            context.theme.resolveAttribute(R.attr.colorOnSurfaceVariant, neutralValue, true)
            colorNeutral = neutralValue.data

            // Warna Icon
            iconColorIn = Color.parseColor("#00897B")
            iconColorOut = Color.parseColor("#E53935")
            iconColorMoving = Color.parseColor("#8D6E63") // Coklat

            isColorsCached = true
        }

        val binding = ItemInOutReportBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        binding.tvProductId.text = "PRODUCT ID: ${item.productid}"
        binding.tvProductName.text = item.productname
        binding.tvUnit.text = "Unit: ${item.unit ?: "-"}"
        binding.tvGroup.text = "Group: ${item.group ?: "-"}"
        binding.tvDeptName.text = item.dept_name
        binding.tvTransType.text = item.type

        // Icon & Type Logic
        if (item.type.contains("In", ignoreCase = true) || item.type.contains("Penerimaan", ignoreCase = true)) {
            binding.ivTypeIcon.setImageResource(android.R.drawable.presence_online)
            binding.ivTypeIcon.setColorFilter(iconColorIn)
        } else if (item.type.contains("Out", ignoreCase = true) || item.type.contains("Pengeluaran", ignoreCase = true)) {
            binding.ivTypeIcon.setImageResource(android.R.drawable.presence_busy)
            binding.ivTypeIcon.setColorFilter(iconColorOut)
        } else {
            binding.ivTypeIcon.setImageResource(android.R.drawable.ic_menu_sort_by_size)
            binding.ivTypeIcon.setColorFilter(iconColorMoving)
        }

        // Qty Logic
        if (item.qty_in > 0) {
            binding.tvQtyIn.text = "+${item.qty_in.toInt()}"
            binding.tvQtyIn.setTextColor(colorIn)
        } else {
            binding.tvQtyIn.text = "0"
            binding.tvQtyIn.setTextColor(colorNeutral)
        }

        if (item.qty_out > 0) {
            // The minus sign is added here, so qty_out is expected as a positive amount; 3.0 shows
            // "-3".
            binding.tvQtyOut.text = "-${item.qty_out.toInt()}"
            binding.tvQtyOut.setTextColor(colorOut)
        } else {
            binding.tvQtyOut.text = "0"
            binding.tvQtyOut.setTextColor(colorNeutral)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<InOutReportItem>) {
        // Replaces the whole list and redraws all rows; the cached colours are kept.
        items = newItems
        notifyDataSetChanged()
    }
}
