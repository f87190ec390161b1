/*
 * Mirrors the stored auto-print setting onto its switch, skipping repeats and writing only when
 * the switch differs.
 */
package com.welmerio.monitor_ing.fragment

import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun SettingKasirFragment.observeAutoPrint() {
    settingsManager.autoPrint.distinctUntilChanged().collect { enabled ->
        if(binding.switchAutoPrint.isChecked != enabled ) binding.switchAutoPrint.isChecked = enabled
    }
}
