package com.welmerio.monitor_ing.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemMovingDetailBinding
import unnamed.MovingDetailRequest

/**
 * Rows of a stock move. The list is only read here; removals and qty edits go back to the owner by
 * position, and the owner changes the data.
 */
class MovingAdapter(
    private val items: List<MovingDetailRequest>,
    private val onDelete: (Int) -> Unit,
    private val onQtyChange: (Int, Double) -> Unit
) : RecyclerView.Adapter<MovingAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemMovingDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMovingDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ViewHolder(binding)
        binding.btnRemove.setOnClickListener {
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) onDelete(pos)
        }
        // One watcher per holder; it reports to whatever row the holder shows now.
        binding.etQty.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) onQtyChange(pos, s.toString().toDoubleOrNull() ?: 0.0)
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvItemName.text = item.productName
            tvItemSku.text = "SKU: ${item.productid}"
            tvItemStock.text = "Stok: ${item.instock ?: 0.0} ${item.unit}"
            etQty.setText(item.qty.toString())
        }
    }

    override fun getItemCount(): Int = items.size
}
