/*
 * Launches ScannerActivity and hands the "SCANNED_SKU" string it returns to onResult. This happens
 * only when the result is RESULT_OK and the string is non-empty.
 */
package com.welmerio.monitor_ing.utils

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.welmerio.monitor_ing.activity.ScannerActivity

class ScannerManager( private val activity: AppCompatActivity, private val onResult: (String) -> Unit ) {
    /**
     * Registration happens at construction, so the manager must be created before the activity
     * reaches STARTED, as registerForActivityResult requires.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val scannedSku = result.data?.getStringExtra("SCANNED_SKU")
            if (!scannedSku.isNullOrEmpty()) onResult(scannedSku)
        }
    }
    /**
     * Each call starts a new scan, and its result arrives later through onResult.
     */
    fun launch() {
        val intent = Intent(activity, ScannerActivity::class.java)
        scanLauncher.launch(intent)
    }
}
