/*
 * Builds the ViewModels below for ViewModelProvider, each with the same ApiService. The requested
 * class is checked against five types in order, and the first one it is assignable from is
 * created. Any other class throws IllegalArgumentException.
 */
package com.welmerio.monitor_ing.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.welmerio.monitor_ing.network.ApiService

// --- VIEW MODEL FACTORY ---
class PaymentViewModelFactory(private val apiService: ApiService) : ViewModelProvider.Factory {
    /**
     * Each cast holds because its branch has already checked that modelClass is a supertype of the
     * instance it creates.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when {
            modelClass.isAssignableFrom(PaymentReportViewModel::class.java) -> {
                PaymentReportViewModel(apiService) as T
            }
            modelClass.isAssignableFrom(KasirDashboardViewModel::class.java) -> {
                KasirDashboardViewModel(apiService) as T
            }
            modelClass.isAssignableFrom(SalesDashboardViewModel::class.java) -> {
                SalesDashboardViewModel(apiService) as T
            }
            modelClass.isAssignableFrom(GudangDashboardViewModel::class.java) -> {
                GudangDashboardViewModel(apiService) as T
            }
            modelClass.isAssignableFrom(AdminDashboardViewModel::class.java) -> {
                AdminDashboardViewModel(apiService) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
    }
}
