/*
 * Exercises user administration as the admin against the API server. It adds a user through
 * UserActivity's bottom sheet, checks that a duplicate id is refused and opens that user's access
 * rights. It also toggles, saves and discards rights in UserConfigActivity, reading the result
 * back through ApiService. admin() logs in before every test and builds the service used for setup
 * and read-back. rowViews binds each adapter position into a fresh holder, and texts flattens a
 * row's labels into one space-joined string, so rows are compared as plain strings. Ids take
 * digits from System.nanoTime so runs against the same server rarely reuse an id.
 */
package com.welmerio.monitor_ing.menu

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.UserActivity
import com.welmerio.monitor_ing.activity.UserConfigActivity
import com.welmerio.monitor_ing.model.UserRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The user list and add-user sheet, and a user's access rights, as the admin. */
@RunWith(RobolectricTestRunner::class)
class UserTest {
    /**
     * Built after the admin login in admin(), then used to create users and read saved rights
     * directly.
     */
    private lateinit var api: ApiService

    @Before
    fun admin() {
        val ctx = RuntimeEnvironment.getApplication()
        TestSupport.login(ctx, "admin")
        api = ApiClient.getClient(ctx).create(ApiService::class.java)
    }

    /** Each row of the list as its adapter binds it (all rows, not only those the small screen lays out). */
    @Suppress("UNCHECKED_CAST")
    private fun rowViews(rv: RecyclerView): List<View> {
        // With no adapter yet the result is empty, so a waitUntil over rows keeps polling while
        // the list loads instead of failing.
        val adapter = rv.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder> ?: return emptyList()
        return (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }

    private fun rows(rv: RecyclerView): List<String> = rowViews(rv).map { texts(it) }

    /**
     * Depth-first, dropping blank parts: a row whose labels read "A", "" and "B" gives "A B".
     * Views that are neither groups nor TextViews add nothing.
     */
    private fun texts(v: View): String = when (v) {
        is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotBlank() }.joinToString(" ")
        is TextView -> v.text.toString()
        else -> ""
    }

    /**
     * Polls until the latest toast equals text exactly. An earlier toast with that text no longer
     * matches once a newer toast is shown.
     */
    private fun toast(text: String) = waitUntil("toast $text") { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun userAddedThroughTheSheetShowsInTheListAndADuplicateIsRefused() {
        // "u" plus at most six clock digits, so each run adds a different id.
        val id = "u" + System.nanoTime() % 1_000_000
        val screen = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        val rv = screen.findViewById<RecyclerView>(R.id.rvUsers)
        // The seeded user's row must appear first, proving the list has loaded before the add
        // button is used.
        waitUntil("user list") { rows(rv).any { it == "Kasir Satu kasir Kasir toko depan" } }

        // Reused for the duplicate attempt: each call opens a new sheet and fills the same id, so
        // the second call sends an id the server already holds.
        fun addThroughSheet(): BottomSheetDialog {
            screen.findViewById<View>(R.id.fabAddProduct).performClick()
            val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
            mapOf(R.id.etUserId to id, R.id.etUserName to "Kasir Baru", R.id.etUserPassword to "rahasia",
                R.id.etUserDescription to "Kasir sore").forEach { (f, t) -> sheet.findViewById<TextView>(f)!!.text = t }
            // filter=false sets the role text without starting the dropdown's filtering.
            sheet.findViewById<AutoCompleteTextView>(R.id.actvRole)!!.setText("kasir", false)
            // Cleared right before saving, so toast() below waits for this save's result and not
            // an earlier message.
            ShadowToast.reset()
            sheet.findViewById<View>(R.id.btnSaveUser)!!.performClick()
            return sheet
        }

        val sheet = addThroughSheet()
        toast("User created successfully")
        // A successful save closes the sheet; the refused save below leaves it open.
        assertFalse(sheet.isShowing)
        waitUntil("new user row") { rows(rv).any { it == "Kasir Baru $id Kasir sore" } }

        // The same id again: the server refuses it and the sheet stays open with the reason.
        val again = addThroughSheet()
        toast("Gagal: Conflict")
        assertTrue(again.isShowing)

        // A row opens that user's access rights.
        rowViews(rv).first { texts(it) == "Kasir Baru $id Kasir sore" }.performClick()
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(UserConfigActivity::class.java.name, started.component?.className)
        assertEquals(id, started.getStringExtra("USER_ID"))
    }

    /** A fresh kasir with no rights, and its config screen showing section [section]. */
    private fun configScreen(section: String): UserConfigActivity {
        // A "c" prefix with clock digits keeps these ids apart from those the add test creates.
        val id = "c" + System.nanoTime() % 1_000_000
        // Created through the API as a kasir before the screen opens, so the screen loads an
        // existing user.
        runBlocking { api.addUser(UserRequest(id, "Uji $id", "pw", "", "kasir", "admin")) }
        val intent = Intent(RuntimeEnvironment.getApplication(), UserConfigActivity::class.java).putExtra("USER_ID", id)
        val screen = Robolectric.buildActivity(UserConfigActivity::class.java, intent).setup().get()
        val a = screen.findViewById<AutoCompleteTextView>(R.id.actvSection)
        // Sections load asynchronously; the wait guarantees the lookup below runs against a filled
        // adapter.
        waitUntil("sections") { a.adapter != null && a.adapter.count > 0 }
        // first throws if the section is missing, failing here rather than at a later wait.
        val pos = (0 until a.adapter.count).first { a.adapter.getItem(it) == section }
        a.setText(section, false)
        // setText with filter=false does not fire the item listener, so it is called as a dropdown
        // tap would. A throwaway ListView carrying the same adapter serves as its parent.
        a.onItemClickListener.onItemClick(ListView(screen).apply { adapter = a.adapter }, null, pos, pos.toLong())
        val rv = screen.findViewById<RecyclerView>(R.id.rvConfig)
        // The section's rights arrive after the pick; any row means they loaded.
        waitUntil("rights of $section") { rows(rv).isNotEmpty() }
        return screen
    }

    private fun toggle(screen: UserConfigActivity, rule: String) {
        val rv = screen.findViewById<RecyclerView>(R.id.rvConfig)
        // Matches the row by its rule id and clicks its switch, changing that right as a tap
        // would.
        val row = rowViews(rv).first { it.findViewById<TextView>(R.id.tvIdRule).text == rule }
        row.findViewById<SwitchCompat>(R.id.switchAccess).performClick()
    }

    @Test
    fun toggledRightIsSavedAndReadsBackFromTheServer() {
        val screen = configScreen("PENJUALAN")
        val rv = screen.findViewById<RecyclerView>(R.id.rvConfig)
        // Rows read the right's label then its id, in the order the screen lists them.
        assertEquals(listOf("Boleh memberi diskon JUAL_DISKON", "Boleh penjualan tempo JUAL_TEMPO",
            "Boleh mengubah harga jual JUAL_HARGA", "Boleh membatalkan penjualan JUAL_BATAL"), rows(rv))

        val save = screen.findViewById<View>(R.id.btnSave)
        save.performClick()
        // Read without waiting: with no toggled right, saving only shows this toast.
        assertEquals("Tidak ada perubahan untuk disimpan", ShadowToast.getTextOfLatestToast())

        // Only JUAL_TEMPO is flipped, so the read-back expects it alone true for the new user.
        toggle(screen, "JUAL_TEMPO")
        save.performClick()
        toast("Berhasil memperbarui hak akses")

        val userId = screen.intent.getStringExtra("USER_ID")!!
        // Reads from the server, so the check covers what was stored rather than the screen's own
        // state.
        val back = runBlocking { api.getUserConfig(userId, "PENJUALAN").body()!!.data }
        assertEquals(mapOf("JUAL_DISKON" to false, "JUAL_TEMPO" to true, "JUAL_HARGA" to false, "JUAL_BATAL" to false),
            back.associate { it.id to it.configvalues })
    }

    @Test
    fun backWithAChangeAsksSimpanAbaikanBatal() {
        // With nothing changed, Back just closes.
        val clean = configScreen("LAPORAN")
        clean.onBackPressedDispatcher.onBackPressed()
        assertTrue(clean.isFinishing)

        val screen = configScreen("LAPORAN")
        toggle(screen, "LAP_STOK")
        screen.onBackPressedDispatcher.onBackPressed()
        // Idle so the confirmation dialog posted by Back is shown before it is fetched.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("Perubahan Belum Disimpan", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        // Positive, negative and neutral buttons carry Simpan, Abaikan and Batal in that order.
        assertEquals(listOf("Simpan", "Abaikan", "Batal"), listOf(DialogInterface.BUTTON_POSITIVE,
            DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL).map { dialog.getButton(it).text.toString() })

        // Neutral closes the dialog and keeps the screen open with its change.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertFalse(screen.isFinishing)

        screen.onBackPressedDispatcher.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }
}
