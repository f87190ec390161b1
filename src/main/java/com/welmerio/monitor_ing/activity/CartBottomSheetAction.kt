/*
 * Reacts to edits of the discount amount field: it stores the parsed amount on the activity, shows
 * it as a percentage of the subtotal, then refreshes the sheet's grand total and next button.
 */
package com.welmerio.monitor_ing.activity

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import java.util.Locale

internal class CartBottomSheetAction(private val etDiscountValue: EditText, private val activity: SalesActivity, private val etDiscountPercent: EditText, private val tvGrandTotalSheet: TextView, private val btnNext: MaterialButton) {

    suspend operator fun invoke(s: String) {
        // Edits count only while this field has focus, so text set into it at other times is
        // ignored.
        if (etDiscountValue.isFocused) {
            // Strip the currency prefix and separators before parsing the amount
            val cleanString = s.replace("[Rp,.]".toRegex(), "")
            activity.activeDiscountValue = cleanString.toDoubleOrNull() ?: 0.0
            if (activity.getSubTotal() > 0) {
                // For example, 1500 off a subtotal of 10000 shows 15.00 in the percent field.
                val percentage = (activity.activeDiscountValue / activity.getSubTotal()) * 100
                etDiscountPercent.setText(String.format(Locale.US, "%.2f", percentage))
            }
            activity.updateSheetGrandTotal(activity, tvGrandTotalSheet, btnNext)
        }
    }
}
