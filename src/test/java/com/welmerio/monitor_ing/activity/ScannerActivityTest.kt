/*
 * Robolectric tests of ScannerActivity's camera flow against the test backend. frameOf builds a
 * synthetic preview frame holding a Code128 barcode, which is pushed through the shadow camera's
 * preview callback. The first test follows the SKU from the scanner's result back into
 * InstantStockActivity's search. The others check that a frame without a code keeps scanning, that
 * back cancels and frees the camera, and that a denied permission closes the screen without
 * opening one.
 */
package com.welmerio.monitor_ing.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ScannerActivityTest {

    /** An NV21 frame of the camera's preview size whose picture, turned upright, is a Code128 barcode of [code]. */
    private fun frameOf(code: String, w: Int, h: Int): ByteArray {
        // NV21 is a full-size luminance plane followed by interleaved chroma at quarter
        // resolution, hence w*h*3/2 bytes. 0x80 is neutral chroma, and only the luminance plane is
        // overwritten below. Example: 640x480 gives 460800 bytes.
        val frame = ByteArray(w * h * 3 / 2) { 0x80.toByte() }
        // The phone is held upright, so the bars run along the frame's width and the code along its height.
        val bars = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, h, w / 2)
        for (y in 0 until h) for (x in 0 until w) {
            // Only the middle half of each row, x from w/4 up to 3w/4, carries bars, black as 0
            // and white as 0xFF; the margins stay white.
            frame[y * w + x] = if (x in w / 4 until w * 3 / 4 && bars[y, x - w / 4]) 0 else 0xFF.toByte()
        }
        return frame
    }

    private fun grantCamera() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)

    @Test
    fun frameWithBarcodeGivesItsSkuWhichInstantStockSearches() {
        val app = RuntimeEnvironment.getApplication()
        TestSupport.login(app, "admin")
        grantCamera()
        val stock = Robolectric.buildActivity(InstantStockActivity::class.java).setup().get()
        val rv = stock.findViewById<RecyclerView>(R.id.rvProducts)
        // Waiting for more than one item lets the later count of 1 show that the scan narrowed the
        // list.
        TestSupport.waitUntil("first page") { (rv.adapter?.itemCount ?: 0) > 1 }

        stock.findViewById<View>(R.id.btnScanBarcode).performClick()
        val request = shadowOf(stock).nextStartedActivityForResult.intent
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, request).setup().get()
        val camera = scanner.camera!!
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(frameOf("BRG003", size.width, size.height))
        assertTrue(scanner.isFinishing)
        assertTrue(shadowOf(camera).isReleased)
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("BRG003", shadowOf(scanner).resultIntent.getStringExtra("SCANNED_SKU"))
        // The scanner's result is handed back by hand to the stock activity through its shadow.
        shadowOf(stock).receiveResult(request, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

        TestSupport.waitUntil("search result") { rv.adapter?.itemCount == 1 }
        assertEquals("BRG003", stock.findViewById<TextView>(R.id.etSearchProduct).text.toString())
        TestSupport.waitUntil("row") { rv.findViewHolderForAdapterPosition(0) != null }
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("BRG003", row.findViewById<TextView>(R.id.tvProductSku).text.toString())
        assertEquals("Kopi Susu Sachet", row.findViewById<TextView>(R.id.tvProductName).text.toString())
    }

    @Test
    fun blankFrameKeepsScanningAndBackCancelsAndReleasesTheCamera() {
        grantCamera()
        val controller = Robolectric.buildActivity(ScannerActivity::class.java).setup()
        val activity = controller.get()
        val camera = activity.camera!!
        val size = camera.parameters.previewSize

        // An all-zero frame holds no barcode.
        shadowOf(camera).invokePreviewCallback(ByteArray(size.width * size.height * 3 / 2))
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        // The release checks come after pause, so they hold once the activity has paused.
        controller.pause()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(shadowOf(camera).isReleased)
        assertNull(activity.camera)
    }

    @Test
    fun deniedPermissionOpensNoCameraAndCloses() {
        val activity = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())

        // -1 is PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1))

        assertNull(activity.camera)
        assertTrue(activity.isFinishing)
        assertEquals("Izin kamera diperlukan untuk scan barcode", ShadowToast.getTextOfLatestToast())
    }
}
