/*
 * Checks that both fields are filled, sends them to the login endpoint on an IO coroutine, and
 * switches to the main thread for every UI change. A successful reply stores the token, the role
 * and the user's default customer, supplier, salesman, division and department in the session
 * store, saving each missing value as an empty string. It then opens MainActivity as the only
 * activity in a new task. A refused login or a thrown exception re-enables the button and shows a
 * snackbar.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.welmerio.monitor_ing.databinding.ActivityLoginBinding
import com.welmerio.monitor_ing.model.LoginRequest
import com.welmerio.monitor_ing.model.LoginResponse
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SessionManager

/**
 * Signs in to the outlet chosen on the setup screen, stores the token and the user's defaults,
 * then opens the main screen.
 */
class LoginActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLoginBinding
    private lateinit var apiService: ApiService
    private lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sessionManager = SessionManager(this)
        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        // Outlet yang dipilih di SetupServerActivity
        binding.tvOutletName.text = sessionManager.getDbName()

        binding.btnLogin.setOnClickListener {
            val user = binding.etUser.text.toString().trim()
            // Both fields are trimmed, so leading or trailing spaces in the password are not sent.
            val pass = binding.etPass.text.toString().trim()

            if (user.isEmpty() || pass.isEmpty()) {
                Snackbar.make(binding.root, "User ID dan Password tidak boleh kosong", Snackbar.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            login(user, pass)
        }
    }

    private fun login(user: String, pass: String) {
        // The button is disabled and the spinner shown while the request runs, so a second tap
        // can't send it again; both outcomes below undo this.
        binding.btnLogin.isEnabled = false
        binding.progressBar2.visibility = View.VISIBLE

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.loginUser(LoginRequest(user, pass))
                // body() is null for an error reply, which leaves data null and leads to the
                // failure branch.
                val data = response.body()?.data

                withContext(Dispatchers.Main) {
                    binding.btnLogin.isEnabled = true
                    binding.progressBar2.visibility = View.GONE

                    // Success needs a 2xx code, the status text success, and a data object.
                    if (response.isSuccessful && response.body()?.status == "success" && data != null) {
                        sessionManager.saveAuthToken(data.token ?: "")
                        val config = data.userDefaultConfig
                        sessionManager.saveFullConfig(
                            userId = data.userId,
                            name = data.username,
                            role = data.role ?: "",
                            customer = config.defaultCustomer ?: "",
                            supplier = config.defaultSupplier ?: "",
                            salesman = config.defaultSalesman ?: "",
                            divisi = config.defaultDivision ?: "",
                            departement = config.defaultDepartement ?: ""
                        )

                        val intent = Intent(this@LoginActivity, MainActivity::class.java)
                        // Back tidak kembali ke halaman login
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    } else {
                        // A refused login may come as a 2xx with a failed status or as an error
                        // code whose body carries the message.
                        val errorMsg = response.body()?.message
                            ?: response.errorBody()?.string()?.let {
                                // The error body is parsed as a LoginResponse. Malformed JSON
                                // yields null through runCatching and falls through to the fixed
                                // message.
                                runCatching { Gson().fromJson(it, LoginResponse::class.java)?.message }.getOrNull()
                            }
                            ?: "Login gagal, periksa User ID dan Password"
                        Snackbar.make(binding.root, errorMsg, Snackbar.LENGTH_LONG).show()
                    }
                }
            } catch (e: Exception) {
                // Any exception from the call or from parsing lands here, and the button is
                // restored on the main thread.
                withContext(Dispatchers.Main) {
                    binding.btnLogin.isEnabled = true
                    binding.progressBar2.visibility = View.GONE
                    Snackbar.make(binding.root, "Error: Tidak dapat menghubungi server", Snackbar.LENGTH_LONG).show()
                    Log.e("LoginActivity", "Network Error: ${e.message}", e)
                }
            }
        }
    }
}
