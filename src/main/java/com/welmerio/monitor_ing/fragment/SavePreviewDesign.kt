/*
 * Stores the chosen receipt design's id, confirms the choice with a toast, then dismisses the
 * dialog and the bottom sheet. The save is awaited first, so if saveIntSetting throws, neither the
 * toast nor the dismissals happen.
 */
package com.welmerio.monitor_ing.fragment

import android.app.Dialog
import android.widget.Toast

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welmerio.monitor_ing.adapter.ReceiptDesign
import com.welmerio.monitor_ing.utils.KasirSettingsManager

suspend fun savePreviewDesign(
    fragment: SettingKasirFragment,
    design: ReceiptDesign,
    dialog: Dialog,
    bottomSheetDialog: BottomSheetDialog
) {

    // simpan ID desain terpilih
    fragment.settingsManager.saveIntSetting(
        KasirSettingsManager.SELECTED_DESIGN_ID,
        design.id
    )

    // requireContext throws if the fragment has been detached by the time the save returns.
    Toast.makeText(fragment.requireContext(), "${design.title} dipilih!", Toast.LENGTH_SHORT)
        .show()

    dialog.dismiss()
    bottomSheetDialog.dismiss()
}
