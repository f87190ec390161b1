package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.databinding.ItemSalesmanBinding
import com.welmerio.monitor_ing.model.SalesmanData
import java.text.NumberFormat
import java.util.Locale

// Adapter menerima satu model class
class SalesmanAdapter(private val list: List<SalesmanData>) :
    RecyclerView.Adapter<SalesmanAdapter.ViewHolder>() {

    /**
     * The list is fixed at construction, and there are no update methods.
     */
    class ViewHolder(val binding: ItemSalesmanBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Gunakan ViewBinding untuk inflate layout item
        return ViewHolder(
            ItemSalesmanBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]

        holder.binding.apply {
            // Rank adalah posisi item + 1
            tvRank.text = (position + 1).toString()

            tvSalesmanName.text = data.name
            tvSalesmanId.text = "ID: ${data.id}"

            // Format angka ke Rupiah
            tvSalesAmount.text = formatRupiah(data.total_sales)
        }
    }

    // Fungsi helper untuk format mata uang
    private fun formatRupiah(number: Double?): String {
        // Inisialisasi NumberFormat dengan Locale Indonesia (ID)
        val localeID = Locale("in", "ID")
        // Indonesian currency format uses "," as the decimal separator. For example, 1500000.0
        // becomes "Rp1.500.000,00", and removing ",00" gives "Rp1.500.000".
        val numberFormat = NumberFormat.getCurrencyInstance(localeID)

        // Format angka
        val formattedString = numberFormat.format(number)

        // Hapus ",00"
        return formattedString.replace(",00", "")
    }
}
