package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemOrderDetailProductBinding
import com.welmerio.monitor_ing.models.OrderItemDetail
import com.welmerio.monitor_ing.utils.toRupiah

/**
 * The lines of one sale or order: name, "qty unit x price" and the line's net amount.
 */
class OrderDetailAdapter :
    ListAdapter<OrderItemDetail, OrderDetailAdapter.ViewHolder>(COMPARATOR) {

    inner class ViewHolder(val binding: ItemOrderDetailProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OrderItemDetail) {
            binding.tvProductName.text = item.product_name
            // Whole quantities drop the fraction: 2.0 shows "2", 2.5 shows "2.5".
            val qty = if (item.qty % 1.0 == 0.0) item.qty.toInt().toString() else item.qty.toString()
            binding.tvQtyPrice.text = "$qty ${item.unit ?: "PCS"} x ${item.price.toRupiah().replace("Rp", "Rp ")}"
            binding.tvNetAmount.text = item.net_amount.toRupiah().replace("Rp", "Rp ")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderDetailProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<OrderItemDetail>() {
            override fun areItemsTheSame(oldItem: OrderItemDetail, newItem: OrderItemDetail): Boolean =
                oldItem.product_id == newItem.product_id

            override fun areContentsTheSame(oldItem: OrderItemDetail, newItem: OrderItemDetail): Boolean =
                oldItem == newItem
        }
    }
}
