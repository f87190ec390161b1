package com.welmerio.monitor_ing.stock

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport.waitUntil
import com.welmerio.monitor_ing.activity.StockReportActivity
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** What the stock tests do as a user: pick, type past a debounce, scan, confirm, pick a date range, read rows. */
internal object StockUi {
    fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The shown text of a view and its shown children. */
    fun texts(v: View): String = when {
        v.visibility != View.VISIBLE -> ""
        v is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        v is TextView -> v.text.toString()
        else -> ""
    }

    fun rows(rv: RecyclerView): List<String> = (0 until rv.childCount).map { texts(rv.getChildAt(it)) }

    fun waitRows(rv: RecyclerView, what: String, cond: (List<String>) -> Boolean): List<String> {
        try {
            waitUntil(what) { idleFor(20); rv.visibility == View.VISIBLE && cond(rows(rv)) }
        } catch (e: AssertionError) {
            throw AssertionError("${e.message}; rows shown: ${rows(rv)} (visibility ${rv.visibility})")
        }
        return rows(rv)
    }

    /** Picks [text] from a dropdown once its list has loaded, as a tap on that entry does. */
    fun pick(a: AutoCompleteTextView, text: String) {
        waitUntil("dropdown $text") { a.adapter != null && (0 until a.adapter.count).any { a.adapter.getItem(it) == text } }
        val pos = (0 until a.adapter.count).first { a.adapter.getItem(it) == text }
        a.setText(text, false)
        a.onItemClickListener.onItemClick(ListView(a.context).apply { adapter = a.adapter }, null, pos, pos.toLong())
    }

    fun type(e: EditText, text: String) {
        e.setText(text)
        idleFor(600)
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun waitToast(prefix: String): String {
        waitUntil("toast $prefix") { toast()?.startsWith(prefix) == true }
        return toast()!!
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun confirm() = (dialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** Hands [sku] back as the scanner's result to the scan the activity has just started. */
    fun scan(a: Activity, sku: String) {
        val started = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("SCANNED_SKU", sku))
        idleFor(600)
    }

    /** Chooses [from]..[to] (UTC millis) in the range picker shown under [tag] and confirms. */
    @Suppress("UNCHECKED_CAST")
    fun pickRange(a: AppCompatActivity, tag: String, from: Long, to: Long = from) {
        waitUntil("picker") { a.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        val picker = a.supportFragmentManager.findFragmentByTag(tag) as MaterialDatePicker<*>
        val field = MaterialDatePicker::class.java.getDeclaredField("dateSelector").apply { isAccessible = true }
        (field.get(picker) as DateSelector<Pair<Long, Long>>).setSelection(Pair(from, to))
        picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
    }

    /** Opens the search sheet's row of [sku] (typed or scanned before) and taps it. */
    fun tapResult(sku: String) {
        val rv = dialog().findViewById<RecyclerView>(R.id.rvSearchProduct)
        waitRows(rv, "result $sku") { r -> r.any { "SKU: $sku" in it } }
        val i = rows(rv).indexOfFirst { "SKU: $sku" in it }
        rv.getChildAt(i).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The stock that the stock report screen shows for [sku] in department [dept], null without a row. */
    fun reportStock(sku: String, dept: String): Int? {
        val a = Robolectric.buildActivity(StockReportActivity::class.java).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.rvStock)
        waitRows(rv, "stock report") { it.isNotEmpty() }
        val search = a.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.action_search).actionView as SearchView
        search.setQuery(sku, true)
        val i = waitRows(rv, "report of $sku") { r -> r.isNotEmpty() && r.all { "ID: $sku" in it } }.indexOfFirst { dept in it }
        a.finish()
        return if (i < 0) null else rv.getChildAt(i).findViewById<TextView>(R.id.tvStockQty).text.toString().toInt()
    }
}
