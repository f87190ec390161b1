/*
 * Suspending extension that persists the show-price flag as a boolean setting via settingsManager.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.utils.KasirSettingsManager

internal suspend fun SettingKasirFragment.saveShowPrice(isChecked: Boolean) {
    settingsManager.saveBooleanSetting(KasirSettingsManager.SHOW_PRICE, isChecked)
}
