/*
 * Starts two separate collectors in the given scope that push warehouse view-model state into the
 * warehouse layout. The first drives the pull-to-refresh spinner, the shimmer placeholder, the
 * summary counters and the alert sections. The second dims or restores the top-products list. Each
 * launch runs its own collect, so the two flows update the screen on their own and in any order.
 * Both keep running until the scope is cancelled.
 */
package com.welmerio.monitor_ing.fragment

import android.widget.Toast
import com.welmerio.monitor_ing.viewmodel.GudangMainState
import com.welmerio.monitor_ing.viewmodel.GudangProductsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun DashboardFragment.loadWarehouseDashboards(scope: CoroutineScope) {
        scope.launch {
            gudangViewModel.mainState.collect { state ->
                when (state) {
                    is GudangMainState.Loading -> {
                        // Loading turns on the refresh spinner and shows the shimmer in place of
                        // the main content. Success and Error both turn them off again, so the
                        // spinner stops after either result.
                        bindingWareHouse?.swipeRefresh?.isRefreshing = true
                        toggleShimmer(true,
                            bindingWareHouse?.shimmerView, bindingWareHouse?.mainContent
                        )
                    }
                    is GudangMainState.Success -> {
                        bindingWareHouse?.swipeRefresh?.isRefreshing = false
                        toggleShimmer(false,
                            bindingWareHouse?.shimmerView, bindingWareHouse?.mainContent
                        )

                        val data = state.data

                        // UI sections are only refreshed while the warehouse layout is bound
                        bindingWareHouse?.apply {
                            // Each of the four counters uses its section's total_items, not the
                            // size of its preview list.
                            tvLowStockCount.text       = data.low_stock.total_items.toString()
                            tvReorderCount.text        = data.approaching_reorder.total_items.toString()
                            tvReturCount.text          = data.retur_hari_ini.total_items.toString()
                            tvExpiredCount.text        = data.expired.total_items.toString()

                            updateStockAlertUI(
                                data.low_stock.preview,
                                data.approaching_reorder.preview,
                                data.low_stock.total_items
                            )
                            updateReturUI(data.retur_hari_ini)
                            updateExpiredUI(
                                data.expired,
                                data.expiring_soon
                            )
                        }
                    }
                    is GudangMainState.Error -> {
                        bindingWareHouse?.swipeRefresh?.isRefreshing = false
                        toggleShimmer(false,
                            bindingWareHouse?.shimmerView, bindingWareHouse?.mainContent
                        )
                        Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                    }
                    is GudangMainState.Idle -> { }
                }
            }
        }

        scope.launch {
            gudangViewModel.productsState.collect { state ->
                when (state) {
                    is GudangProductsState.Loading -> {
                        // Half alpha marks the list as reloading while the old rows stay visible.
                        // Error restores full opacity without changing the rows and shows no
                        // message.
                        bindingWareHouse?.rvTopProducts?.alpha = 0.5f
                    }
                    is GudangProductsState.Success -> {
                        bindingWareHouse?.rvTopProducts?.alpha = 1f
                        updateTopProductsUI(state.data)
                    }
                    is GudangProductsState.Error -> {
                        bindingWareHouse?.rvTopProducts?.alpha = 1f
                    }
                    is GudangProductsState.Idle -> { }
                }
            }
        }
    }
