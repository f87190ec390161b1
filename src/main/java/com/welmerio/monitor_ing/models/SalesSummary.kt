package com.welmerio.monitor_ing.models

// Model untuk Summary (Hanya Total Net)
data class SalesSummary(
    val total_net: Double
)
