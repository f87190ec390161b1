package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemUserConfigBinding
import com.welmerio.monitor_ing.model.UserConfigData

/**
 * One switch per access rule. A toggle flips configvalues on the row's own item and passes that
 * item to onToggle, so a rebind shows the new state.
 */
class UserConfigAdapter(
    private val items: MutableList<UserConfigData>,
    private val onToggle: (UserConfigData) -> Unit
) : RecyclerView.Adapter<UserConfigAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemUserConfigBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserConfigBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvIdRule.text = item.id
        holder.binding.tvDescription.text = item.description
        // The listener is dropped first so setting the bound state is not reported as a toggle.
        holder.binding.switchAccess.setOnCheckedChangeListener(null)
        holder.binding.switchAccess.isChecked = item.configvalues
        holder.binding.switchAccess.setOnCheckedChangeListener { _, isChecked ->
            item.configvalues = isChecked
            onToggle(item)
        }
    }

    override fun getItemCount(): Int = items.size

    fun updateData(newItems: List<UserConfigData>) {
        // A copy is taken first, since the caller may pass the list this adapter already holds.
        val copy = newItems.toList()
        items.clear()
        items.addAll(copy)
        notifyDataSetChanged()
    }
}
