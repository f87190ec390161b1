/*
 * Renders each KasirDashboardState from the collected flow onto the fragment's Kasir binding.
 * Loading turns the refresh spinner and shimmer on. Success turns them off and fills in the date
 * and four rupiah amounts. Error turns them off and shows a short toast, and Idle leaves the views
 * untouched.
 */
package com.welmerio.monitor_ing.fragment

import android.widget.Toast
import com.welmerio.monitor_ing.model.KasirDashboardData
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.viewmodel.KasirDashboardState
import kotlinx.coroutines.flow.FlowCollector

internal class KasirStateCollector(
    private val fragment: DashboardFragment,
) : FlowCollector<KasirDashboardState> {
    override suspend fun emit(state: KasirDashboardState) {
        when (state) {
            is KasirDashboardState.Idle -> {}
            is KasirDashboardState.Loading -> {
                // The binding is read again on every emission. When it is null, the view writes
                // are skipped, but toggleShimmer is still called with null views.
                val binding = fragment.bindingKasir
                binding?.swipeRefresh?.isRefreshing = true
                fragment.toggleShimmer(
                    true,
                    binding?.shimmerKasir,
                    binding?.mainContentKasir
                )
            }

            is KasirDashboardState.Success -> {
                val binding = fragment.bindingKasir
                binding?.swipeRefresh?.isRefreshing = false
                fragment.toggleShimmer(
                    false,
                    binding?.shimmerKasir,
                    binding?.mainContentKasir
                )
                val data: KasirDashboardData = state.data
                binding?.apply {
                    tvDate.text = "Tanggal: ${data.date}"
                    // Each amount is formatted by toRupiah, while the date is shown as given after
                    // its label.
                    tvOmset.text = data.omset_hari_ini.toRupiah()
                    tvRetur.text = data.retur_hari_ini.toRupiah()
                    tvKas.text = data.kas_di_tangan.toRupiah()
                    tvBiaya.text = data.biaya_hari_ini.toRupiah()
                }
            }

            is KasirDashboardState.Error -> {
                val binding = fragment.bindingKasir
                binding?.swipeRefresh?.isRefreshing = false
                fragment.toggleShimmer(
                    false,
                    binding?.shimmerKasir,
                    binding?.mainContentKasir
                )
                // Unlike the binding writes, this call needs the fragment to be attached, since
                // requireContext throws IllegalStateException otherwise.
                Toast.makeText(
                    fragment.requireContext(),
                    state.message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
