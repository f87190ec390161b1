/*
 * Suspending extension that persists the given auto-print flag through the fragment's settings
 * manager.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.utils.KasirSettingsManager

internal suspend fun SettingKasirFragment.saveAutoPrint(isChecked: Boolean) {
    settingsManager.saveBooleanSetting(KasirSettingsManager.AUTO_PRINT, isChecked)
}
