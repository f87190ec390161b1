/*
 * Stores each design id and shows its design name.
 */
package com.welmerio.monitor_ing.fragment

suspend fun SettingKasirFragment.observeSelectedDesignId() {
    settingsManager.selectedDesignId.collect { id ->
        currentDesignId = id

        val design = arrayOf("Bawaan", "Mini Retail", "F&B / Antrean", "Grosir / Bangunan", "Bengkel")
        // Ids start at one: 2 picks index 1, while 0 or 6 falls back to the first name.
        binding.tvSelectedDesignName.text = "Desain: " + (if (id - 1 in design.indices) design[id - 1] else "Bawaan")
    }
}
