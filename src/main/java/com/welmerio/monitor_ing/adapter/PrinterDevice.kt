/*
 * Holds a printer's shown name and the MAC address that PrinterAdapter matches on.
 */
package com.welmerio.monitor_ing.adapter

data class PrinterDevice(
    val name: String,
    val macAddress: String
)
