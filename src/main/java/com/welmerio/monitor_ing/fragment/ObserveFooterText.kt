package com.welmerio.monitor_ing.fragment

suspend fun SettingKasirFragment.observeFooterText() {
    var filled = false
    settingsManager.footerText.collect { text ->
        _binding?.let { _ ->
            // footerText is set before setText, so the TextWatcher keeps btnSaveFooter hidden
            // while the field holds the stored footer.
            footerText = text
            if (!filled && binding.etFooterStruk.text.length == 0) {
                // Only the first emission fills an empty field, so later emissions never overwrite typed text.
                binding.etFooterStruk.setText(text)
            }
            filled = true
        }
    }
}
