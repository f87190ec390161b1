/*
 * Binds paged sales history into order cards, with a status badge and the total, paid and
 * outstanding amounts, and opens the detail screen on tap. PagingDataAdapter diffs items through
 * COMPARATOR and passes each loaded item to ViewHolder.bind. bind sets the text and color of every
 * view it colors in both branches, so a recycled card carries nothing over.
 */
package com.welmerio.monitor_ing.adapter

import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.activity.SalesDetailActivity
import com.welmerio.monitor_ing.databinding.ItemOrderHistoryBinding
import com.welmerio.monitor_ing.models.SalesHistoryData
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Locale

class SalesHistoryAdapter :
    PagingDataAdapter<SalesHistoryData, SalesHistoryAdapter.ViewHolder>(COMPARATOR) {

    inner class ViewHolder(val binding: ItemOrderHistoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(order: SalesHistoryData) {
            val context = itemView.context

            // ID & Waktu
            binding.tvOrderId.text = "#${order.salesid}"
            // The input is parsed with the device locale and printed with English month names and
            // a 12-hour clock with AM/PM. If parsing throws or yields null, the raw salesdate
            // string is shown unchanged.
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val outputFormat = SimpleDateFormat("MMM dd, yyyy | hh:mm a", Locale.ENGLISH)
                val date = inputFormat.parse(order.salesdate)
                binding.tvDateTime.text = date?.let { outputFormat.format(it) } ?: order.salesdate
            } catch (e: Exception) {
                binding.tvDateTime.text = order.salesdate
            }

            // A null customer name shows the fixed fallback "Walking Customer".
            binding.tvCustomerName.text = order.customer.name ?: "Walking Customer"
            binding.tvSalesmanName.text = "Salesman : ${order.salesman.name}"

            val formatRp = NumberFormat.getCurrencyInstance(Locale("in", "ID")).apply {
                maximumFractionDigits = 0
            }

            // Inserts a space after every Rp in the formatted text. With no fraction digits,
            // 250000.0 renders as Rp 250.000 when the formatter emits Rp250.000.
            fun toRp(value: Double): String {
                val formatted = formatRp.format(value)
                return formatted.replace("Rp", "Rp ")
            }
            // These theme colors give the neutral states, while the alert states use fixed colors.
            val typedValue = TypedValue()
            context.theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurface, typedValue, true)
            val colorOnSurface = typedValue.data
            val typedValueVar = TypedValue()
            context.theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurfaceVariant, typedValueVar, true)
            val colorOnSurfaceVar = typedValueVar.data

            // Rows with kind 1 show RETUR, with a minus before the net amount and paid and bill
            // forced to Rp 0. balance_amount and paid_amount are never read here, so they may be
            // null.
            if (order.kind == 1) {
                binding.tvStatus.text = "RETUR"
                binding.tvStatus.setTextColor(Color.parseColor("#C62828"))
                binding.cardStatus.setCardBackgroundColor(Color.parseColor("#FFEBEE"))
                binding.tvTotalAmount.text = "-" + toRp(order.net_amount)
                binding.tvTotalAmount.setTextColor(Color.parseColor("#C62828"))
                binding.tvPaidAmount.text = "Rp 0"
                binding.tvBillAmount.text = "Rp 0"
                binding.tvLabelTagihan.setTextColor(colorOnSurfaceVar)
                binding.tvBillAmount.setTextColor(colorOnSurface)
            } else {
                // For every other kind, balance_amount and paid_amount must be non-null, or !!
                // throws NullPointerException. A balance above zero marks the order unpaid, and
                // zero or less counts as settled.
                val isDebt = order.balance_amount!! > 0
                if (isDebt) {
                    binding.tvStatus.text = "Belum Lunas"
                    binding.tvStatus.setTextColor(Color.parseColor("#C62828"))
                    binding.cardStatus.setCardBackgroundColor(Color.parseColor("#FFEBEE"))
                    binding.tvLabelTagihan.setTextColor(Color.parseColor("#C62828"))
                    binding.tvBillAmount.setTextColor(Color.parseColor("#C62828"))
                } else {
                    binding.tvStatus.text = "Lunas"
                    binding.tvStatus.setTextColor(Color.parseColor("#3F51B5"))
                    binding.cardStatus.setCardBackgroundColor(Color.parseColor("#E8EAF6"))
                    binding.tvLabelTagihan.setTextColor(colorOnSurfaceVar)
                    binding.tvBillAmount.setTextColor(colorOnSurface)
                }

                // WARNA HARGA UTAMA
                binding.tvTotalAmount.setTextColor(colorOnSurface)

                // ==================================================
                // PANGGIL FUNGSI HELPER FORMAT RUPIAH
                // ==================================================
                binding.tvTotalAmount.text = toRp(order.net_amount)
                binding.tvPaidAmount.text = toRp(order.paid_amount!!)
                binding.tvBillAmount.text = toRp(order.balance_amount!!)
            }

            // --- Intent navigasi ---
            binding.root.setOnClickListener {
                // Starts SalesDetailActivity from the card's own context, passing salesid under
                // the EXTRA_SALES_ID key.
                val intent = Intent(context, SalesDetailActivity::class.java)
                intent.putExtra("EXTRA_SALES_ID", order.salesid)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderHistoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet. Those rows stay unbound,
        // so a recycled holder keeps its previous content until the item arrives.
        getItem(position)?.let { holder.bind(it) }
    }

    companion object {
        private val COMPARATOR = object : DiffUtil.ItemCallback<SalesHistoryData>() {
            // Identity is the sales id, so a reloaded page that changes amounts updates the same
            // row instead of removing it and inserting a new one.
            override fun areItemsTheSame(
                oldItem: SalesHistoryData,
                newItem: SalesHistoryData
            ): Boolean = oldItem.salesid == newItem.salesid

            override fun areContentsTheSame(
                oldItem: SalesHistoryData,
                newItem: SalesHistoryData
            ): Boolean = oldItem == newItem
        }
    }
}
