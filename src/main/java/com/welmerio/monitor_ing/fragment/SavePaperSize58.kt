/*
 * Stores the integer 58 under the PAPER_SIZE key; savePaperSize80 writes 80 to that key.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.utils.KasirSettingsManager

internal suspend fun SettingKasirFragment.savePaperSize58() {
    settingsManager.saveIntSetting(KasirSettingsManager.PAPER_SIZE, 58)
}
