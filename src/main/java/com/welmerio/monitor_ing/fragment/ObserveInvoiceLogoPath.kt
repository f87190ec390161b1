/*
 * Shows the stored invoice logo in the preview: a path to an existing file loads that file, and an
 * empty path shows the placeholder.
 */
package com.welmerio.monitor_ing.fragment

import android.net.Uri

import com.welmerio.monitor_ing.R

import java.io.File

suspend fun SettingKasirFragment.observeInvoiceLogoPath() {
    settingsManager.invoiceLogoPath.collect { path ->
        _binding?.let { binding ->
            if (path.isNotEmpty()) {
                val file = File(path)
                // A non-empty path to a missing file leaves the preview unchanged.
                if (file.exists()) {
                    binding.ivLogoPreview.setImageURI(Uri.fromFile(file))
                }
            } else {
                binding.ivLogoPreview.setImageResource(R.drawable.placeholder)
            }
        }
    }
}
