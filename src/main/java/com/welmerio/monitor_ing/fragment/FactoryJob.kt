/*
 * Calls ApiService.getFactories and returns its ProductGroupResponse Response without checking the
 * status.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.network.ApiService

import retrofit2.Response

import unnamed.ProductGroupResponse

suspend fun factoryJob(
    api: ApiService
): Response<ProductGroupResponse> = api.getFactories()
