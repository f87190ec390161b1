/*
 * Saves the chosen printer's MAC address, then its name, to settings, then shows a toast and marks
 * the printer selected in the adapter by MAC; if either save throws, the later steps don't run.
 */
package com.welmerio.monitor_ing.fragment

import android.widget.Toast

import com.welmerio.monitor_ing.adapter.PrinterDevice
import com.welmerio.monitor_ing.utils.KasirSettingsManager

internal suspend fun SettingKasirFragment.savePrinterSelection(selectedPrinter: PrinterDevice) {
    settingsManager.saveStringSetting(
        KasirSettingsManager.PRINTER_MAC_ADDRESS,
        selectedPrinter.macAddress
    )
    settingsManager.saveStringSetting(KasirSettingsManager.PRINTER_NAME, selectedPrinter.name)

    Toast.makeText(
        requireContext(),
        "Printer aktif: ${selectedPrinter.name}",
        Toast.LENGTH_SHORT
    ).show()

    printerAdapter.updateSelectedPrinter(selectedPrinter.macAddress)
}
