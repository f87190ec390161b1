/*
 * Refreshes the activity's payment-method list from a server response and rebuilds the dropdown,
 * or shows a failure toast.
 */
package com.welmerio.monitor_ing.activity

import android.widget.Toast
import retrofit2.Response
import unnamed.PaymentTypeResponse

fun PaymentActivity.handlePaymentMethodsResponse(response: Response<PaymentTypeResponse>) {
    if (response.isSuccessful && response.body()?.status == "success") {
        paymentMethodsList.clear()
        // Null data leaves the list empty before the dropdown is rebuilt.
        paymentMethodsList.addAll(response.body()?.data?.toMutableList() ?: mutableListOf())
        setupDropdown()
    } else {
        Toast.makeText(this, "Gagal memuat metode pembayaran", Toast.LENGTH_SHORT).show()
    }
}
