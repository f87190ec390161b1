package com.welmerio.monitor_ing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemInvoiceHistoryBinding
import com.welmerio.monitor_ing.models.SalesHistoryData
import com.welmerio.monitor_ing.utils.toRupiah

/**
 * A customer's recent invoices. Tapping a row passes its salesid to onItemClick.
 */
class InvoiceHistoryAdapter(
    private val items: List<SalesHistoryData>,
    private val onItemClick: (String) -> Unit
) : RecyclerView.Adapter<InvoiceHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemInvoiceHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SalesHistoryData) {
            binding.tvInvoiceNumber.text = item.salesid
            binding.tvInvoiceDate.text = item.salesdate
            binding.tvInvoiceTotal.text = item.net_amount.toRupiah().replace("Rp", "Rp ")
            // Same statuses as the sales history: kind 1 is a return, a positive balance is unpaid.
            if (item.kind == 1) {
                binding.tvInvoiceStatus.text = "RETUR"
                binding.tvInvoiceStatus.setTextColor(Color.parseColor("#C62828"))
                binding.cardStatusTag.setCardBackgroundColor(Color.parseColor("#FFEBEE"))
            } else if ((item.balance_amount ?: 0.0) > 0) {
                binding.tvInvoiceStatus.text = "Belum Lunas"
                binding.tvInvoiceStatus.setTextColor(Color.parseColor("#C62828"))
                binding.cardStatusTag.setCardBackgroundColor(Color.parseColor("#FFEBEE"))
            } else {
                binding.tvInvoiceStatus.text = "Lunas"
                binding.tvInvoiceStatus.setTextColor(Color.parseColor("#3F51B5"))
                binding.cardStatusTag.setCardBackgroundColor(Color.parseColor("#E8EAF6"))
            }

            binding.root.setOnClickListener { onItemClick(item.salesid) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemInvoiceHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount() = items.size
}
