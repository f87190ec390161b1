/*
 * Shows paged sales orders as cards with customer, id, date, salesman, kind label, net amount and
 * an approval badge. Taps are forwarded to the caller's onItemClick with the sales id. COMPARATOR
 * keys rows by salesid and redraws a row when equals reports any change. onBindViewHolder hands
 * loaded items to ViewHolder.bind and skips null placeholders.
 */
package com.welmerio.monitor_ing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemSalesOrderBinding
import com.welmerio.monitor_ing.models.SalesOrder
import com.welmerio.monitor_ing.utils.toRupiah

class SalesOrderPagingAdapter(
    private val onItemClick: (String) -> Unit
) : PagingDataAdapter<SalesOrder, SalesOrderPagingAdapter.ViewHolder>(COMPARATOR) {

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<SalesOrder>() {
            override fun areItemsTheSame(oldItem: SalesOrder, newItem: SalesOrder): Boolean {
                return oldItem.salesid == newItem.salesid
            }

            override fun areContentsTheSame(oldItem: SalesOrder, newItem: SalesOrder): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSalesOrderBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            holder.bind(item)
        }
    }

    inner class ViewHolder(val binding: ItemSalesOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SalesOrder) {
            // Missing customer and salesman names fall back to "Walking Customer" and "-", so
            // these text views never receive null.
            binding.tvCustomerName.text = item.customer.name ?: "Walking Customer"
            binding.tvSalesId.text = item.salesid
            binding.tvDate.text = item.salesdate
            binding.tvSalesman.text = item.salesman.name ?: "-"
            binding.tvKindBadge.text = item.kind_label.uppercase()
            // A space is inserted after every Rp in the string returned by toRupiah.
            binding.tvNetAmount.text = item.net_amount.toRupiah().replace("Rp", "Rp ")
            // Both badge branches set the text, text color and background, so a recycled row never
            // keeps the other state's colors.
            if (item.accepted) {
                binding.tvStatusBadge.text = "APPROVED"
                binding.tvStatusBadge.setTextColor(Color.parseColor("#388E3C"))
                binding.tvStatusBadge.setBackgroundColor(Color.parseColor("#E8F5E9"))
            } else {
                binding.tvStatusBadge.text = "WAITING APPROVAL"
                binding.tvStatusBadge.setTextColor(Color.parseColor("#F57C00"))
                binding.tvStatusBadge.setBackgroundColor(Color.parseColor("#FFF3E0"))
            }

            // The lambda captures this item's salesid at bind time, and rebinding a recycled row
            // replaces the listener.
            binding.root.setOnClickListener {
                onItemClick(item.salesid)
            }
        }
    }
}
