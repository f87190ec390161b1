package com.welmerio.monitor_ing.fragment

import android.net.Uri
import android.widget.Toast

import com.welmerio.monitor_ing.utils.KasirSettingsManager

/**
 * A null path means the copy failed, so nothing is stored and no toast appears.
 */
internal suspend fun SettingKasirFragment.saveLogoPath(uri: Uri) {
    val savedPath = saveImageToInternalStorage(uri)

    savedPath?.let { path ->
        settingsManager.saveStringSetting(KasirSettingsManager.INVOICE_LOGO_PATH, path)

        // The fragment may have been detached while the image was being copied
        if (_binding != null && isAdded) {
            Toast.makeText(requireContext(), "Logo struk berhasil disimpan!", Toast.LENGTH_SHORT).show()
        }
    }
}
