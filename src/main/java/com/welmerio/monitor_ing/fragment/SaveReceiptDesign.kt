/*
 * Persists only the chosen design's id under SELECTED_DESIGN_ID, with no toast or dialog handling,
 * unlike savePreviewDesign.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.adapter.ReceiptDesign
import com.welmerio.monitor_ing.utils.KasirSettingsManager

suspend fun saveReceiptDesign(fragment: SettingKasirFragment, selectedDesign: ReceiptDesign) {
    fragment.settingsManager.saveIntSetting(
        KasirSettingsManager.SELECTED_DESIGN_ID,
        selectedDesign.id
    )
}
