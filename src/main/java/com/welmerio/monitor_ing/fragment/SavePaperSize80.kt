/*
 * Stores the integer 80 under PAPER_SIZE, the same key savePaperSize58 writes 58 to.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.utils.KasirSettingsManager

internal suspend fun SettingKasirFragment.savePaperSize80() {
    settingsManager.saveIntSetting(KasirSettingsManager.PAPER_SIZE, 80)
}
