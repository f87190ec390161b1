/*
 * Binds each stock movement record to a history card row, showing header text, creator and
 * location, optional supplier and description rows, inbound and outbound quantities, the balance
 * and a direction icon. Five theme colours are read from the parent's theme the first time a
 * holder is created and are kept in fields, so every later bind reuses them. Binding therefore
 * relies on onCreateViewHolder having run first, which RecyclerView ensures before any bind. The
 * item list is swapped as a whole through updateData, which redraws every row.
 */
package com.welmerio.monitor_ing.adapter

import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemStockHistoryBinding
import unnamed.StockHistoryItem

/**
 * The list is read by position on each bind, so it must not change without a matching notify call;
 * updateData swaps the reference rather than copying.
 */
class StockHistoryAdapter(private var items: List<StockHistoryItem>) :
    RecyclerView.Adapter<StockHistoryAdapter.ViewHolder>() {

    // --- Cache Warna Theme ---
    // Kita simpan warna di sini agar tidak baca berulang kali saat scrolling
    private var colorPrimary = 0
    private var colorPrimaryContainer = 0
    private var colorError = 0
    private var colorErrorContainer = 0
    private var colorNeutral = 0 // Warna abu-abu untuk angka 0
    /**
     * Set once the colours are read and stays true for the adapter's life, so holders created
     * later under another theme still get the first theme's colours.
     */
    private var isColorsCached = false

    inner class ViewHolder(val binding: ItemStockHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context

        // --- PREPARE WARNA (Dijalankan 1x saja) ---
        if (!isColorsCached) {
            val typedValue = TypedValue()

            // One TypedValue is reused, and each resolveAttribute overwrites its data, so each
            // field must copy the value right after its own call.
            context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, typedValue, true)
            colorPrimary = typedValue.data

            context.theme.resolveAttribute(com.google.android.material.R.attr.colorPrimaryContainer, typedValue, true)
            colorPrimaryContainer = typedValue.data

            context.theme.resolveAttribute(com.google.android.material.R.attr.colorError, typedValue, true)
            colorError = typedValue.data

            context.theme.resolveAttribute(com.google.android.material.R.attr.colorErrorContainer, typedValue, true)
            colorErrorContainer = typedValue.data

            // Warna netral untuk elemen pasif (teks 0, dll)
            // Ambil warna 'onSurfaceVariant' (abu-abu standar M3)
            context.theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurfaceVariant, typedValue, true)
            colorNeutral = typedValue.data

            isColorsCached = true
        }

        val binding = ItemStockHistoryBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val b = holder.binding

        // 1. Header
        b.tvTransId.text = item.transid
        // A null reference shows as a dash, so date D with no reference gives "D • Ref: -".
        b.tvDateTimeRef.text = "${item.transdate} • Ref: ${item.reference ?: "-"}"
        b.tvTransType.text = item.transtype_label

        // 2. User & Lokasi
        b.tvCreator.text = "Creator: ${item.usercreate ?: "System"}"

        val dept = item.dept_name ?: ""
        val div = item.division_name ?: ""
        // Department and division are joined with a dash only when division is non-empty;
        // department "A" with no division shows just "A".
        b.tvLocation.text = if (div.isNotEmpty()) "$dept - $div" else dept

        // 3. Info Supplier
        if (!item.supplier_name.isNullOrBlank() && item.supplier_name != "-") {
            b.tvSupplierLabel.visibility = View.VISIBLE
            b.tvSupplier.visibility = View.VISIBLE
            b.tvSupplier.text = item.supplier_name
        } else {
            b.tvSupplierLabel.visibility = View.GONE
            b.tvSupplier.visibility = View.GONE
        }

        // 4. Keterangan
        if (!item.description.isNullOrBlank() && item.description != "-") {
            b.tvDescLabel.visibility = View.VISIBLE
            b.tvDesc.visibility = View.VISIBLE
            b.tvDesc.text = item.description
        } else {
            b.tvDescLabel.visibility = View.GONE
            b.tvDesc.visibility = View.GONE
        }

        // --- 5. LOGIKA WARNA ANGKA ---

        // Kolom MASUK (IN)
        if (item.invin > 0) {
            b.tvQtyIn.text = item.invin.toInt().toString()
            b.tvQtyIn.setTextColor(colorPrimary) // Warna Utama
        } else {
            b.tvQtyIn.text = "0"
            b.tvQtyIn.setTextColor(colorNeutral) // Warna Abu-abu (Pasif)
        }

        // Kolom KELUAR (OUT)
        if (item.invout > 0) {
            b.tvQtyOut.text = "-${item.invout.toInt()}"
            b.tvQtyOut.setTextColor(colorError) // Warna Error/Merah
        } else {
            b.tvQtyOut.text = "0"
            b.tvQtyOut.setTextColor(colorNeutral) // Warna Abu-abu (Pasif)
        }

        // Saldo & Satuan
        b.tvBalance.text = item.balance.toInt().toString()
        b.tvUnit.text = item.unit ?: ""

        // 6. Logika Ikon & Background
        if (item.invin > 0 && item.invout == 0.0) {
            // Tipe Masuk
            b.cardIconBg.setCardBackgroundColor(colorPrimaryContainer)
            b.ivTransIcon.setColorFilter(colorPrimary)
            b.ivTransIcon.setImageResource(android.R.drawable.arrow_down_float)
        } else if (item.invout > 0 && item.invin == 0.0) {
            // Tipe Keluar
            b.cardIconBg.setCardBackgroundColor(colorErrorContainer)
            b.ivTransIcon.setColorFilter(colorError)
            b.ivTransIcon.setImageResource(android.R.drawable.arrow_up_float)
        } else {
            // Tipe Lainnya
            b.cardIconBg.setCardBackgroundColor(Color.parseColor("#E8EAF6"))
            b.ivTransIcon.setColorFilter(Color.parseColor("#3F51B5"))
            b.ivTransIcon.setImageResource(android.R.drawable.ic_menu_sort_by_size)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list reference and redraws every row, since no per-item difference is computed.
     */
    fun updateData(newItems: List<StockHistoryItem>) {
        items = newItems
        notifyDataSetChanged()
    }
}
