/*
 * Hands one prebuilt ViewModel instance to ViewModelProvider, so a ViewModel with constructor
 * arguments can be supplied without reflection.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class GenericViewModelFactory<T : ViewModel>(
    private val viewModel: T
) : ViewModelProvider.Factory {
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        // Accepts the instance's own class or any supertype of it; every other requested class
        // throws.
        if (modelClass.isAssignableFrom(viewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return viewModel as VM
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
