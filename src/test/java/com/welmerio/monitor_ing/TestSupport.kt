package com.welmerio.monitor_ing

import android.content.Context
import android.os.Looper
import backend.BackendServer
import com.welmerio.monitor_ing.model.LoginRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import unnamed.ServerCheckRequest
import unnamed.SessionManager

/**
 * Shared by the tests: the backend replacement (stubs/backend) runs once per JVM on a free port and
 * the app's base URL (system property api.base.url) points at it; [waitUntil] idles the main looper
 * until a condition holds; [login] puts a role's session in place the way SetupServerActivity and
 * LoginActivity do, through the app's ApiService and SessionManager.
 */
object TestSupport {
    /** The setup account of the seed (stubs/backend/src/backend/seed.json); each role logs in as "<role>" / "<role>123". */
    const val SETUP_USER = "demo"
    const val SETUP_PASSWORD = "demo123"

    val server: BackendServer by lazy { BackendServer.start(0) }

    /** Starts the server if it isn't running yet and points the app at it; call before the app builds a client. */
    fun start(): BackendServer = server.also { System.setProperty("api.base.url", it.baseUrl()) }

    /** Runs the main looper until [condition] holds; fails the test after [timeoutMs]. */
    fun waitUntil(what: String = "condition", timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Picks outlet [outlet] of server/check and logs [role] in, storing both as the app does; returns the session. */
    fun login(context: Context, role: String, outlet: Int = 0): SessionManager {
        start()
        val session = SessionManager(context)
        session.clearAllSession()
        val api = ApiClient.getClient(context).create(ApiService::class.java)
        runBlocking {
            val db = api.checkServer(ServerCheckRequest(SETUP_USER, SETUP_PASSWORD, "test-device")).body()!!.data!!.databases[outlet]
            session.saveServerConfig(db.access_key, db.db_name, db.package_type)
            val user = api.loginUser(LoginRequest(role, "${role}123")).body()!!.data!!
            session.saveAuthToken(user.token ?: "")
            val config = user.userDefaultConfig
            session.saveFullConfig(
                userId = user.userId,
                name = user.username,
                role = user.role ?: "",
                customer = config.defaultCustomer ?: "",
                supplier = config.defaultSupplier ?: "",
                salesman = config.defaultSalesman ?: "",
                divisi = config.defaultDivision ?: "",
                departement = config.defaultDepartement ?: ""
            )
        }
        return session
    }
}
