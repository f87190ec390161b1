/*
 * Holds optional sales-order search criteria; every field defaults to null, so callers set only
 * the ones they need.
 */
package com.welmerio.monitor_ing.models

data class SalesOrderFilter(
    val dateFrom: String? = null,
    val dateTo: String? = null,
    val departmentId: String? = null,
    val salesmanId: String? = null,
    val customerId: String? = null,
    val kind: Int? = null,
    val salesType: Int? = null
)
