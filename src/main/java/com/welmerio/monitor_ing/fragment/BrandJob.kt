/*
 * Calls ApiService.getProductBrands once and returns the Response; the caller checks whether it
 * succeeded.
 */
package com.welmerio.monitor_ing.fragment

import com.welmerio.monitor_ing.network.ApiService

import retrofit2.Response

import unnamed.ProductBrandResponse

suspend fun brandJob(
    api: ApiService
): Response<ProductBrandResponse> = api.getProductBrands()
