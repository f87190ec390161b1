/*
 * Monthly sales, order and return figures for one period, plus an optional chart.
 */
package com.welmerio.monitor_ing.model

import com.google.gson.annotations.SerializedName

data class SalesDashboardData(
    val period: DashboardPeriod,
    val omset_bulan_ini: Double,
    val order_bulan_ini: Double,
    val retur_bulan_ini: Double,
    val jumlah_order_bulan_ini: Int,

    @SerializedName("chart_7_hari")
    val chart7Hari: ChartDataSales?,
)
