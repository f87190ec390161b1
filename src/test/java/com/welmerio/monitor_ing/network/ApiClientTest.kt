/*
 * Checks the headers ApiClient's HTTP client adds as session data changes. A JDK HttpServer on a
 * free loopback port serves as the API; it queues every request's headers and answers 200 with no
 * body. The api.base.url system property points the client at it and is cleared afterwards.
 * headersOfOneRequest sends one bare GET through the client's call factory, so any Authorization
 * or database header that arrives came from the client itself.
 */
package com.welmerio.monitor_ing.network

import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SessionManager

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val received = LinkedBlockingQueue<Headers>()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, read back below from server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/api/") { exchange ->
            received.add(exchange.requestHeaders)
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(200, -1)
            exchange.close()
        }
        server.start()
        // Set before any getClient call, so the client built in headersOfOneRequest resolves
        // against this server.
        System.setProperty("api.base.url", "http://127.0.0.1:${server.address.port}/api/")
    }

    @After
    fun stopServer() {
        server.stop(0)
        System.clearProperty("api.base.url")
    }

    private fun headersOfOneRequest(): Headers {
        val retrofit = ApiClient.getClient(RuntimeEnvironment.getApplication())
        // Resolving "auth/check" against the base URL gives a path under /api/, which the context
        // above handles.
        val request = Request.Builder().url(retrofit.baseUrl().resolve("auth/check")!!).build()
        retrofit.callFactory().newCall(request).execute().close()
        // Waits up to ten seconds; if no request arrived, poll returns null and !! fails the test.
        return received.poll(10, TimeUnit.SECONDS)!!
    }

    @Test
    fun sendsBearerTokenWithDatabaseNameElseDatabaseKeyElseNeither() {
        val session = SessionManager(RuntimeEnvironment.getApplication())

        var headers = headersOfOneRequest()
        assertEquals("application/json", headers.getFirst("Accept"))
        assertNull(headers.getFirst("Authorization"))
        assertNull(headers.getFirst("X-Database-Key"))
        assertNull(headers.getFirst("X-Database-Name"))

        // Key and name saved without a token: only the key header is expected.
        session.saveServerConfig("kunci-db", "toko_utama", null)
        headers = headersOfOneRequest()
        assertEquals("kunci-db", headers.getFirst("X-Database-Key"))
        assertNull(headers.getFirst("X-Database-Name"))
        assertNull(headers.getFirst("Authorization"))

        // Once a token exists, the name header replaces the key and a Bearer header is added.
        session.saveAuthToken("token-123")
        headers = headersOfOneRequest()
        assertEquals("Bearer token-123", headers.getFirst("Authorization"))
        assertEquals("toko_utama", headers.getFirst("X-Database-Name"))
        assertNull(headers.getFirst("X-Database-Key"))
    }
}
