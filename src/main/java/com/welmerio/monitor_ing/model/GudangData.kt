/*
 * Groups a date string, five summary objects of three types, and a list of TopProductItem entries
 * into one immutable value.
 */
package com.welmerio.monitor_ing.model

import unnamed.TopProductItem

data class GudangData(
    val date: String,
    val low_stock: StockSummary,
    val approaching_reorder: StockSummary,
    val retur_hari_ini: ReturSummary,
    val expired: ExpiredSummary,
    val expiring_soon: ExpiredSummary,
    val top_products_bulan_ini: List<TopProductItem>
)
