/*
 * Six Double totals plus optional chart data, each mapped by Gson from a snake_case JSON key.
 */
package com.welmerio.monitor_ing.model

import com.google.gson.annotations.SerializedName

/**
 * SerializedName lets each Kotlin property name differ from its JSON key; chart7Hari is nullable,
 * so callers must handle a response without it.
 */
data class DashboardSalesData(
    // Summary Stats
    @SerializedName("total_penjualan") val totalPenjualan: Double,
    @SerializedName("return_penjualan") val returnPenjualan: Double,
    @SerializedName("penjualan_tunai") val penjualanTunai: Double,
    @SerializedName("penerimaan_piutang") val penerimaanPiutang: Double,
    @SerializedName("biaya_operasional") val biayaOperasional: Double,
    @SerializedName("kas_di_tangan") val kasDiTangan: Double,

    // Chart Data (nested)
    @SerializedName("chart_7_hari") val chart7Hari: ChartDataSales?
)
