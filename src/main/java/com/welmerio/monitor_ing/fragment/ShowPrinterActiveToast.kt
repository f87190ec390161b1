/*
 * Shows a short toast naming the active printer, and skips it when the fragment's binding is null.
 */
package com.welmerio.monitor_ing.fragment

import android.widget.Toast

private suspend fun SettingKasirFragment.showPrinterActiveToast(name: String) {
    if (_binding != null) {
        Toast.makeText(requireContext(), "Printer Aktif: $name", Toast.LENGTH_SHORT).show()
    }
}
