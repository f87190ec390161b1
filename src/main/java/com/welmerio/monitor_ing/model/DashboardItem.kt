/*
 * Closed set of header and menu rows, so a when over DashboardItem can be exhaustive without an
 * else branch.
 */
package com.welmerio.monitor_ing.model

import androidx.annotation.DrawableRes

sealed class DashboardItem {
    data class Header(val title: String) : DashboardItem()
    data class Menu(val id: String, val title: String, @DrawableRes val iconRes: Int) : DashboardItem()
}
