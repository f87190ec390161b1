/*
 * Shows stock-adjustment report rows in a RecyclerView, one card per AdjustReportItem with a
 * header, the product, system and counted stock, in/out quantities, a memo and the user. Theme
 * colours for the difference badge are looked up once, on the first onCreateViewHolder call, and
 * stored in the colour fields. onBindViewHolder reads those stored values, so it relies on a view
 * holder having been created first, which RecyclerView does before binding. updateData swaps in
 * the whole list and redraws every row.
 */
package com.welmerio.monitor_ing.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.welmerio.monitor_ing.databinding.ItemAdjustReportBinding
import unnamed.AdjustReportItem

class AdjustReportAdapter(private var items: List<AdjustReportItem>) :
    RecyclerView.Adapter<AdjustReportAdapter.ViewHolder>() {

    /**
     * Resolved theme colours as ARGB ints for the positive, negative and neutral badge states;
     * they stay 0 until the first lookup sets them.
     */
    private var colorPositiveText = 0
    private var colorPositiveBg = 0
    private var colorNegativeText = 0
    private var colorNegativeBg = 0
    private var colorNeutralText = 0
    private var colorNeutralBg = 0
    /**
     * Guards the one-time theme lookup. Colours come from the first parent's theme and are not
     * looked up again, even if the adapter is later attached under a different theme.
     */
    private var isColorsCached = false

    inner class ViewHolder(val binding: ItemAdjustReportBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context

        if (!isColorsCached) {
            // One TypedValue is reused for all six lookups, so each data read must come straight
            // after its own resolveAttribute call, before the next lookup overwrites it.
            val typedValue = TypedValue()

            context.theme.resolveAttribute(R.attr.colorPrimary, typedValue, true)
            colorPositiveText = typedValue.data

            context.theme.resolveAttribute(R.attr.colorPrimaryContainer, typedValue, true)
            colorPositiveBg = typedValue.data

            context.theme.resolveAttribute(R.attr.colorError, typedValue, true)
            colorNegativeText = typedValue.data

            context.theme.resolveAttribute(R.attr.colorErrorContainer, typedValue, true)
            colorNegativeBg = typedValue.data

            context.theme.resolveAttribute(R.attr.colorOnSurfaceVariant, typedValue, true)
            colorNeutralText = typedValue.data

            context.theme.resolveAttribute(R.attr.colorSurfaceVariant, typedValue, true)
            colorNeutralBg = typedValue.data

            isColorsCached = true
        }

        val binding =
            ItemAdjustReportBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val b = holder.binding

        b.tvHeaderInfo.text =
            "${item.transid} • ${item.transdate}"

        b.tvProductName.text = item.productname
        b.tvSkuDept.text =
            "SKU: ${item.sku} • Dept: ${item.dept_name}"

        b.tvSystemStock.text = item.stock_system.toString()
        b.tvOpnameStock.text = item.stock_opname.toString()

        b.tvStockIn.text = item.invin.toString()
        b.tvStockOut.text = item.invout.toString()

        b.tvMemo.text =
            if (item.memo.isNullOrEmpty()) "Memo: -" else "Memo: ${item.memo}"

        // A null creator shows as Admin; an empty string is kept as it is.
        b.tvUser.text = item.usercreate ?: "Admin"

        // Badge logic
        when {
            // Inbound takes precedence: if invin and invout are both positive, only the +invin
            // badge shows. For invin 3.7 the badge reads ↗ +3, since toInt truncates toward zero.
            item.invin > 0 -> {
                b.tvBadgeDiff.text = "↗ +${item.invin.toInt()}"
                b.tvBadgeDiff.setTextColor(colorPositiveText)
                b.cardBadge.setCardBackgroundColor(colorPositiveBg)
            }
            item.invout > 0 -> {
                b.tvBadgeDiff.text = "↘ -${item.invout.toInt()}"
                b.tvBadgeDiff.setTextColor(colorNegativeText)
                b.cardBadge.setCardBackgroundColor(colorNegativeBg)
            }
            else -> {
                // Reached when both invin and invout are zero or negative.
                b.tvBadgeDiff.text = "0"
                b.tvBadgeDiff.setTextColor(colorNeutralText)
                b.cardBadge.setCardBackgroundColor(colorNeutralBg)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the list reference as a whole; notifyDataSetChanged rebinds all visible rows
     * because no diff is computed.
     */
    fun updateData(newItems: List<AdjustReportItem>) {
        items = newItems
        notifyDataSetChanged()
    }
}
