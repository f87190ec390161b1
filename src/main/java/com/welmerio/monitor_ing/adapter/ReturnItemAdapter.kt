/*
 * Lets the user choose how much of each purchased item to return. Rows show the name, the unit
 * price in rupiah, the bought quantity and a counter changed by minus and plus buttons. The
 * buttons change returnQty directly on the shared ReturnItemState objects, so getSelectedItems
 * reads the user's choices back from the same list. The counter moves one whole unit at a time and
 * never goes below zero.
 */
package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.models.OrderItemDetail
import java.text.NumberFormat
import java.util.Locale

class ReturnItemAdapter(private val items: List<ReturnItemState>) : RecyclerView.Adapter<ReturnItemAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvProductName: TextView = view.findViewById(R.id.tvProductName)
        val tvPrice: TextView = view.findViewById(R.id.tvPrice)
        val tvMaxQty: TextView = view.findViewById(R.id.tvMaxQty)
        val tvReturnQty: TextView = view.findViewById(R.id.tvReturnQty)
        val btnMinus: ImageButton = view.findViewById(R.id.btnMinus)
        val btnPlus: ImageButton = view.findViewById(R.id.btnPlus)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_return_product, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val state = items[position]
        val item = state.originalItem

        // --- SETUP LOCALE ID (Agar jadi Rp) ---
        // "in", "ID" artinya Indonesia
        val localeID = Locale("in", "ID")
        // A new formatter is built on every bind; with fraction digits set to 0, a price of 15000
        // formats without decimals.
        val format = NumberFormat.getCurrencyInstance(localeID)

        // Hapus .00 di belakang koma biar rapi
        format.maximumFractionDigits = 0

        holder.tvProductName.text = item.product_name


        // The replace puts a space after the currency symbol, and a null unit falls back to PCS.
        holder.tvPrice.text = "${format.format(item.price).replace("Rp", "Rp ")} / ${item.unit ?: "PCS"}"

        // The plus button compares against maxQty, while the label shows the bought quantity cut
        // to a whole number.
        val maxQty = item.qty.toDouble()
        holder.tvMaxQty.text = "Max dibeli: ${item.qty.toInt()}"
        holder.tvReturnQty.text = state.returnQty.toInt().toString()

        holder.btnMinus.setOnClickListener {
            // The check stops the counter at zero, so a quantity can never go negative.
            if (state.returnQty > 0) {
                state.returnQty--
                holder.tvReturnQty.text = state.returnQty.toInt().toString()
            }
        }

        holder.btnPlus.setOnClickListener {
            // Jumlah retur dibatasi jumlah yang dibeli
            if (state.returnQty < maxQty) {
                // Only this row's text is updated, with no notify call, so the rest of the list is
                // not redrawn.
                state.returnQty++
                holder.tvReturnQty.text = state.returnQty.toInt().toString()
            }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Returns the states with a positive counter, in list order, or an empty list when nothing has
     * been chosen.
     */
    fun getSelectedItems(): List<ReturnItemState> {
        return items.filter { it.returnQty > 0 }
    }
}
