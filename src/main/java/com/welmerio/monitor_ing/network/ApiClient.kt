/*
 * Builds a new Retrofit instance on every call, backed by an OkHttp client whose interceptor adds
 * an Accept header and credentials to each request. The credentials are read from SessionManager
 * when a request is sent, so a client built before login still sends the token once one is stored.
 * Responses are parsed by a lenient Gson converter.
 */
package com.welmerio.monitor_ing.network

import android.content.Context

import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import unnamed.SessionManager

object ApiClient {
    fun getClient(context: Context): Retrofit {
        // Null session values become empty strings, so a single emptiness check covers both
        // missing and blank values.
        val authInterceptor = Interceptor { chain ->
            val sessionManager = SessionManager(context)
            val dbKey = sessionManager.getDbAccessKey() ?: ""
            val token = sessionManager.getAuthToken() ?: ""
            val dbName = sessionManager.getDbName() ?: ""

            val builder = chain.request().newBuilder()
                .addHeader("Accept", "application/json")

            // A logged-in session uses the bearer token; otherwise fall back to the database key
            if (token.isNotEmpty()) {
                builder.addHeader("Authorization", "Bearer $token")
                // The database name is sent only alongside a bearer token; the key branch never
                // adds it.
                if (dbName.isNotEmpty()) builder.addHeader("X-Database-Name", dbName)
            } else if (dbKey.isNotEmpty()) {
                builder.addHeader("X-Database-Key", dbKey)
            }

            chain.proceed(builder.build())
        }

        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE

        val gson = GsonBuilder().setLenient().create()

        // Each of the three timeouts allows up to 60 seconds.
        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(authInterceptor)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()

        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: "https://backend.example/api/")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }
}
