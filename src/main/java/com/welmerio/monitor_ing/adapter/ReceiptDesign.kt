/*
 * Describes one receipt design card: its id, texts, icon and selection flag.
 */
package com.welmerio.monitor_ing.adapter

data class ReceiptDesign(
    val id: Int,
    val title: String,
    val desc: String,
    val iconResId: Int,
    var isSelected: Boolean = false
)
