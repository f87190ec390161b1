/*
 * Shows a modal preview of a receipt before printing. The dialog displays the given text and, if a
 * bitmap is supplied, the logo, and it can only be left through its two controls.
 */
package com.welmerio.monitor_ing.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.button.MaterialButton
import com.welmerio.monitor_ing.R

object ReceiptDialogHelper {

    /**
     * onClose defaults to doing nothing, so callers only need to supply onPrint.
     */
    fun showPreview(
        context: Context,
        receiptText: String,
        logoBitmap: Bitmap?,
        onClose: () -> Unit = {},
        onPrint: () -> Unit
    ) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_preview_receipt)
        // Back presses and outside taps are disabled, so the dialog closes only through the close
        // icon or the print button.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // The transparent window background lets the layout's own background show. The layout
        // spans the screen width and wraps its height.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(
            android.view.ViewGroup.LayoutParams.MATCH_PARENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val tvReceiptPreview = dialog.findViewById<TextView>(R.id.tvReceiptPreview)
        val btnSelectThisDesign = dialog.findViewById<MaterialButton>(R.id.btnSelectThisDesign)
        val btnClosePreview = dialog.findViewById<ImageView>(R.id.btnClosePreview)
        val ivPreviewLogo = dialog.findViewById<ImageView>(R.id.ivPreviewLogo)


        tvReceiptPreview.text = receiptText
        // The button label is replaced at runtime, overriding whatever text the layout defines.
        btnSelectThisDesign.text = "Cetak Sekarang"

        btnClosePreview.setOnClickListener {
            // The dialog is dismissed before the callback runs, so a callback that opens another
            // dialog does not stack on top of this one.
            dialog.dismiss()
            onClose()
        }

        if (logoBitmap != null) {
            ivPreviewLogo.setImageBitmap(logoBitmap)
            ivPreviewLogo.visibility = android.view.View.VISIBLE
        } else {
            // GONE, not INVISIBLE, so the layout takes no space for the logo when there is no
            // bitmap.
            ivPreviewLogo.visibility = android.view.View.GONE
        }

        btnSelectThisDesign.setOnClickListener {
            dialog.dismiss()
            onPrint()
        }

        dialog.show()
    }
}
