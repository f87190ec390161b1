/*
 * Shows inventory rows with name, SKU, whole-unit stock, a colored stock status and, for some
 * roles, the price. Each holder reads the user role from the "POS_PREFS" preferences when it is
 * created. Binding combines that role with isLowStockAlert and with whether onEditClick is given,
 * to decide price visibility, status text and click handling.
 */
package com.welmerio.monitor_ing.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welmerio.monitor_ing.R

import java.text.NumberFormat
import java.util.Locale

import unnamed.ProductInventory

class ProductAdapter(
    private val list: List<ProductInventory>, private val isLowStockAlert: Boolean = false,
    private val onEditClick: ((ProductInventory) -> Unit)? = null
) : RecyclerView.Adapter<ProductAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvProductName)
        val tvPrice: TextView = view.findViewById(R.id.tvProductPrice)
        val tvSku: TextView = view.findViewById(R.id.tvProductSku)
        val tvStock: TextView = view.findViewById(R.id.tvProductStock)
        val tvStatus: TextView = view.findViewById(R.id.tvStockStatus)
        /**
         * Read once per holder, so a role change is seen only by holders created afterwards. A
         * missing key gives "Unknown", which contains neither "admin" nor "gudang".
         */
        val context = itemView.context
        val sharedPreferences = context.getSharedPreferences("POS_PREFS", Context.MODE_PRIVATE)
        val cekUser = sharedPreferences.getString("user_role","Unknown")
    }
    /**
     * Uses the Indonesian currency format and strips ",00", so whole amounts lose their decimals
     * while cents such as ",50" remain.
     */
    private fun formatRupiah(number: Double): String {
        val localeID = Locale("in", "ID")
        return NumberFormat.getCurrencyInstance(localeID).format(number).replace(",00", "")
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        val context = holder.itemView.context
        // Case-sensitive substring checks, so any role containing "admin" counts as admin.
        val cekAdmin = holder.cekUser?.contains("admin")
        val cekGudang = holder.cekUser?.contains("gudang")
        // 1. Teks Default (Wajib tetap ada)
        holder.tvName.text = item.name
        holder.tvSku.text = "SKU: ${item.sku}"
        // toInt truncates, so 12.7 shows as 12.
        holder.tvStock.text = "Stock: ${item.stock?.toInt()} units - "

        // 2. Logic Tampilan Harga
        // Harga hanya muncul jika isLowStockAlert adalah false dan role bukan non-admin
        if (isLowStockAlert==false) {
            // In normal mode only a role without "admin" hides the price, and a null role shows
            // it. In low-stock mode the price is hidden for every role.
            if (cekAdmin != false){
                holder.tvPrice.visibility = View.VISIBLE
                holder.tvPrice.text = "${formatRupiah(item.price1)}"
            } else {
                holder.tvPrice.visibility = View.GONE
            }

        } else {
            holder.tvPrice.visibility = View.GONE
        }

        // 3. Ubah Warna dan Teks Status
        val typedValue = TypedValue()
        val theme = context.theme

        // Throws if stock is null. Zero or negative stock reads "Out of Stock" in both modes.
        // Positive stock reads "Low Stock" only in alert mode. Colors come from the theme's
        // colorError or colorPrimary.
        if (item.stock!! > 0) {
            if (isLowStockAlert) {
                holder.tvStatus.text = "Low Stock"
                theme.resolveAttribute(com.google.android.material.R.attr.colorError, typedValue, true)
                holder.tvStatus.setTextColor(typedValue.data)
            } else {
                holder.tvStatus.text = "In Stock"
                theme.resolveAttribute(com.google.android.material.R.attr.colorPrimary, typedValue, true)
                holder.tvStatus.setTextColor(typedValue.data)
            }
        } else {
            holder.tvStatus.text = "Out of Stock"
            theme.resolveAttribute(com.google.android.material.R.attr.colorError, typedValue, true)
            holder.tvStatus.setTextColor(typedValue.data)
        }

        // 4. Navigasi Klik
        if (onEditClick == null && cekAdmin != true && cekGudang != true) {
            // MODE VIEW ONLY (Misal untuk Staff/Kasir)
            holder.itemView.isClickable = false
            // Rows are view-only only when no callback is given and the role has neither "admin"
            // nor "gudang". An admin without a callback gets a clickable row that does nothing,
            // and any role gets edit clicks once a callback exists.
            holder.itemView.isFocusable = false
            // Clears the listener left on the holder by a previously bound row.
            holder.itemView.setOnClickListener(null)
        } else {
            // MODE EDITABLE (Misal untuk Admin atau Gudang)
            holder.itemView.isClickable = true
            holder.itemView.isFocusable = true

            holder.itemView.setOnClickListener {
                onEditClick?.invoke(item)
            }
        }
    }

    override fun getItemCount() = list.size
}
