/*
 * Shows the payment report state on the admin doughnut chart: a loading text while loading, the
 * chart built from the data and grand total on success, and a toast with a cleared chart on error.
 * The collect call suspends until the flow ends or the coroutine is cancelled, so callers must
 * launch it.
 */
package com.welmerio.monitor_ing.fragment

import android.widget.Toast
import com.welmerio.monitor_ing.viewmodel.PaymentReportState

internal suspend fun DashboardFragment.observePaymentReport() {
        paymentViewModel.uiState.collect { state ->
            when (state) {
                is PaymentReportState.Loading -> {
                    // Bindings are nullable, so when the admin layout isn't bound these calls do
                    // nothing.
                    bindingAdmin?.doughnutChart?.setCenterText("Memuat data...")
                    bindingAdmin?.doughnutChart?.invalidate()
                }
                is PaymentReportState.Success -> {
                    updateChart(state.data, state.grandTotal)
                }
                is PaymentReportState.Error -> {
                    Toast.makeText(
                        requireContext(),
                        state.message,
                        Toast.LENGTH_LONG
                    ).show()
                    bindingAdmin?.doughnutChart?.setCenterText("Gagal\nMemuat")
                    bindingAdmin?.doughnutChart?.clear()
                }
                is PaymentReportState.Idle -> {
                }
            }
        }
    }
