package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemPaymentHistoryBinding
import com.welmerio.monitor_ing.models.OrderPayment
import com.welmerio.monitor_ing.utils.toRupiah

/**
 * The payments made on one sale: method, date and amount.
 */
class PaymentHistoryAdapter :
    ListAdapter<OrderPayment, PaymentHistoryAdapter.ViewHolder>(COMPARATOR) {

    inner class ViewHolder(val binding: ItemPaymentHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(payment: OrderPayment) {
            binding.tvPaymentType.text = payment.payment_type_name
            binding.tvPaymentDate.text = payment.transdate ?: "-"
            binding.tvPaymentAmount.text = payment.amount.toRupiah().replace("Rp", "Rp ")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPaymentHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<OrderPayment>() {
            // transid may be null; rows without one are matched by their contents.
            override fun areItemsTheSame(oldItem: OrderPayment, newItem: OrderPayment): Boolean =
                if (oldItem.transid != null) oldItem.transid == newItem.transid else oldItem == newItem

            override fun areContentsTheSame(oldItem: OrderPayment, newItem: OrderPayment): Boolean =
                oldItem == newItem
        }
    }
}
