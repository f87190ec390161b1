package com.welmerio.monitor_ing.fragment

import android.widget.Toast

import com.welmerio.monitor_ing.utils.KasirSettingsManager

internal suspend fun SettingKasirFragment.saveFooterText(footerText: String) {
    settingsManager.saveStringSetting(KasirSettingsManager.FOOTER_TEXT, footerText)
    // The toast shows only if the save returns without throwing.
    // There is no _binding check here, so the fragment must still be attached.
    Toast.makeText(
        requireContext(),
        "Pengaturan Berhasil Disimpan",
        Toast.LENGTH_SHORT
    ).show()
}
