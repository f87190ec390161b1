/*
 * Lists receipt designs as cards and highlights the card whose id matches currentSelectedId,
 * taking colours from Material theme attributes. Each bind sets the same properties in both the
 * selected and unselected branch, because holders are reused and would otherwise keep another
 * row's styling. Tapping a card moves the selection, redraws every row and then reports the chosen
 * design, while the View button only reports a preview request and leaves the selection alone.
 */
package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.color.MaterialColors
import com.welmerio.monitor_ing.databinding.ItemReceiptDesignBinding

/**
 * currentSelectedId is the adapter's own copy of the selection: it starts from the constructor
 * value and changes only through card taps.
 */
class ReceiptDesignAdapter(
    private val designList: List<ReceiptDesign>,
    private var currentSelectedId: Int,
    private val onDesignSelected: (ReceiptDesign) -> Unit,
    private val onPreviewClicked: (ReceiptDesign) -> Unit
) : RecyclerView.Adapter<ReceiptDesignAdapter.DesignViewHolder>() {

    inner class DesignViewHolder(val binding: ItemReceiptDesignBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DesignViewHolder {
        val binding = ItemReceiptDesignBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DesignViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DesignViewHolder, position: Int) {
        val design = designList[position]

        holder.binding.tvDesignTitle.text = design.title
        holder.binding.tvDesignDesc.text = design.desc
        holder.binding.ivIcon.setImageResource(design.iconResId)

        // --- UPDATE TAMPILAN BERDASARKAN STATUS TERPILIH ---
        val context = holder.binding.root.context

        // Only the id is compared to pick the branch, so if two designs share an id, both are
        // drawn as selected.
        if (design.id == currentSelectedId) {
            // KONDISI DIPILIH

            // 1. Border Kartu Utama jadi warna Primary & Tebal 4
            holder.binding.cardItemBg.strokeColor = com.google.android.material.color.MaterialColors.getColor(
                holder.binding.root, R.attr.colorPrimary
            )
            // The stroke width is a raw pixel value; 4 here against 2 in the other branch makes
            // the selected border thicker.
            holder.binding.cardItemBg.strokeWidth = 4

            // 2. Warna Background Kartu Utama jadi PrimaryContainer
            holder.binding.cardItemBg.setCardBackgroundColor(
                com.google.android.material.color.MaterialColors.getColor(
                    holder.binding.root, R.attr.colorPrimaryContainer
                )
            )

            // 3. Lingkaran Icon jadi Warna Primary
            holder.binding.cardIconBg.setCardBackgroundColor(
                com.google.android.material.color.MaterialColors.getColor(holder.binding.root, R.attr.colorPrimary)
            )

            // 4. Icon jadi Warna OnPrimary
            holder.binding.ivIcon.setColorFilter(
                com.google.android.material.color.MaterialColors.getColor(holder.binding.root, R.attr.colorOnPrimary)
            )

            // 5. Tampilkan Icon Check
            holder.binding.ivCheck.visibility = View.VISIBLE

        } else {
            // KONDISI TIDAK DIPILIH (Warna Standar)

            // 1. Border Kartu Utama jadi SurfaceVariant
            holder.binding.cardItemBg.strokeColor = com.google.android.material.color.MaterialColors.getColor(
                holder.binding.root, R.attr.colorSurfaceVariant
            )
            holder.binding.cardItemBg.strokeWidth = 2

            // 2. Warna Background Kartu Utama jadi Surface
            holder.binding.cardItemBg.setCardBackgroundColor(
                com.google.android.material.color.MaterialColors.getColor(
                    holder.binding.root, R.attr.colorSurface
                )
            )

            // 3. Lingkaran Icon jadi Warna SurfaceVariant
            holder.binding.cardIconBg.setCardBackgroundColor(
                com.google.android.material.color.MaterialColors.getColor(
                    holder.binding.root, R.attr.colorSurfaceVariant
                )
            )

            // 4. Icon jadi Warna OnSurfaceVariant
            holder.binding.ivIcon.setColorFilter(
                com.google.android.material.color.MaterialColors.getColor(
                    holder.binding.root, R.attr.colorOnSurfaceVariant
                )
            )

            // 5. Sembunyikan Icon Check
            holder.binding.ivCheck.visibility = View.GONE
        }

        // Klik Kartu Utama
        holder.binding.cardItemBg.setOnClickListener {
            val oldId = currentSelectedId
            // The listener is set again on every bind, so the design captured here always belongs
            // to the row the holder currently shows.
            currentSelectedId = design.id
            notifyDataSetChanged() // Refresh seluruh view agar update warna & check mark
            // The callback runs after the new id is stored and a redraw is requested, so the
            // design passed to it is already the adapter's current selection.
            onDesignSelected(design)
        }

        // Klik Tombol View
        holder.binding.btnView.setOnClickListener {
            onPreviewClicked(design)
        }
    }

    /**
     * The count comes straight from the list given to the constructor, and nothing in this adapter
     * adds or removes designs.
     */
    override fun getItemCount() = designList.size
}
