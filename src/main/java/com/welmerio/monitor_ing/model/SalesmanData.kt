/*
 * One salesman's id, name and sales total; total_sales is nullable despite its 0.0 default.
 */
package com.welmerio.monitor_ing.model

data class SalesmanData(
    val id: String,
    val name: String,
    val total_sales: Double? = 0.0
)
