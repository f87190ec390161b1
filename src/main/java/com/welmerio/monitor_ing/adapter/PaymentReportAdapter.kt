/*
 * Shows one card per payment method with its name and total, styling each card by the sign of the
 * total. updateData replaces the whole list and rebinds every row. onBindViewHolder then picks the
 * colors from the amount and the icon from the method name.
 */
package com.welmerio.monitor_ing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.utils.toRupiah

import unnamed.PaymentMethodData

class PaymentReportAdapter(
    private var list: List<PaymentMethodData>
) : RecyclerView.Adapter<PaymentReportAdapter.ViewHolder>() {

    /**
     * Looks up the row's views once so that binding can reuse them; every id must exist in
     * item_payment_method, or building the holder fails.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvPaymentName: TextView = view.findViewById(R.id.tvPaymentName)
        val tvAmount: TextView = view.findViewById(R.id.tvAmount)
        val viewAccentLine: View = view.findViewById(R.id.viewAccentLine)
        val cardIcon: MaterialCardView = view.findViewById(R.id.cardIcon)
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon) // Pastikan ID ini ada di XML mu
    }

    /**
     * Swaps the list reference and rebinds every row, because no changed positions are computed.
     */
    fun updateData(newList: List<PaymentMethodData>) {
        list = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_payment_method, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        holder.tvPaymentName.text = data.payment_type_name

        // Adds a space after every "Rp" in the toRupiah output; the digits come from that
        // extension unchanged.
        val formattedMonth = data.total_amount.toRupiah().replace("Rp", "Rp ")

        // Both branches set the text, text color, accent, card background and icon tint, because a
        // recycled holder would otherwise keep the previous row's colors. A total of exactly zero
        // takes the second branch.
        if (data.total_amount < 0) {
            holder.tvAmount.text = formattedMonth
            holder.tvAmount.setTextColor("#C62828".toColorInt())

            holder.viewAccentLine.setBackgroundColor("#C62828".toColorInt())
            holder.cardIcon.setCardBackgroundColor("#FFEBEE".toColorInt())
            holder.ivIcon.setColorFilter("#C62828".toColorInt())
        } else {
            holder.tvAmount.text = formattedMonth
            holder.tvAmount.setTextColor(Color.BLACK)

            holder.viewAccentLine.setBackgroundColor("#283593".toColorInt())
            holder.cardIcon.setCardBackgroundColor("#E8EAF6".toColorInt())
            holder.ivIcon.setColorFilter("#3F51B5".toColorInt())
        }

        // Only an exact, case-sensitive "Tunai" gets the money icon; every other name, including
        // an empty one, gets the bank icon.
        when (data.payment_type_name) {
            "Tunai" -> {
                holder.ivIcon.setImageResource(R.drawable.money)
            }
            else -> {
                holder.ivIcon.setImageResource(R.drawable.bank)
            }
        }
    }

    override fun getItemCount() = list.size
}
