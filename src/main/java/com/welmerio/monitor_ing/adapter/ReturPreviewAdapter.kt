/*
 * Renders a read-only preview of return items, showing per row the quantity, the unit in upper
 * case, the product name, a line combining the note id and SKU, and the return reason. No
 * listeners are attached, so rows only display the list they were given.
 */
package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.model.ReturItem

class ReturPreviewAdapter(private val items: List<ReturItem>) :
    RecyclerView.Adapter<ReturPreviewAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvQty: TextView = view.findViewById(R.id.tvReturQty)
        val tvUnit: TextView = view.findViewById(R.id.tvReturUnit)

        val tvName: TextView = view.findViewById(R.id.tvProductName)

        val tvSalesId: TextView = view.findViewById(R.id.tvSalesId)

        val tvAlasan: TextView = view.findViewById(R.id.tvAlasanRetur)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_preview_retur, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.tvQty.text = item.qty.toString()
        // Kotlin's uppercase() does not depend on the device language, so a unit of "pcs" always
        // shows as "PCS".
        holder.tvUnit.text = item.unit.uppercase()

        holder.tvName.text = item.name
        // For example, salesid 12 and sku A1 produce "Nota: 12 | SKU: A1".
        holder.tvSalesId.text = "Nota: ${item.salesid} | SKU: ${item.sku}"
        holder.tvAlasan.text = "Alasan: ${item.alasan_retur}"
    }

    override fun getItemCount() = items.size
}
