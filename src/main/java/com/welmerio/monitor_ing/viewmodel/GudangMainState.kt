/*
 * Load states that fetchMainData moves through: Loading on start, then Success with the GudangData
 * or Error with a message.
 */
package com.welmerio.monitor_ing.viewmodel

import com.welmerio.monitor_ing.model.GudangData

// Satu endpoint, satu state
sealed class GudangMainState {
    object Idle : GudangMainState()
    object Loading : GudangMainState()
    data class Success(val data: GudangData) : GudangMainState()
    data class Error(val message: String) : GudangMainState()
}
