/*
 * Backs a customer dropdown whose rows show name, address, price level, credit limit and
 * receivable. The list lives in customers, and getCount and getItem read it, so setData changes
 * what the dropdown shows even though ArrayAdapter was given the first list. The filter ignores
 * the typed constraint and returns the current list unchanged, so typing never narrows it here.
 */
package com.welmerio.monitor_ing.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.utils.toRupiah
import unnamed.Customer

class CustomerDropdownAdapter(
    context: Context,
    private var customers: List<Customer>
) : ArrayAdapter<Customer>(context, 0, customers) {

    /**
     * Replaces the list reference; notifyDataSetChanged makes an open dropdown read getCount and
     * getView again.
     */
    fun setData(newList: List<Customer>) {
        customers = newList
        notifyDataSetChanged()
    }

    override fun getCount() = customers.size

    override fun getItem(position: Int): Customer = customers[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is reused, so every text field below has to be set on each call,
        // or the previous customer's values would show.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_dropdown_customer, parent, false)

        val customer = getItem(position)

        val tvName = view.findViewById<TextView>(R.id.tvDropName)
        val tvAddress = view.findViewById<TextView>(R.id.tvDropAddress)
        val tvLevel = view.findViewById<TextView>(R.id.tvDropLevel)
        val tvLimit = view.findViewById<TextView>(R.id.tvDropLimit)
        val tvPiutang = view.findViewById<TextView>(R.id.tvDropPiutang)

        tvName.text = customer.name
        tvAddress.text = "Alamat: ${customer.address ?: "-"}"
        // A null price level shows as 1.
        tvLevel.text = "Level: ${customer.pricelevel ?: "1"}"

        // Format Data Ekonomi
        val limitText = customer.creditlimit?.toRupiah() ?: "0"
        val piutangText = customer.piutang?.toRupiah() ?: "0"

        // A null limit or receivable shows as a plain 0 rather than a formatted rupiah amount.
        tvLimit.text = "Limit: $limitText"
        tvPiutang.text = "Piutang: $piutangText"

        return view
    }

    // Filter tanpa penyaringan lokal: selalu kembalikan seluruh data
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()
                // Kembalikan data utuh (Bypass local filter)
                results.values = customers
                // The constraint is ignored, so the results always match customers.
                results.count = customers.size
                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Update UI hanya jika data ada
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else {
                    notifyDataSetInvalidated()
                }
            }
        }
    }
}
