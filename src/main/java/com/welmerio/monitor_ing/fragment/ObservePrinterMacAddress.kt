/*
 * Forwards each stored printer MAC address to the printer adapter while the view exists.
 */
package com.welmerio.monitor_ing.fragment

suspend fun SettingKasirFragment.observePrinterMacAddress() {
    settingsManager.printerMacAddress.collect { macAddress ->
        _binding?.let {
            this.printerAdapter.updateSelectedPrinter(macAddress)
        }
    }
}
