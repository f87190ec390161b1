package com.welmerio.monitor_ing.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.text.NumberFormat
import java.util.Locale

fun Activity.hideKeyboard() {
    // When nothing has focus, a bare View gives a window token to pass, so the call still runs.
    val view = currentFocus ?: View(this)
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}


fun Fragment.hideKeyboard() {
    // Skipped when the fragment has no view, such as before onCreateView or after onDestroyView.
    if (view != null) {
        activity?.hideKeyboard()
    }
}

fun Double?.toRupiah(): String {
    val localeID = Locale("in", "ID")
    val fmt = NumberFormat.getCurrencyInstance(localeID)
    // Fractions are rounded half-even by default, so 2.5 becomes 2.
    fmt.maximumFractionDigits = 0
    return fmt.format(this ?: 0.0)
}

fun Int?.toRupiah(): String {
   // A null Int stays null and is passed to the Double version.
   return this?.toDouble().toRupiah()
}

/**
 * Null-safe form for callers that pass nullable amounts: null shows as Rp 0.
 */
@JvmName("toRupiahOf")
fun toRupiah(value: Double?): String = (value ?: 0.0).toRupiah()

/**
 * Emits the text after each change, not the text already there; the watcher is removed when
 * collection stops.
 */
fun TextView.textChanges(): Flow<String> = callbackFlow {
    val watcher = doAfterTextChanged { trySend(it?.toString() ?: "") }
    awaitClose { removeTextChangedListener(watcher) }
}
