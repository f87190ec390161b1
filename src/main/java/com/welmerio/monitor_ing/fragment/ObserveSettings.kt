/*
 * Keeps the cashier settings screen in sync with stored settings while its view is at least
 * STARTED. repeatOnLifecycle cancels every child collector when the view stops and launches them
 * all again on restart, so each one resumes from the flow's latest value. Each flow gets its own
 * child coroutine because collect suspends indefinitely, so collecting them one after another
 * would leave all but the first unobserved.
 */
package com.welmerio.monitor_ing.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.welmerio.monitor_ing.R

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Observe perubahan dari DataStore untuk live update UI
 */
internal fun SettingKasirFragment.observeSettings() {
    // Scoped to the view lifecycle rather than the fragment, so collection ends when the view is
    // destroyed even if the fragment instance survives.
    viewLifecycleOwner.lifecycleScope.launch {
        viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch { observeFooterText() }
            launch { observeSelectedDesignId() }
            launch { observeAutoPrint() }
            launch { observePrinterMacAddress() }
            launch { observeInvoiceLogoPath() }

            // The switch flows re-emit on every saved key; distinctUntilChanged keeps a re-emitted old
            // value from flipping back (and re-saving) a switch the user has just changed.
            // Observe showPrice
            launch {
                settingsManager.showPrice.distinctUntilChanged().collect { showPrice ->
                    if (binding.switchShowPrice.isChecked != showPrice) {
                        binding.switchShowPrice.isChecked = showPrice
                    }
                }
            }

            // Paper size selection observation
            launch {
                // There is no distinctUntilChanged here: a repeated size only reapplies the same
                // strokes, so it has no side effect to guard against.
                settingsManager.paperSize.collect { size ->
                    val primaryColor = requireContext().getColor(R.color.md_theme_dark_primary)
                    val strokeColor = requireContext().getColor(android.R.color.darker_gray)

                    // Any size other than 80, such as 58, highlights the 58 card.
                    if (size == 80) {
                        // Both cards are set on every emission, so the previously selected card
                        // always loses its width-4 primary stroke.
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
                settingsManager.groupCustomer.distinctUntilChanged().collect { groupCustomer ->
                    if (binding.switchGroupCustomer.isChecked != groupCustomer) {
                        binding.switchGroupCustomer.isChecked = groupCustomer
                    }
                }
            }
        }
    }
}
