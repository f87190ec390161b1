/*
 * Holds three Double figures, omzet, laba and margin, as one immutable value.
 */
package com.welmerio.monitor_ing.model

data class Metrics(
    val omzet: Double,
    val laba: Double,
    val margin: Double
)
