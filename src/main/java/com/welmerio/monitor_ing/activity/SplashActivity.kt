/*
 * Applies the stored dark or light mode and fades in the logo. After two seconds it routes from
 * the saved session: to SetupServerActivity when the db name or access key is missing, to
 * MainActivity when an auth token is stored, and to LoginActivity otherwise.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.welmerio.monitor_ing.databinding.ActivitySplashBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.SessionManager

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        // Terapkan mode gelap/terang sebelum layout dibuat
        val session = SessionManager(this)
        // The night mode is set before super.onCreate so the first inflated layout already uses
        // the right theme.
        if (session.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Animasi fade-in sederhana untuk logo
        val fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in)
        binding.ivLogo.startAnimation(fadeIn)

        // These values are read once, before the delay. Anything the session changes during the
        // two seconds is not seen.
        val dbName = session.getDbName()
        val accessKey = session.getDbAccessKey()
        val getToken = session.getAuthToken()
        // A null token becomes "", so a single isNotEmpty check covers both null and empty.
        val userToken = if (getToken != null) {
            getToken
        } else {
            ""
        }

        // lifecycleScope cancels this coroutine if the activity is destroyed during the delay, so
        // no navigation happens then.
        lifecycleScope.launch {

            // Tunda 2000ms sebelum navigasi
            delay(2000)

            // The server setup check runs before the login check. For example, a stored token with
            // an empty access key still leads to SetupServerActivity.
            val intent = if (dbName.isNullOrEmpty() || accessKey.isNullOrEmpty()) {
                // JIKA BELUM SETUP: Buka SetupServerActivity
                Intent(this@SplashActivity, com.welmerio.monitor_ing.activity.SetupServerActivity::class.java)
            } else {
                // JIKA SUDAH SETUP, CEK STATUS LOGIN
                if (userToken.isNotEmpty()) {
                    // JIKA SUDAH LOGIN: Langsung ke MainActivity
                    Intent(this@SplashActivity, com.welmerio.monitor_ing.activity.MainActivity::class.java)
                } else {
                    // JIKA BELUM LOGIN: Buka LoginActivity
                    Intent(this@SplashActivity, com.welmerio.monitor_ing.activity.LoginActivity::class.java)
                }
            }

            // Clearing the task means Back from the next screen does not return to the splash.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }
}
