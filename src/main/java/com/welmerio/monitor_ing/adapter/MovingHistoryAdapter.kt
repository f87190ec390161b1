package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemMovingHistoryBinding
import unnamed.MovingItem

/**
 * Rows of the transfer report. The list is only swapped whole through updateData.
 */
class MovingHistoryAdapter(private var items: List<MovingItem>) :
    RecyclerView.Adapter<MovingHistoryAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMovingHistoryBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMovingHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvTransferId.text = item.transid
            tvDate.text = item.transdate
            tvProductName.text = item.productname
            tvFromLocation.text = item.from_dept_name ?: "-"
            tvToLocation.text = item.to_dept_name ?: "-"
            tvQty.text = item.qty.toString()
            tvUser.text = item.usercreate ?: "-"
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<MovingItem>) {
        items = newItems
        notifyDataSetChanged()
    }
}
