/*
 * Shows a plain list of sales records as cards and reports taps by sales id. The caller supplies
 * the list in the constructor and swaps it whole through updateData. Both onBindViewHolder and
 * getItemCount read that same reference, so the position and the count always agree.
 */
package com.welmerio.monitor_ing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.models.SalesHistoryData
import java.text.NumberFormat
import java.util.Locale

class ReturnSalesAdapter(
    private var items: List<SalesHistoryData>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<ReturnSalesAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvCustomerName: TextView = view.findViewById(R.id.tvCustomerName)
        val tvDate: TextView = view.findViewById(R.id.tvDate)
        val tvStatus: TextView = view.findViewById(R.id.tvStatusBadge)
        val tvSalesId: TextView = view.findViewById(R.id.tvSalesId)
        val tvNetAmount: TextView = view.findViewById(R.id.tvNetAmount)
        val tvKindBadge: TextView = view.findViewById(R.id.tvKindBadge)
    }

    /**
     * Replaces the list reference and redraws every row, with no per-item diff or animation.
     */
    fun updateData(newItems: List<SalesHistoryData>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_sales_order, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val data = items[position]

        // A null customer name falls back to the fixed label "Umum".
        holder.tvCustomerName.text = data.customer.name ?: "Umum"
        holder.tvDate.text = data.salesdate

        // Only salestype 0 gets the TUNAI badge, and every other value shows TEMPO. Both branches
        // set the text and the color, so a recycled row never keeps the previous badge.
        if (data.salestype == 0) {
            holder.tvStatus.text = "TUNAI"
            holder.tvStatus.setTextColor(Color.parseColor("#2E7D32"))
        } else {
            holder.tvStatus.text = "TEMPO"
            holder.tvStatus.setTextColor(Color.parseColor("#FF0000"))
        }

        // With maximumFractionDigits set to 0, 150000.0 prints as a whole rupiah amount with no
        // decimal part.
        val formatter = NumberFormat
            .getCurrencyInstance(Locale("in", "ID"))
            .apply {
                maximumFractionDigits = 0
            }
        holder.tvSalesId.text = data.salesid
        holder.tvNetAmount.text = formatter.format(data.net_amount)
        holder.tvKindBadge.text = data.kind_label.uppercase()

        // The listener is reattached on each bind so that it captures this row's salesid.
        holder.itemView.setOnClickListener {
            onItemClick(data.salesid)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
