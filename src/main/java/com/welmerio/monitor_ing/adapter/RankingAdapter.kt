/*
 * Shows a fixed list of ranking entries in a RecyclerView: each row is inflated from the
 * item_ranking layout, its three text views are looked up once when the holder is created, and
 * binding copies the entry's rank, title and subtitle into them, so row order and count follow the
 * given list exactly.
 */
package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.model.RankingItem

class RankingAdapter(private val items: List<RankingItem>) : RecyclerView.Adapter<RankingAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvRank: TextView = view.findViewById(R.id.tvRank)
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)
        val tvSubtitle: TextView = view.findViewById(R.id.tvSubtitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ranking, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvRank.text = item.rank.toString()
        holder.tvTitle.text = item.title
        holder.tvSubtitle.text = item.subtitle
    }

    override fun getItemCount() = items.size
}
