/*
 * Lists known printers and marks one as selected, using the MAC address as each row's identity. A
 * tap stores the MAC, rebinds all rows so that matching rows show a disabled "Aktif" button, and
 * then reports the choice. updateSelectedPrinter moves the mark without reporting. addPrinter and
 * removePrinter edit the mutable list in place, with targeted insert and remove notifications.
 */
package com.welmerio.monitor_ing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.welmerio.monitor_ing.databinding.ItemPrinterDeviceBinding

class PrinterAdapter(
    private var printerList: MutableList<PrinterDevice>,
    private var selectedMacAddress: String? = null,
    private val onForgetClick: ((PrinterDevice) -> Unit)?,
    private val onPrinterSelected: (PrinterDevice) -> Unit // Callback untuk seleksi
) : RecyclerView.Adapter<PrinterAdapter.PrinterViewHolder>() {

    inner class PrinterViewHolder(val binding: ItemPrinterDeviceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrinterViewHolder {
        val binding = ItemPrinterDeviceBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return PrinterViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PrinterViewHolder, position: Int) {
        val device = printerList[position]
        holder.binding.tvPrinterName.text = device.name
        holder.binding.tvPrinterDesc.text = "MAC: ${device.macAddress}"

        // --- LOGIKA TAMPILAN BUTTON ---
        if (device.macAddress == selectedMacAddress) {
            // Kondisi Sudah Terpilih
            holder.binding.btnSelectPrinter.text = "Aktif"
            // A null selection matches no device, so every button then reads "Pilih". The active
            // button is disabled, but its row stays clickable.
            holder.binding.btnSelectPrinter.isEnabled = false
        } else {
            // Kondisi Belum Terpilih
            holder.binding.btnSelectPrinter.text = "Pilih"
            holder.binding.btnSelectPrinter.isEnabled = true
        }

        // Listener Klik (Button & Row)
        holder.binding.btnSelectPrinter.setOnClickListener {
            // The button and the row share one path, so tapping the already active row calls
            // onPrinterSelected again.
            updateSelectionAndNotify(device)
        }
        holder.binding.layoutPrinterItem.setOnClickListener {
            updateSelectionAndNotify(device)
        }

        // Listener Tombol Forget
        holder.binding.btnForget.setOnClickListener {
            // Without a forget callback this button does nothing; the row is removed only through
            // removePrinter.
            onForgetClick?.invoke(device)
        }
    }

    override fun getItemCount(): Int = printerList.size

    private fun updateSelectionAndNotify(printer: PrinterDevice) {
        // The MAC is stored before the full rebind so that the new row binds as active, and the
        // callback runs last, after the UI has been updated.
        selectedMacAddress = printer.macAddress
        notifyDataSetChanged() // Refresh UI agar tombol lain berubah jadi "Pilih"
        onPrinterSelected(printer)
    }

    /**
     * Fungsi untuk memaksa update UI
     */
    fun updateSelectedPrinter(macAddress: String?) {
        selectedMacAddress = macAddress
        notifyDataSetChanged()
    }

    /**
     * Skips a printer whose MAC is already listed, so repeated discovery of one device adds one
     * row; otherwise the printer is appended at the end.
     */
    fun addPrinter(newPrinter: PrinterDevice) {
        if (printerList.any {
                it.macAddress == newPrinter.macAddress
            }) return
        printerList.add(newPrinter)
        notifyItemInserted(printerList.size - 1)
    }

    /**
     * Removes only the first row with this MAC; an unknown MAC changes nothing, and the stored
     * selection is kept.
     */
    fun removePrinter(macAddress: String) {
        val index = printerList.indexOfFirst {
            it.macAddress == macAddress
        }
        if (index != -1) {
            printerList.removeAt(index)
            notifyItemRemoved(index)
        }
    }
}
