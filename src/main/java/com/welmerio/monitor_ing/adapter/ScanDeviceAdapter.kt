/*
 * Lists Bluetooth devices found in a scan, adding each new one as a row and reporting a tapped
 * device through onDeviceClick. The devices live only in the adapter's own list, which grows
 * through addDevice and empties through clearDevices.
 */
package com.welmerio.monitor_ing.adapter

import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmerio.monitor_ing.R

class ScanDeviceAdapter(
    private val onDeviceClick: (BluetoothDevice) -> Unit
) : RecyclerView.Adapter<ScanDeviceAdapter.DeviceViewHolder>() {

    private val devices = mutableListOf<BluetoothDevice>()

    fun addDevice(device: BluetoothDevice) {
        // Cek duplikat berdasarkan alamat mac
        if (!devices.contains(device)) {
            devices.add(device)
            // The new device is appended last, so its index is size - 1 and only that row is
            // inserted.
            notifyItemInserted(devices.size - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_printer_device, parent, false)
        return DeviceViewHolder(view)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = devices[position]
        // A device that reports no name shows "Unknown Device".
        holder.tvName.text = device.name ?: "Unknown Device"
        holder.tvAddress.text = device.address

        // The row and both text views call the same callback, so tapping the row or either label
        // selects the device.
        holder.itemView.setOnClickListener { onDeviceClick(device) }
        holder.tvName.setOnClickListener { onDeviceClick(device) }
        holder.tvAddress.setOnClickListener { onDeviceClick(device) }
    }

    override fun getItemCount(): Int = devices.size

    fun clearDevices() {
        devices.clear()
        // Every row is removed, so the whole list is refreshed at once.
        notifyDataSetChanged()
    }

    inner class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tvPrinterName)
        val tvAddress: TextView = itemView.findViewById(R.id.tvPrinterDesc)
    }
}
