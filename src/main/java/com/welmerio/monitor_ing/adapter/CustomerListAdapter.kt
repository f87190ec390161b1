/*
 * Shows customers as list rows, and opening a row starts the customer profile screen with that
 * customer's fields passed as intent extras. The list is held in a replaceable reference:
 * updateData swaps it and tells RecyclerView to redraw, and every later bind reads by position
 * from whichever list is current. Each bind fills the name, phone and address, formats the credit
 * limit and piutang as rupiah, colours piutang by its sign, and sets the click listener.
 */
package com.welmerio.monitor_ing.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.activity.CustomerProfileActivity

import java.text.NumberFormat
import java.util.Locale

import unnamed.Customer

class CustomerListAdapter(
    private var customers: List<Customer>
) : RecyclerView.Adapter<CustomerListAdapter.ViewHolder>() {

    /**
     * Replaces the whole list; notifyDataSetChanged makes every visible row rebind, because no
     * per-item change is computed.
     */
    fun updateData(newCustomers: List<Customer>) {
        this.customers = newCustomers
        notifyDataSetChanged() // Refresh tampilan list
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvCustomerName)
        val tvPhone: TextView = view.findViewById(R.id.tvCustomerPhone)
        val tvLimit: TextView = view.findViewById(R.id.tvCreditLimit)
        val tvPiutang: TextView = view.findViewById(R.id.tvPiutang)
        val tvAddress: TextView = view.findViewById(R.id.tvCustomerAddress)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_customer_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position must be below customers.size, which getItemCount reports to RecyclerView.
        val customer = customers[position]

        // 1. Set Teks Identitas
        holder.tvName.text = customer.name
        holder.tvPhone.text = "No. HP : ${customer.telephone ?: "-"}"
        holder.tvAddress.text = "Alamat : ${customer.address ?: "-"}"

        // 2. Set Format Rupiah untuk Limit
        val limit = customer.creditlimit ?: 0.0
        val piutang = customer.piutang ?: 0.0

        holder.tvLimit.text = formatRupiah(limit)

// 3. Set Format Rupiah untuk Piutang
        holder.tvPiutang.text = formatRupiah(piutang)

// 4. Set Warna Piutang (Merah jika > 0)
        if (piutang > 0) {
            holder.tvPiutang.setTextColor(holder.itemView.context.getColor(android.R.color.holo_red_dark))
        } else {
            holder.tvPiutang.setTextColor(holder.itemView.context.getColor(R.color.md_theme_light_primary))
        }

        // 4. PASANG LISTENER KLIK (Navigasi)
        holder.itemView.setOnClickListener {
            val context = holder.itemView.context
            val intent = Intent(context, CustomerProfileActivity::class.java).apply {
                // Kirim data ke Activity Profil
                putExtra("EXTRA_CUST_ID", customer.id)
                putExtra("EXTRA_CUST_NAME", customer.name)
                putExtra("EXTRA_CUST_PHONE", customer.telephone)
                putExtra("EXTRA_CUST_ADDRESS", customer.address)
                // Limit and piutang fall back to 0.0 so the extras are always Doubles, while phone
                // and address may be sent as null.
                putExtra("EXTRA_CUST_LIMIT", customer.creditlimit ?: 0.0)
                putExtra("EXTRA_CUST_PIUTANG", customer.piutang ?: 0.0)
            }
            context.startActivity(intent)
        }
    }

    override fun getItemCount() = customers.size

    // Helper untuk format ke Rupiah (Rp)
    private fun formatRupiah(number: Double): String {
        // Language "in" with country "ID" selects the Indonesian locale, whose currency format
        // uses the rupiah symbol.
        val localeID = Locale("in", "ID")
        val format = NumberFormat.getCurrencyInstance(localeID)
        // Fractions are rounded away with NumberFormat's default half-even rounding, so 1250.75
        // shows as 1.251 rupiah.
        format.maximumFractionDigits = 0 // Tanpa desimal
        // Inserts a space after each "Rp", so "Rp1.500.000" becomes "Rp 1.500.000".
        return format.format(number).replace("Rp", "Rp ")
    }
}
