/*
 * Shows a preview list of expiring products, where each entry pairs an ExpiredItem with a flag
 * that picks its status styling. A true flag shows "EXPIRED" in red, and false shows "SEGERA
 * EXPIRED" in orange. The same colour is applied to the date text, the status label and the icon
 * tint. The list is fixed at construction and has no update method.
 */
package com.welmerio.monitor_ing.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.model.ExpiredItem

import kotlin.Pair

/**
 * The Boolean in each Pair is isHold; it alone decides the status label and colour, and no date
 * comparison is done here.
 */
class ExpiredPreviewAdapter(
    private val items: List<Pair<ExpiredItem, Boolean>> // Pair: Data, IsHold
) : RecyclerView.Adapter<ExpiredPreviewAdapter.ViewHolder>() {

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val tvName: TextView = v.findViewById(R.id.tvProductName)
        val tvStock: TextView = v.findViewById(R.id.tvStockInfo)
        val tvDate: TextView = v.findViewById(R.id.tvExpiredDate)
        val tvStatus: TextView = v.findViewById(R.id.tvStatusLabel)
        val ivIcon: ImageView = v.findViewById(R.id.ivExpiredIcon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_preview_expired, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Destructures the Pair into the item and its isHold flag.
        val (item, isHold) = items[position]

        holder.tvName.text = item.name
        holder.tvStock.text = "Sisa Stok: ${item.sisa_stok}"
        holder.tvDate.text = item.expireddate

        // Each branch sets all four styled properties, so a recycled row never shows a mix of the
        // previous row's red and orange styling.
        if (isHold) {
            // The colour is parsed on every bind, not cached, which keeps the adapter free of
            // state.
            val redColor = Color.parseColor("#D32F2F")
            holder.tvDate.setTextColor(redColor)
            holder.tvStatus.text = "EXPIRED"
            holder.tvStatus.setTextColor(redColor)
            holder.ivIcon.imageTintList = ColorStateList.valueOf(redColor)
        } else {
            val orangeColor = Color.parseColor("#FF9800")
            holder.tvDate.setTextColor(orangeColor)
            holder.tvStatus.text = "SEGERA EXPIRED"
            holder.tvStatus.setTextColor(orangeColor)
            holder.ivIcon.imageTintList = ColorStateList.valueOf(orangeColor)
        }
    }

    override fun getItemCount() = items.size
}
