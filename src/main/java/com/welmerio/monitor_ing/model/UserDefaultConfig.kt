/*
 * Holds optional default supplier, customer, salesman, departement and division values, each null
 * unless given.
 */
package com.welmerio.monitor_ing.model

data class UserDefaultConfig(
    val defaultSupplier   : String? = null,
    val defaultCustomer   : String? = null,
    val defaultSalesman   : String? = null,
    val defaultDepartement: String? = null,
    val defaultDivision   : String? = null
)
