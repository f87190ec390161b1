package com.welmerio.monitor_ing.fragment

suspend fun SettingKasirFragment.observeFooterText() {
    settingsManager.footerText.collect { text ->
        _binding?.let { _ ->
            // footerText is set before setText, so the TextWatcher keeps btnSaveFooter hidden
            // while the field holds the stored footer.
            footerText = text
            if (binding.etFooterStruk.text.length == 0) {
                // Only an empty field is filled, so later emissions never overwrite typed text.
                binding.etFooterStruk.setText(text)
            }
        }
    }
}
