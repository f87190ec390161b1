/*
 * Lists adjustment detail lines, each showing the recorded system stock and an editable physical
 * count. The adapter never changes its own list. Removal taps and edited counts go to the owner
 * through onRemove and onQtyChanged together with the row position, and the owner applies them to
 * the data. Each bound EditText keeps its current TextWatcher in its tag, so a recycled row can
 * drop the previous row's watcher before new text is set.
 */
package com.welmerio.monitor_ing.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemAdjustmentDetailBinding
import unnamed.AdjustmentDetailRequest

class AdjustmentAdapter(
    private val items: List<AdjustmentDetailRequest>,
    private val onRemove: (Int) -> Unit,
    private val onQtyChanged: (Int, Double) -> Unit // Callback perubahan qty fisik
) : RecyclerView.Adapter<AdjustmentAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemAdjustmentDetailBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAdjustmentDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            tvItemName.text = item.productName
            tvItemInfo.text = "SKU: ${item.productid} | ${item.departement_name} | ${item.supplier_name}"

            // Tampilkan Stok Sistem (Read Only)
            tvRecordedQty.text = item.recorded.toString()

            // Tampilkan Stok Fisik (bisa diedit)
            (etPhysicalQty.tag as? TextWatcher)?.let { etPhysicalQty.removeTextChangedListener(it) }
            // The old watcher is removed first so that this setText does not report the new text
            // under the recycled row's position; the new watcher is attached only afterwards.
            etPhysicalQty.setText(item.physical.toString())

            btnRemoveItem.setOnClickListener {
                // The position is read at click time rather than taken from onBindViewHolder, so
                // it reflects rows that have moved since binding.
                onRemove(holder.adapterPosition)
            }

            // Listener perubahan angka
            val watcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Blank or non-numeric input, such as an empty field or a lone minus sign, is
                    // reported as 0.0 rather than skipped.
                    val newPhysical = s.toString().toDoubleOrNull() ?: 0.0
                    // Laporkan qty fisik baru beserta posisinya
                    val currentPos = holder.bindingAdapterPosition
                    // The position is NO_POSITION while the row is being removed or has not yet
                    // been laid out, and edits made then are dropped.
                    if (currentPos != RecyclerView.NO_POSITION) {
                        onQtyChanged(currentPos, newPhysical)
                    }
                }
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            }
            etPhysicalQty.addTextChangedListener(watcher)
            // Kept in the tag so the next bind of this holder can find the watcher and remove it.
            etPhysicalQty.tag = watcher
        }
    }

    override fun getItemCount(): Int = items.size
}
