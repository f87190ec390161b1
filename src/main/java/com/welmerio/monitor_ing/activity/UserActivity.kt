/*
 * Shows the users fetched from the API in a RecyclerView and lets the signed-in admin create new
 * users from a bottom sheet form. onCreate builds the API service, loads the list and wires the
 * add button; saving posts a UserRequest off the main thread, then switches back to update the
 * form and, on success, reloads the list so the new user appears. Tapping a row opens
 * UserConfigActivity with that user's id. Both network paths depend on apiService being assigned
 * first, since it is lateinit.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.adapter.UserAdapter
import com.welmerio.monitor_ing.databinding.ActivityUserBinding
import com.welmerio.monitor_ing.model.UserRequest
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.SessionManager

class UserActivity : AppCompatActivity() {
    private lateinit var binding: ActivityUserBinding
    private lateinit var apiService: ApiService

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before loadUsersData below; reading the lateinit apiService earlier would throw
        // UninitializedPropertyAccessException.
        apiService = ApiClient.getClient(this).create(ApiService::class.java)
        binding.rvUsers.layoutManager = LinearLayoutManager(this)

        val sessionManager = SessionManager(this)
        // Read once here and captured by the add button's listener, so every UserRequest sent from
        // this screen carries this value as its last field.
        val adminName = sessionManager.getUserName()

        loadUsersData()

        // The shared floating button's label is set in code, so the layout's text is replaced on
        // this screen.
        binding.fabAddProduct.text = "Add User"
        binding.fabAddProduct.setOnClickListener {
            showAddUserBottomSheet(adminName)
        }

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
            finish()
        }
    }

    private fun showAddUserBottomSheet(adminName: String) {
        val bottomSheetDialog = BottomSheetDialog(this)
        // Inflated with no parent because the dialog becomes the container through setContentView
        // on the next line.
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet_user, null)
        bottomSheetDialog.setContentView(view)

        // Views inside bottom sheet
        val etUserId = view.findViewById<TextInputEditText>(R.id.etUserId)
        val etUserName = view.findViewById<TextInputEditText>(R.id.etUserName)
        val etUserPassword = view.findViewById<TextInputEditText>(R.id.etUserPassword)
        val etUserDescription = view.findViewById<TextInputEditText>(R.id.etUserDescription)
        val actvRole = view.findViewById<AutoCompleteTextView>(R.id.actvRole)
        val btnSave = view.findViewById<MaterialButton>(R.id.btnSaveUser)

        // Set Dropdown Options for AutoCompleteTextView
        val roles = arrayOf("kasir", "sales", "gudang", "owner")
        // An AutoCompleteTextView still accepts typed text, so the save check only ensures the
        // role is non-empty, not that it is one of these four values.
        val adapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, roles)
        actvRole.setAdapter(adapter)

        btnSave.setOnClickListener {
            val userId = etUserId.text.toString().trim()
            val userName = etUserName.text.toString().trim()
            val userPassword = etUserPassword.text.toString().trim()
            val userDescription = etUserDescription.text.toString().trim()
            val userRole = actvRole.text.toString().trim()

            // Values are trimmed first, so whitespace-only input counts as empty; the description
            // is the one field allowed to stay blank.
            if (userId.isEmpty() || userName.isEmpty() || userPassword.isEmpty() || userRole.isEmpty()) {
                Toast.makeText(this@UserActivity, "All fields including Role must be filled!", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Disabling the button blocks repeat taps while the request is in flight; both the
            // response and exception paths below restore it.
            btnSave.isEnabled = false
            btnSave.text = "Saving..."

            // The network call runs on the IO dispatcher, so every view change after it is wrapped
            // in withContext(Dispatchers.Main).
            lifecycleScope.launch(Dispatchers.IO) {
                try {
                    val request = UserRequest(userId, userName, userPassword, userDescription, userRole, adminName)
                    val response = apiService.addUser(request)

                    withContext(Dispatchers.Main) {
                        btnSave.isEnabled = true
                        btnSave.text = "Save User"

                        // Success needs both an HTTP 2xx code and a body status of "success"; for
                        // example, a 200 reply whose status is anything else falls to the else
                        // branch, which shows response.message().
                        if (response.isSuccessful && response.body()?.status == "success") {
                            Toast.makeText(this@UserActivity, "User created successfully", Toast.LENGTH_SHORT).show()
                            bottomSheetDialog.dismiss()
                            // Reloading builds a fresh adapter, which is how the new user reaches
                            // the list.
                            loadUsersData()
                        } else {
                            Toast.makeText(this@UserActivity, "Gagal: ${response.message()}", Toast.LENGTH_LONG).show()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        btnSave.isEnabled = true
                        btnSave.text = "Save User"
                        Toast.makeText(this@UserActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }

        bottomSheetDialog.show()
    }

    /**
     * Each successful call replaces the RecyclerView's adapter with a new UserAdapter rather than
     * updating the existing one.
     */
    fun loadUsersData() {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getUsers()
                withContext(Dispatchers.Main) {
                    // On a failed response the current list is left as is, with no message shown.
                    // On an exception the list is also left as is and an error message is shown.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        // A null data field becomes an empty list, so the RecyclerView is cleared
                        // rather than left with old rows.
                        val users = response.body()?.data ?: emptyList()
                        val adapter = UserAdapter(users) { selectedUser ->
                            val intent = Intent(this@UserActivity, UserConfigActivity::class.java)
                            // The next screen receives the user's id under the "USER_ID" key.
                            intent.putExtra("USER_ID", selectedUser.id)
                            startActivity(intent)
                        }
                        binding.rvUsers.adapter = adapter
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@UserActivity, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
