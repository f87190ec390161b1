/*
 * Saves an empty invoice logo path and, if the fragment's view still exists, shows the placeholder
 * preview and a short toast.
 */
package com.welmerio.monitor_ing.fragment

import android.widget.Toast

import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.utils.KasirSettingsManager

suspend fun SettingKasirFragment.clearInvoiceLogo() {
    settingsManager.saveStringSetting(KasirSettingsManager.INVOICE_LOGO_PATH, "")
    _binding?.let { binding ->
        binding.ivLogoPreview.setImageResource(R.drawable.placeholder)
        Toast.makeText(requireContext(), "Logo dihapus", Toast.LENGTH_SHORT).show()
    }
}
