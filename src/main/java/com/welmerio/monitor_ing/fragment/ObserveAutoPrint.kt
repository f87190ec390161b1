package com.welmerio.monitor_ing.fragment

suspend fun SettingKasirFragment.observeAutoPrint() {
    // The switch is changed only when it differs from the stored flag.
    settingsManager.autoPrint.collect { enabled ->
        if(binding.switchAutoPrint.isChecked != enabled ) binding.switchAutoPrint.isChecked = enabled
    }
}
