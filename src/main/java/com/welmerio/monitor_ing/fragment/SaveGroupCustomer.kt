/*
 * Suspending extension that persists the group-customer flag as a boolean setting via
 * settingsManager.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.utils.KasirSettingsManager

internal suspend fun SettingKasirFragment.saveGroupCustomer(isChecked: Boolean) {
    settingsManager.saveBooleanSetting(KasirSettingsManager.GROUP_CUSTOMER, isChecked)
}
