package com.welmerio.monitor_ing

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The app's start on this machine (README, "Start"; not a test, and not in the plain `mvn -B test` run): starts the
 * backend replacement, points the app at it through `api.base.url`, launches the manifest's launcher activity under
 * Robolectric, runs the main looper until the splash has moved on, then prints the activity that shows and writes a
 * PNG of its screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test
    fun start() {
        val server = BackendServer.start(0)
        System.setProperty("api.base.url", server.baseUrl())
        println("Backend: ${server.baseUrl()}")
        val app = RuntimeEnvironment.getApplication()
        // The device's id, which a phone has and the setup screen sends.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launch(launch.component!!.className, launch)
        var next = shadowOf(splash).nextStartedActivity
        for (i in 1..100) {
            if (next != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            next = shadowOf(splash).nextStartedActivity
        }
        val shown = launch(next!!.component!!.className, next)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        println("Showing: ${shown.javaClass.name}")

        val root = shown.window.decorView
        val screen = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screen))
        val png = File("target/start-screen.png").absoluteFile
        png.outputStream().use { screen.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen: $png")
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun launch(name: String, intent: android.content.Intent): Activity =
        Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
}
