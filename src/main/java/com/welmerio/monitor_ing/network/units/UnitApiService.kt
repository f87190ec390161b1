/*
 * Declares the Retrofit calls for the units endpoints as suspend functions. Each call returns the
 * raw Response wrapping a UnitDataResponse, so callers must check the HTTP status and the body
 * themselves. Create and update send a UnitRequest as the body, and the id methods put their id
 * into the URL path.
 */
package com.welmerio.monitor_ing.network.units

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UnitApiService {

    @GET("units/getsatuan")
    suspend fun getSatuan(): Response<UnitDataResponse>

    /**
     * Sends qtyfrom as a query parameter, so a value like kg becomes units/getdefunit?qtyfrom=kg.
     */
    @GET("units/getdefunit")
    suspend fun getDefUnit(
        @Query("qtyfrom") qtyfrom: String
    ): Response<UnitDataResponse>

    @POST("units")
    suspend fun createUnit(
        @Body request: UnitRequest
    ): Response<UnitDataResponse>

    @GET("units")
    suspend fun getUnits(): Response<UnitDataResponse>

    @GET("units/{id}")
    suspend fun getUnit(
        @Path("id") id: String
    ): Response<UnitDataResponse>

    @PUT("units/{id}")
    suspend fun updateUnit(
        @Path("id") id: String,
        @Body request: UnitRequest
    ): Response<UnitDataResponse>

    @DELETE("units/{id}")
    suspend fun deleteUnit(
        @Path("id") id: String
    ): Response<UnitDataResponse>
}
