package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemUserBinding
import com.welmerio.monitor_ing.model.UsersData

/**
 * Lists the users. Tapping a row passes that user to onClick.
 */
class UserAdapter(
    private val items: List<UsersData>,
    private val onClick: (UsersData) -> Unit
) : RecyclerView.Adapter<UserAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.tvUserId.text = item.id
        holder.binding.tvUserName.text = item.name
        holder.binding.tvDescription.text = item.description
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
