/*
 * Shows a fixed list of stock items as compact rows of name, SKU and current stock against the
 * reorder minimum. Each row is coloured red or orange by how far stock has fallen. The list is
 * taken at construction and never replaced, and the colours are fixed hex values rather than theme
 * colours.
 */
package com.welmerio.monitor_ing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.model.StockItem

class StockPreviewAdapter(
    private val items: List<StockItem>
) : RecyclerView.Adapter<StockPreviewAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvProductName)
        val tvSku: TextView = view.findViewById(R.id.tvSku)
        val tvStockStatus: TextView = view.findViewById(R.id.tvStockStatus)
        val ivIcon: ImageView = view.findViewById(R.id.ivStatusIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_preview_stock, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.tvName.text = item.name
        holder.tvSku.text = "SKU: ${item.sku}"

        // Tampilkan Stok vs Min
        holder.tvStockStatus.text = "${item.stock} / ${item.minimumreorder}"

        // Warna Teks Merah jika sangat kritis
        if (item.stock <= (item.minimumreorder / 2)) {
            holder.tvStockStatus.setTextColor(Color.parseColor("#D32F2F"))
        } else {
            // Warna Oranye untuk Low Stock standar
            holder.tvStockStatus.setTextColor(Color.parseColor("#FF9800"))
        }
    }

    override fun getItemCount() = items.size
}
