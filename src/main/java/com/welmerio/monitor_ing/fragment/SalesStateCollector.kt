/*
 * Renders each SalesDashboardState onto the fragment's Sales binding, following the Kasir
 * collector's pattern. Loading turns the refresh spinner and shimmer on, and Error turns them off
 * and shows a short toast. Success also turns them off and fills in the period and monthly
 * amounts. It then chooses between an empty-chart placeholder and a bar chart built by
 * fragment.setupBarChart. Idle leaves the views untouched.
 */
package com.welmerio.monitor_ing.fragment

import android.view.View
import android.widget.Toast
import com.welmerio.monitor_ing.model.ChartDataSales
import com.welmerio.monitor_ing.model.SalesDashboardData
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.viewmodel.SalesDashboardState
import kotlinx.coroutines.flow.FlowCollector

internal class SalesStateCollector(
    private val fragment: DashboardFragment,
) : FlowCollector<SalesDashboardState> {
    override suspend fun emit(state: SalesDashboardState) {
        when (state) {
            is SalesDashboardState.Idle -> {}
            is SalesDashboardState.Loading -> {
                // A null binding skips every view write, but toggleShimmer is still called with
                // null views.
                val binding = fragment.bindingSales
                binding?.swipeRefresh?.isRefreshing = true
                fragment.toggleShimmer(
                    true,
                    binding?.shimmerSales,
                    binding?.mainContentSales
                )
            }

            is SalesDashboardState.Success -> {
                val binding = fragment.bindingSales
                binding?.swipeRefresh?.isRefreshing = false
                fragment.toggleShimmer(
                    false,
                    binding?.shimmerSales,
                    binding?.mainContentSales
                )
                val data: SalesDashboardData = state.data
                binding?.apply {
                    tvPeriod.text = "Periode: ${data.period.month}"
                    tvOmset.text = data.omset_bulan_ini.toRupiah()
                    // The order count is plain text with an Order suffix, so 12 becomes "12
                    // Order", while the next field goes through toRupiah instead.
                    tvJumlahOrder.text = "${data.jumlah_order_bulan_ini} Order"
                    tvRetur.text = data.retur_bulan_ini.toRupiah()
                    tvTotalOrder.text = data.order_bulan_ini.toRupiah()

                    val chart7Hari: ChartDataSales? = data.chart7Hari
                    // A null chart and a null sales list both count as empty, so only a non-empty
                    // penjualan list shows the bar chart. The order and labels lists play no part
                    // in this choice.
                    val penjualan: List<Double> = chart7Hari?.penjualan ?: emptyList()
                    if (penjualan.isEmpty()) {
                        layoutEmptyChart.visibility = View.VISIBLE
                        barChart.visibility = View.GONE
                    } else {
                        layoutEmptyChart.visibility = View.GONE
                        barChart.visibility = View.VISIBLE

                        // A missing order or labels list becomes empty.
                        fragment.setupBarChart(
                            penjualanList = penjualan,
                            orderList = chart7Hari?.order ?: emptyList(),
                            labels = chart7Hari?.labels ?: emptyList()
                        )
                    }
                }
            }

            is SalesDashboardState.Error -> {
                val binding = fragment.bindingSales
                binding?.swipeRefresh?.isRefreshing = false
                fragment.toggleShimmer(
                    false,
                    binding?.shimmerSales,
                    binding?.mainContentSales
                )
                // requireContext throws IllegalStateException if the fragment is detached when
                // this Error arrives.
                Toast.makeText(fragment.requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
