package com.welmerio.monitor_ing.fragment

import android.widget.Toast

import com.welmerio.monitor_ing.utils.KasirSettingsManager

private suspend fun SettingKasirFragment.saveFooterText(footerText: String) {
    settingsManager.saveStringSetting(KasirSettingsManager.FOOTER_TEXT, footerText)
    // There is no _binding check here, so the fragment must still be attached.
    Toast.makeText(requireContext(), "Pengaturan Berhasil Disimpan", Toast.LENGTH_SHORT).show()
}
