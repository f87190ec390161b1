/*
 * Checks a username and password against the server and lets the user pick one of the database
 * options the server returns. The credentials and the device's ANDROID_ID go to
 * ApiService.checkServer on an IO coroutine, and the result is handled back on the main thread. On
 * a "success" reply with a non-empty list, a dialog the user cannot cancel lists the options. The
 * chosen option is saved through SessionManager before LoginActivity starts in a cleared task. The
 * connect button is disabled while a request is in flight and re-enabled on every outcome.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.welmerio.monitor_ing.databinding.ActivitySetupServerBinding
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DatabaseOption
import unnamed.SessionManager
import unnamed.ServerCheckRequest

class SetupServerActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySetupServerBinding
    /**
     * Created once in onCreate, before the click listener is attached, so it is always initialized
     * when a tap arrives.
     */
    private lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetupServerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        binding.btnConnect.setOnClickListener {
            val user = binding.etUsername.text.toString().trim()
            val pass = binding.etPassword.text.toString().trim()

            // Both fields are trimmed first, so input made only of spaces counts as empty and no
            // request is sent.
            if (user.isEmpty() || pass.isEmpty()) {
                Snackbar.make(binding.root, "Username dan Password tidak boleh kosong", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Ambil ID perangkat (ANDROID_ID)
            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

            // Disabling the button stops repeated taps from starting parallel checks. Both the
            // response branch and the catch branch restore it.
            binding.btnConnect.isEnabled = false
            binding.btnConnect.text = "Memeriksa Kredensial..."

            // Eksekusi aktivitas jaringan di background menggunakan Coroutines (lifecycleScope)
            lifecycleScope.launch(Dispatchers.IO) {
                // The catch below receives any exception from checkServer and also any exception
                // thrown inside the main-thread block.
                try {
                    val response = apiService.checkServer(
                        ServerCheckRequest(user, pass, deviceId)
                    )

                    // Kembali ke Main Thread untuk update UI / Dialog
                    withContext(Dispatchers.Main) {
                        binding.btnConnect.isEnabled = true
                        binding.btnConnect.text = "Hubungkan"

                        // Both conditions must hold: an HTTP success, and a body whose status is
                        // exactly "success". A successful reply with a null body or any other
                        // status goes to the error branch.
                        if (response.isSuccessful && response.body()?.status == "success") {
                            // Tembak API berhasil, masukkan data berdasarkan list database
                            val databases = response.body()?.data?.databases
                            // A null list and an empty list both show the toast and leave the user
                            // on this screen to try again.
                            if (!databases.isNullOrEmpty()) {
                                showDatabaseSelection(databases)
                            } else {
                                Toast.makeText(
                                    this@SetupServerActivity,
                                    "Tidak ada outlet tersedia untuk pengguna ini",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            // Status gagal / Kredensial Salah
                            val errorMsg = response.body()?.message ?: "Gagal terhubung atau kredensial salah"
                            // The body's message is shown when there is one. If the body or its
                            // message is null, the fixed fallback text is shown instead.
                            Snackbar.make(binding.root, errorMsg, Snackbar.LENGTH_LONG).show()
                            Log.e("SetupServerActivity", "API Error: $errorMsg")
                        }
                    }
                } catch (e: Exception) {
                    // The views are touched here, so the error UI has to run on the main thread
                    // just like the success path.
                    withContext(Dispatchers.Main) {
                        binding.btnConnect.isEnabled = true
                        binding.btnConnect.text = "Hubungkan"
                        val errMsg = "Error: Tidak dapat menghubungi server"
                        Snackbar.make(binding.root, errMsg, Snackbar.LENGTH_LONG).show()
                        Log.e("SetupServerActivity", "Network Error: ${e.message}", e)
                    }
                }
            }
        }
    }

    /**
     * Tampilkan dialog popup pilihan database
     */
    private fun showDatabaseSelection(dbList: List<DatabaseOption>) {
        // Konversi field response data.databases menjadi string display (Nama Outlet)
        val displayItems = dbList.map { it.description }.toTypedArray()

        // Each dialog item's index matches its position in dbList, so the click handler maps a tap
        // straight back to its DatabaseOption.
        MaterialAlertDialogBuilder(this)
            .setTitle("Pilih Outlet")
            .setItems(displayItems) { _, index ->
                val selectedDb = dbList[index]
                // Saving happens before navigation. SplashActivity later checks that the stored db
                // name and access key are non-empty before it skips this screen.
                saveConfiguration(selectedDb)

                Toast.makeText(
                    this,
                    "Akses diberikan: ${selectedDb.description}",
                    Toast.LENGTH_SHORT
                ).show()

                // Pindah ke halaman Login
                val intent = Intent(this, LoginActivity::class.java)
                // Membersihkan back stack agar tidak bisa kembali lagi ke SetupServerActivity saat tekan tombol Back
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                // Together with the clear-task flags, this removes this activity, so Back from
                // LoginActivity does not return here.
                finish()
            }
            .setCancelable(false) // User wajib memilih salah satu outlet
            .show()
    }

    /**
     * Simpan data db_name, access_key, dan package_type ke SessionManager
     */
    private fun saveConfiguration(selectedDb: DatabaseOption) {
        // A new SessionManager is created for each save. The stored values come directly from the
        // selected option's fields.
        val sessionManager = SessionManager(this)
        sessionManager.saveServerConfig(
            dbAccessKey = selectedDb.access_key,
            dbName = selectedDb.db_name,
            packetName = selectedDb.package_type
        )
    }
}
