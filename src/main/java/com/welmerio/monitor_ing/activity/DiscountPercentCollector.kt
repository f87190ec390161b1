/*
 * Turns typed percent text into a discount amount on the activity's subtotal, shows it in the
 * value field and refreshes the grand total.
 */
package com.welmerio.monitor_ing.activity

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton

class DiscountPercentCollector(
    private val etDiscountPercent: EditText,
    private val activity: SalesActivity,
    private val etDiscountValue: EditText,
    private val tvGrandTotalSheet: TextView,
    private val btnNext: MaterialButton,
    private val updateSheetGrandTotal: (SalesActivity, TextView, MaterialButton) -> Unit
) {
    suspend operator fun invoke(s: String) {
        if (etDiscountPercent.isFocused) {
            // Empty or unparsable text counts as 0%.
            val percent = s.toDoubleOrNull() ?: 0.0
            activity.activeDiscountValue = activity.getSubTotal() * (percent / 100.0)
            // toLong truncates: a subtotal of 1999 at 10% stores 199.9 but shows 199.
            etDiscountValue.setText(activity.activeDiscountValue.toLong().toString())
            updateSheetGrandTotal(activity, tvGrandTotalSheet, btnNext)
        }

    }
}
