/*
 * Robolectric tests of the app's shell: the splash routing by stored session state, the server
 * setup and login screens' refusals and what they store, the bottom-navigation tabs each role
 * gets, and the profile tab's actions. Each test drives real activities built with Robolectric
 * against the backend that TestSupport prepares, and follows screen changes by reading the started
 * intent and building the next activity from it. Timing is driven by advancing the main looper by
 * hand. Night mode is process-wide state, so it is reset after every test.
 */
package com.welmerio.monitor_ing.shell

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.LoginActivity
import com.welmerio.monitor_ing.activity.MainActivity
import com.welmerio.monitor_ing.activity.SetupServerActivity
import com.welmerio.monitor_ing.activity.SplashActivity
import com.welmerio.monitor_ing.fragment.DashboardFragment
import com.welmerio.monitor_ing.fragment.MenuFragment
import com.welmerio.monitor_ing.fragment.ProductFragment
import com.welmerio.monitor_ing.fragment.ProfileFragment
import com.welmerio.monitor_ing.fragment.SettingKasirFragment
import com.welmerio.monitor_ing.model.ChangePasswordRequest
import com.welmerio.monitor_ing.model.LoginRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.SessionManager
import java.time.Duration

/** Splash routes, server setup, login, the main screen's tabs by role, the profile tab. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val app = RuntimeEnvironment.getApplication()
    private val session = SessionManager(app)
    /**
     * Both flags together; next() requires each started intent to carry both.
     */
    private val clearTask = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

    @Before fun setUp() {
        TestSupport.start()
        // Activities that earlier test classes left open stay registered with AppCompat, and a
        // night-mode change would recreate them too: forget them.
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
            .let { (it.get(null) as MutableCollection<*>).clear() }
    }
    /**
     * j1 and j5 switch night mode on, and the default night mode outlives the test, so each test
     * ends back on MODE_NIGHT_NO.
     */
    @After fun nightModeBack() = AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

    /**
     * Advances the main looper's clock by ms, running tasks due by then. With 0 it runs only tasks
     * already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** Whether a view of [a]'s window shows [text] (a snackbar's message, once it shows). */
    private fun shows(a: Activity, text: String): Boolean {
        // A depth-first search of the view tree for a TextView whose text equals text exactly.
        fun find(v: View): Boolean = (v is TextView && v.text.toString() == text) ||
            (v is ViewGroup && (0 until v.childCount).any { find(v.getChildAt(it)) })
        idle(20) // lets a snackbar animate in or out
        return find(a.window.decorView)
    }

    /** The activity [from] started, checked to be [cls] with the task cleared, now created. */
    private fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        // nextStartedActivity consumes the intent; if nothing was started it is null and the next
        // line fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // Masking with clearTask lets other flags pass but requires both task flags.
        assertEquals(clearTask, intent.flags and clearTask)
        // The new activity gets the very intent that was started, so any extras reach it.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    private fun splashGoesTo(cls: Class<out Activity>) {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // Nothing starts at once: the splash only routes after a delay.
        assertNull(shadowOf(splash).nextStartedActivity)
        // Advancing 2000 ms must be enough for that delayed route to fire.
        idle(2000)
        assertEquals(cls.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        // The splash is destroyed so the next call to this helper starts with none left open.
        controller.pause().stop().destroy()
    }

    private fun tab(main: AppCompatActivity, id: Int): Class<*> {
        main.findViewById<View>(id).performClick()
        idle()
        // Returns the class of the fragment now in the container, so callers can compare it with
        // the expected one.
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass
    }

    @Test
    fun j1SplashOpensSetupThenLoginThenMainByWhatIsStoredAndAppliesDarkMode() {
        // With no stored session at all, the splash goes to server setup.
        session.clearAllSession()
        splashGoesTo(SetupServerActivity::class.java)
        // Server config alone is enough to reach the login screen.
        session.saveServerConfig("KEY-PUSAT-7F3A", "toko_pusat", "PRO")
        session.saveDarkMode(true)
        splashGoesTo(LoginActivity::class.java)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Adding an auth token makes the splash open the main screen.
        session.saveAuthToken("token")
        splashGoesTo(MainActivity::class.java)
    }

    @Test
    fun j2SetupRefusesEmptyAndWrongCredentialsThenStoresThePickedOutlet() {
        session.clearAllSession()
        // The device's id, which a phone always has.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val setup = Robolectric.buildActivity(SetupServerActivity::class.java).setup().get()
        click(setup, R.id.btnConnect)
        waitUntil("empty refused") { shows(setup, "Username dan Password tidak boleh kosong") }

        type(setup, R.id.etUsername, TestSupport.SETUP_USER)
        // The setup user with a wrong password, so the refusal comes from the credential check and
        // not the empty check.
        type(setup, R.id.etPassword, "salah")
        click(setup, R.id.btnConnect)
        waitUntil("wrong credentials") { shows(setup, "Username atau password server salah") }

        type(setup, R.id.etPassword, TestSupport.SETUP_PASSWORD)
        click(setup, R.id.btnConnect)
        waitUntil("outlet dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Toko Pusat Bandung", "Cabang Cimahi"),
            (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() })
        // Index 1 is the second outlet, "Cabang Cimahi".
        shadowOf(dialog.listView).performItemClick(1)

        assertEquals("Akses diberikan: Cabang Cimahi", ShadowToast.getTextOfLatestToast())
        // The picked outlet's access key, database name and package are what end up stored.
        assertEquals(listOf("KEY-CABANG-2B9C", "toko_cabang", "BASIC"), listOf(session.getDbAccessKey(), session.getDbName(), session.getPacketName()))
        val login = next(setup, LoginActivity::class.java)
        // The login screen shows the stored database name as the outlet.
        assertEquals("toko_cabang", login.findViewById<TextView>(R.id.tvOutletName).text.toString())
    }

    @Test
    fun j3LoginRefusesEmptyAndWrongPasswordThenStoresTheUserAndOpensTheirMainScreen() {
        // Logs in as kasir and clears that session again before the login screen is built.
        TestSupport.login(app, "kasir").clearSession()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        click(login, R.id.btnLogin)
        waitUntil("empty refused") { shows(login, "User ID dan Password tidak boleh kosong") }

        type(login, R.id.etUser, "kasir")
        type(login, R.id.etPass, "salah")
        click(login, R.id.btnLogin)
        waitUntil("refused") { shows(login, "ID pengguna atau password salah") }
        assertNull(session.getAuthToken())

        type(login, R.id.etPass, "kasir123")
        click(login, R.id.btnLogin)
        // peek leaves the intent in place for next() to consume.
        waitUntil("logged in") { shadowOf(login).peekNextStartedActivity() != null }
        assertTrue(session.getAuthToken()!!.isNotEmpty())
        // The kasir user's role and default customer, salesman, division and department are stored
        // at login.
        assertEquals(listOf("kasir", "kasir", "C001", "S01", "0011", "001102"), listOf(session.getUserName(), session.getUserRole(),
            session.getCustomerDefault(), session.getSalesmanDefault(), session.getDivisiDefault(), session.getDepartementDefault()))
        val main = next(login, MainActivity::class.java)
        // kasir gets all five tabs, and the dashboard is shown first.
        assertEquals(5, main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu.size())
        assertEquals(DashboardFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
    }

    @Test
    fun j4EachRoleGetsItsTabsAndEachTabOpensItsFragment() {
        val fragments = mapOf(R.id.nav_dashboard to DashboardFragment::class.java, R.id.nav_menu to MenuFragment::class.java,
            R.id.nav_produk to ProductFragment::class.java, R.id.nav_setting to SettingKasirFragment::class.java,
            R.id.nav_akun to ProfileFragment::class.java)
        // admin lacks the Setting tab, owner also lacks Produk, and gudang gets all five.
        val tabs = mapOf("admin" to listOf(R.id.nav_dashboard, R.id.nav_menu, R.id.nav_produk, R.id.nav_akun),
            "owner" to listOf(R.id.nav_dashboard, R.id.nav_menu, R.id.nav_akun), "gudang" to fragments.keys.toList())
        for ((role, ids) in tabs) {
            TestSupport.login(app, role)
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val menu = main.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
            // The role is the message, so a failure names the role whose tabs differ.
            assertEquals(role, ids, (0 until menu.size()).map { menu.getItem(it).itemId })
            assertEquals(DashboardFragment::class.java, main.supportFragmentManager.findFragmentById(R.id.fragment_container)!!.javaClass)
            // The menu of kasir, sales and gudang holds every tab: each opens its fragment.
            if (role == "gudang") for (id in ids.reversed()) assertEquals(fragments[id], tab(main, id))
        }
    }

    @Test
    fun j5ProfileStoresDarkModeChangesPasswordOffersSupportAndSignsOut() {
        TestSupport.login(app, "sales")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        tab(controller.get(), R.id.nav_akun)
        // Views are looked up through the controller on every call instead of being cached.
        fun view(id: Int) = controller.get().findViewById<View>(id)
        assertEquals("sales", (view(R.id.tvProfileName) as TextView).text.toString())
        assertEquals("toko_pusat", (view(R.id.tenantName) as TextView).text.toString())

        (view(R.id.switchDarkMode) as CompoundButton).performClick()
        idle()
        assertTrue(session.isDarkMode())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Mode Gelap", (view(R.id.tvDarkModeStatus) as TextView).text.toString())

        view(R.id.btnSecurity).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        fun field(id: Int, text: String) = dialog.findViewById<EditText>(id).setText(text)
        // The confirmation differs from the new password by its last character.
        field(R.id.etOldPassword, "sales123"); field(R.id.etNewPassword, "baru456"); field(R.id.etConfirmPassword, "baru45")
        dialog.findViewById<View>(R.id.btnSubmitPassword).performClick()
        // The mismatch shows as an error on the confirm field, and the dialog stays open.
        assertEquals("Konfirmasi password tidak sama", dialog.findViewById<TextInputLayout>(R.id.tilConfirmPassword).error)
        field(R.id.etConfirmPassword, "baru456")
        dialog.findViewById<View>(R.id.btnSubmitPassword).performClick()
        // A successful change closes the dialog.
        waitUntil("password changed") { !dialog.isShowing }
        assertEquals("Password berhasil diubah", ShadowToast.getTextOfLatestToast())
        val api = ApiClient.getClient(app).create(ApiService::class.java)
        runBlocking {
            // Logging in directly with the new password confirms the backend changed it.
            assertEquals("success", api.loginUser(LoginRequest("sales", "baru456")).body()!!.status)
            // The password is set back to sales123 for later logins as sales.
            api.updatePassword(ChangePasswordRequest("baru456", "sales123", "sales123"))
        }

        view(R.id.btnContactUs).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // Each support button must start an intent with this action and a data URI with this
        // prefix.
        for ((id, action, uri) in listOf(Triple(R.id.btnSupportCall, Intent.ACTION_DIAL, "tel:"),
                Triple(R.id.btnSupportEmail, Intent.ACTION_SENDTO, "mailto:"), Triple(R.id.btnSupportWa, Intent.ACTION_VIEW, "https://wa.me/"))) {
            sheet.findViewById<View>(id).performClick()
            // Reading the next started intent consumes it, so each pass checks only its own
            // button's intent.
            val intent = shadowOf(controller.get()).nextStartedActivity
            assertEquals(action, intent.action)
            assertTrue(intent.dataString!!.startsWith(uri))
        }

        view(R.id.btnSignOut).performClick()
        // Signing out drops the token but keeps the server's database name.
        assertNull(session.getAuthToken())
        assertEquals("toko_pusat", session.getDbName())
        // Sign-out must open the login screen with the task cleared.
        next(controller.get(), LoginActivity::class.java)
    }
}
