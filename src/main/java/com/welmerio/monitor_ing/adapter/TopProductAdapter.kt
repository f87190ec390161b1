package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemTopProductBinding
import unnamed.TopProductItem

/**
 * Rows follow the list order; submitList replaces the whole list.
 */
class TopProductAdapter(
    private var items: List<TopProductItem>
) : RecyclerView.Adapter<TopProductAdapter.ViewHolder>() {

    fun submitList(list: List<TopProductItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTopProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(private val binding: ItemTopProductBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TopProductItem) {
            binding.tvRank.text = item.rank.toString()
            binding.tvTitle.text = item.title
            binding.tvSubtitle.text = item.subtitle
            // Whole quantities drop the decimal: 12.0 shows "12", 12.5 stays "12.5".
            binding.tvQty.text = if (item.qty % 1.0 == 0.0) item.qty.toInt().toString() else item.qty.toString()
        }
    }
}
