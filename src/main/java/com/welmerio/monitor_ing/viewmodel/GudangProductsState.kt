/*
 * UI states for loading a list of TopProductItem: idle, loading, success carrying the list, or
 * error carrying a message.
 */
package com.welmerio.monitor_ing.viewmodel

import unnamed.TopProductItem

sealed class GudangProductsState {
    object Idle : GudangProductsState()
    object Loading : GudangProductsState()
    data class Success(val data: List<TopProductItem>) : GudangProductsState()
    data class Error(val message: String) : GudangProductsState()
}
