/*
 * Lets the user view and save boolean configuration values for one user, grouped by section.
 * onCreate reads the user id, builds the API service, wires the list adapter and fetches the
 * section names into a dropdown. Picking a section loads that user's items into lstConfigItem and
 * the adapter. Adapter edits replace and flag items there, and save sends only flagged items.
 * isDataChanged routes back and toolbar navigation through a dialog to save, discard or stay.
 */
package com.welmerio.monitor_ing.activity

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmerio.monitor_ing.adapter.UserConfigAdapter
import com.welmerio.monitor_ing.databinding.ActivityUserConfigBinding
import com.welmerio.monitor_ing.model.BulkConfigRequest
import com.welmerio.monitor_ing.model.ConfigItem
import com.welmerio.monitor_ing.model.UserConfigData
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserConfigActivity : AppCompatActivity() {

    private lateinit var userConfigBinding: ActivityUserConfigBinding
    private var lstuserSelected: String = ""
    private lateinit var apiService: ApiService
    private lateinit var configAdapter: UserConfigAdapter
    /**
     * Holds the edits: replaced wholesale on each section load, and updated item by item by the
     * adapter callback.
     */
    private var lstConfigItem: MutableList<UserConfigData> =  mutableListOf()
    private var selectedSection: String = ""
    /**
     * Set by any adapter edit, and cleared only by a section load or a successful save.
     */
    private var isDataChanged = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userConfigBinding = ActivityUserConfigBinding.inflate(layoutInflater)
        setContentView(userConfigBinding.root)
        // A missing extra becomes the literal text "null" through toString, and that text is used
        // as the user id in every request.
        val getUserID = intent.getStringExtra("USER_ID").toString()
        lstuserSelected = getUserID

        apiService = ApiClient.getClient(this).create(ApiService::class.java)

        setupUI()
        loadSection()
        userConfigBinding.btnSave.setOnClickListener {
            // Only items flagged by the adapter callback are sent. Flags survive a failed save, so
            // a retry resends them.
            val changedItems = lstConfigItem.filter { it.isChanged }

            if (changedItems.isNotEmpty()) {
                sendChangesToServer(changedItems)
            } else {
                Toast.makeText(this, "Tidak ada perubahan untuk disimpan", Toast.LENGTH_SHORT).show()
            }
        }
        // The system back action follows the same rule as the toolbar arrow, so neither leaves
        // silently with edits pending.
        onBackPressedDispatcher.addCallback(this) {
            if (isDataChanged) {
                showUnsavedChangesDialog()
            } else {
                finish()
            }
        }
        // Clearing the key listener stops typing into the field, so a section can only come from
        // the dropdown list.
        userConfigBinding.actvSection.keyListener = null
    }

    private fun setupUI() {
        userConfigBinding.toolbar.setNavigationOnClickListener {
            if (isDataChanged) {
                showUnsavedChangesDialog()
            } else {
                finish()
            }
        }
        // Setup RecyclerView
        userConfigBinding.rvConfig.layoutManager = LinearLayoutManager(this)
        // Looks the edited item up by id. For example, an item with id 5 at index 2 is replaced
        // there and flagged. If no id matches, nothing is stored, but isDataChanged still becomes
        // true.
        configAdapter = UserConfigAdapter(mutableListOf()) { updatedItem ->
            isDataChanged = true
            val index = lstConfigItem.indexOfFirst { it.id == updatedItem.id }
            if (index != -1) {
                lstConfigItem[index] = updatedItem
                // The flag is set on the stored object after replacement, so it holds whatever
                // flag the adapter passed.
                lstConfigItem[index].isChanged = true
            }
        }
        userConfigBinding.rvConfig.adapter = configAdapter
    }

    private fun loadSection() {
        lifecycleScope.launch {
            try {
                val response = apiService.getConfigRules()
                if (response.isSuccessful) {
                    // A null body or null data yields an empty dropdown instead of an error.
                    val data = response.body()?.data ?: emptyList()
                    val adapter = ArrayAdapter(this@UserConfigActivity, android.R.layout.simple_list_item_1, data)
                    userConfigBinding.actvSection.setAdapter(adapter)
                    userConfigBinding.actvSection.setOnItemClickListener { parent, _, position, _ ->
                        selectedSection = parent.getItemAtPosition(position) as String
                        loadUserConfig(selectedSection)
                    }
                } else {
                    Toast.makeText(this@UserConfigActivity, "Gagal memuat daftar section", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@UserConfigActivity, "Error koneksi: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun loadUserConfig(sectionName: String) {
        userConfigBinding.loading.visibility = View.VISIBLE
        lifecycleScope.launch {
            try {
                val response = apiService.getUserConfig(lstuserSelected, sectionName)
                // Needs both an HTTP success and a body status of "success". Otherwise the list
                // and adapter stay as they were and no message is shown.
                if (response.isSuccessful && response.body()?.status == "success") {
                    val data = response.body()?.data ?: emptyList()
                    // Loading another section drops the previous section's unsaved flags along
                    // with its items.
                    lstConfigItem = data.toMutableList()
                    isDataChanged = false
                    // Update UI di Main Thread
                    withContext(Dispatchers.Main) {
                        configAdapter.updateData(lstConfigItem)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }finally {
                // lifecycleScope runs on the main dispatcher by default, so the view can be
                // touched directly. Finally hides the spinner on every outcome.
                userConfigBinding.loading.visibility = View.GONE
            }
        }
    }

    private fun sendChangesToServer(changedItems: List<UserConfigData>) {
        userConfigBinding.loading.visibility = View.VISIBLE
        // Runs on IO, so each UI access below is wrapped in withContext(Dispatchers.Main).
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                // True maps to "True", while false or null both map to "False".
                val listConfig = changedItems.map {
                    ConfigItem(
                        id = it.id,
                        value = if (it.configvalues == true) "True" else "False"
                    )
                }
                val requestBody = BulkConfigRequest(
                    userid = lstuserSelected,
                    list = listConfig
                )
                val response = apiService.updateConfig(requestBody)

                if (response.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@UserConfigActivity,
                            "Berhasil memperbarui hak akses",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Resets the flags on every item of the current list, not only the items
                        // that were sent.
                        isDataChanged = false
                        // Reset flag isChanged di lokal setelah sukses upload
                        lstConfigItem.forEach { it.isChanged = false }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            this@UserConfigActivity,
                            "Gagal menyimpan perubahan",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    Toast.makeText(
                        this@UserConfigActivity,
                        "Error koneksi: ${e.message}",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } finally {
                withContext(Dispatchers.Main) {
                    // Hides the spinner after success, failure or exception alike.
                    userConfigBinding.loading.visibility = View.GONE
                }
            }
        }
    }

    // Dialog saat ada perubahan belum disimpan
    private fun showUnsavedChangesDialog() {
        AlertDialog.Builder(this)
            .setTitle("Perubahan Belum Disimpan")
            .setMessage("Ada perubahan yang belum disimpan. Simpan sekarang?")
            .setPositiveButton("Simpan") { _, _ ->
                val changed = lstConfigItem.filter { it.isChanged }
                // Saving from the dialog does not close the screen. If no item carries a flag, an
                // empty list is sent.
                sendChangesToServer(changed)
            }
            .setNegativeButton("Abaikan") { _, _ ->
                finish()
            }
            .setNeutralButton("Batal", null)
            .show()
    }
}
