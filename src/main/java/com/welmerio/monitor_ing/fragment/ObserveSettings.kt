package com.welmerio.monitor_ing.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.welmerio.monitor_ing.R

import kotlinx.coroutines.launch

/**
 * Observe perubahan dari DataStore untuk live update UI
 */
internal fun SettingKasirFragment.observeSettings() {
    viewLifecycleOwner.lifecycleScope.launch {
        // Collection runs only while the view is STARTED and restarts on each return, so every
        // restart re-delivers the current stored values.
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each flow gets its own coroutine because collect never returns; collected in
            // sequence, only the first flow would ever update.
            launch {
                settingsManager.cashierName.collect { name ->
                    if (binding.etCashierName.text.toString() != name) {
                        binding.etCashierName.setText(name)
                    }
                }
            }

            launch {
                settingsManager.storeName.collect { name ->
                    if (binding.etStoreName.text.toString() != name) {
                        binding.etStoreName.setText(name)
                    }
                }
            }

            launch {
                settingsManager.storeAddress.collect { address ->
                    if (binding.etStoreAddress.text.toString() != address) {
                        binding.etStoreAddress.setText(address)
                    }
                }
            }

            launch {
                settingsManager.thermalLogo.collect { path ->
                    if (path.isNullOrEmpty()) {
                        binding.ivLogoPreview.setImageResource(android.R.drawable.ic_menu_gallery)
                        binding.btnRemoveLogo.visibility = android.view.View.GONE
                    } else {
                        try {
                            val file = java.io.File(path)
                            if (file.exists()) {
                                // decodeFile returns null for an unreadable image, which leaves
                                // the preview blank while the remove button stays visible.
                                val bitmap = android.graphics.BitmapFactory.decodeFile(path)
                                binding.ivLogoPreview.setImageBitmap(bitmap)
                                binding.btnRemoveLogo.visibility = android.view.View.VISIBLE
                            } else {
                                binding.ivLogoPreview.setImageResource(android.R.drawable.ic_menu_gallery)
                                binding.btnRemoveLogo.visibility = android.view.View.GONE
                            }
                        } catch (e: Exception) {
                            // Button visibility is left as it was before the failure.
                            binding.ivLogoPreview.setImageResource(android.R.drawable.ic_menu_gallery)
                        }
                    }
                }
            }

            launch {
                settingsManager.transactionPrefix.collect { prefix ->
                    if (binding.etTransactionPrefix.text.toString() != prefix) {
                        binding.etTransactionPrefix.setText(prefix)
                    }
                }
            }

            launch {
                settingsManager.footerText.collect { text ->
                    if (binding.etFooterText.text.toString() != text) {
                        binding.etFooterText.setText(text)
                    }
                }
            }

            // Observe showPrice
            launch {
                settingsManager.showPrice.collect { showPrice ->
                    if (binding.switchShowPrice.isChecked != showPrice) {
                        binding.switchShowPrice.isChecked = showPrice
                    }
                }
            }

            // Paper size selection observation
            launch {
                settingsManager.paperSize.collect { size ->
                    val primaryColor = requireContext().getColor(R.color.md_theme_dark_primary)
                    val strokeColor = requireContext().getColor(android.R.color.darker_gray)

                    // Any size other than 80 is shown as 58.
                    if (size == 80) {
                        binding.cardPaper80.strokeWidth = 4
                        binding.cardPaper80.setStrokeColor(primaryColor)
                        binding.cardPaper58.strokeWidth = 1
                        binding.cardPaper58.setStrokeColor(strokeColor)
                    } else {
                        binding.cardPaper58.strokeWidth = 4
                        binding.cardPaper58.setStrokeColor(primaryColor)
                        binding.cardPaper80.strokeWidth = 1
                        binding.cardPaper80.setStrokeColor(strokeColor)
                    }
                }
            }

            // Observe groupCustomer
            launch {
                settingsManager.groupCustomer.collect { groupCustomer ->
                    if (binding.switchGroupCustomer.isChecked != groupCustomer) {
                        binding.switchGroupCustomer.isChecked = groupCustomer
                    }
                }
            }
        }
    }
}
