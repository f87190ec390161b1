/*
 * Gson-mapped status plus a nullable DashboardSalesData, so callers must check data before use.
 */
package com.welmerio.monitor_ing.model

import com.google.gson.annotations.SerializedName

data class DashboardSalesResponse(
    @SerializedName("status") val status: String,
    @SerializedName("data") val data: DashboardSalesData?
)
