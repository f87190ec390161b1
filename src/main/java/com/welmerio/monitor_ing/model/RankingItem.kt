/*
 * Describes one entry as an Int rank plus title and subtitle strings.
 */
package com.welmerio.monitor_ing.model

data class RankingItem(
    val rank: Int,
    val title: String,
    val subtitle: String
)
