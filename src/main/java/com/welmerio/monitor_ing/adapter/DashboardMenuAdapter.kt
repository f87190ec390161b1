/*
 * Renders a dashboard as a mixed list of section headers and clickable menu tiles from one fixed
 * list of DashboardItem. getItemViewType maps each item's subtype to a view type,
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. A click on a
 * menu tile passes that Menu item to the onMenuClick callback given to the constructor.
 */
package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmerio.monitor_ing.databinding.ItemMenuGridBinding
import com.welmerio.monitor_ing.databinding.ItemMenuHeaderBinding
import com.welmerio.monitor_ing.model.DashboardItem

class DashboardMenuAdapter(
    private val items: List<DashboardItem>,
    private val onMenuClick: (DashboardItem.Menu) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These two ints are the only view types; onCreateViewHolder treats any value other than
     * TYPE_HEADER as a menu tile.
     */
    private val TYPE_HEADER = 0
    private val TYPE_MENU = 1

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it compiles only while Header and Menu cover every
        // DashboardItem; adding a subtype needs a branch here and in onCreateViewHolder.
        return when (items[position]) {
            is DashboardItem.Header -> TYPE_HEADER
            is DashboardItem.Menu -> TYPE_MENU
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_HEADER) {
            val binding = ItemMenuHeaderBinding.inflate(inflater, parent, false)
            HeaderViewHolder(binding)
        } else {
            val binding = ItemMenuGridBinding.inflate(inflater, parent, false)
            MenuViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Both holder and item types are checked; if they ever disagree the row is left unbound
        // instead of crashing.
        if (holder is HeaderViewHolder && item is DashboardItem.Header) {
            // Kotlin's uppercase() is locale-independent, so header text is capitalised the same
            // way on every device.
            holder.binding.tvHeaderTitle.text = item.title.uppercase()
        } else if (holder is MenuViewHolder && item is DashboardItem.Menu) {
            holder.binding.tvMenuTitle.text = item.title
            holder.binding.ivMenuIcon.setImageResource(item.iconRes)
            // Listener is reset on each bind so a recycled tile calls back with the item now at
            // this position.
            holder.binding.root.setOnClickListener { onMenuClick(item) }
        }
    }

    override fun getItemCount() = items.size

    inner class HeaderViewHolder(val binding: ItemMenuHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    inner class MenuViewHolder(val binding: ItemMenuGridBinding) : RecyclerView.ViewHolder(binding.root)
}
