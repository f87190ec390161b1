/*
 * Shows the signed-in user's name, role, database and packet name from the session, plus the base
 * URL of the Retrofit client, and wires up the account actions. The session manager and API
 * service are created in onViewCreated and used by the listeners set there. The dark-mode switch
 * stores and applies the night mode, the security button opens a password dialog whose request
 * runs in the view's lifecycle scope, and both help buttons open one support sheet. Sign-out
 * clears the session and restarts at login in a new task.
 */
package com.welmerio.monitor_ing.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.welmerio.monitor_ing.activity.LoginActivity
import com.welmerio.monitor_ing.databinding.DialogChangePasswordBinding
import com.welmerio.monitor_ing.databinding.FragmentProfileBinding
import com.welmerio.monitor_ing.databinding.LayoutBottomSheetSupportBinding
import com.welmerio.monitor_ing.model.ChangePasswordRequest
import com.welmerio.monitor_ing.model.ChangePasswordResponse
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import kotlinx.coroutines.launch
import unnamed.SessionManager

/**
 * Akun tab: who is signed in and where, dark mode, password change, support contacts and sign-out.
 */
class ProfileFragment : Fragment() {

    /**
     * Nulled in onDestroyView, since the fragment can outlive its view.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var sessionManager: SessionManager
    private lateinit var apiService: ApiService

    companion object {
        // Kontak dukungan (isi sesuai layanan pelanggan)
        const val SUPPORT_PHONE = "+6200000000000"
        const val SUPPORT_EMAIL = "support@example.com"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = SessionManager(requireContext())
        // One client serves both the API service and the URL shown below, so the screen shows the
        // address the calls go to.
        val retrofit = ApiClient.getClient(requireContext())
        apiService = retrofit.create(ApiService::class.java)

        binding.tvProfileName.text = sessionManager.getUserName()
        binding.tvProfileRole.text = sessionManager.getUserRole()
        binding.tenantName.text = sessionManager.getDbName()
        binding.tvStoreInfo.text = sessionManager.getPacketName()
        binding.tvBaseUrl.text = retrofit.baseUrl().toString()

        val isDark = sessionManager.isDarkMode()
        // Set before the listener is attached, so showing the stored state neither saves it again
        // nor changes the night mode.
        binding.switchDarkMode.isChecked = isDark
        binding.tvDarkModeStatus.text = if (isDark) "Mode Gelap" else "Mode Terang"
        binding.switchDarkMode.setOnCheckedChangeListener { _, isChecked ->
            sessionManager.saveDarkMode(isChecked)
            binding.tvDarkModeStatus.text = if (isChecked) "Mode Gelap" else "Mode Terang"
            // Applies to the whole app; AppCompat recreates running activities whose mode changes.
            AppCompatDelegate.setDefaultNightMode(
                if (isChecked) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }

        binding.btnSecurity.setOnClickListener { showChangePasswordDialog() }
        binding.btnHelpCenter.setOnClickListener { showSupportBottomSheet() }
        binding.btnContactUs.setOnClickListener { showSupportBottomSheet() }

        binding.btnSignOut.setOnClickListener {
            // Server config is kept, so the next start goes straight to login.
            sessionManager.clearSession()
            val intent = Intent(requireContext(), LoginActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes every activity in the task, the host included, so
            // back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    private fun showChangePasswordDialog() {
        val dialogBinding = DialogChangePasswordBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogBinding.root)
            .create()

        dialogBinding.btnSubmitPassword.setOnClickListener {
            val oldPass = dialogBinding.etOldPassword.text.toString().trim()
            val newPass = dialogBinding.etNewPassword.text.toString().trim()
            val confirmPass = dialogBinding.etConfirmPassword.text.toString().trim()

            // All three errors are reassigned on each tap, so a field fixed since the last tap
            // loses its message. Input is trimmed, so spaces alone count as empty. Example: old
            // empty, new "abc", confirm "abd" marks old and confirm and returns before any
            // request.
            dialogBinding.tilOldPassword.error = if (oldPass.isEmpty()) "Password lama wajib diisi" else null
            dialogBinding.tilNewPassword.error = if (newPass.isEmpty()) "Password baru wajib diisi" else null
            // The confirmation is only compared: with new and confirm both empty, just the
            // new-password error shows.
            dialogBinding.tilConfirmPassword.error =
                if (confirmPass != newPass) "Konfirmasi password tidak sama" else null
            if (oldPass.isEmpty() || newPass.isEmpty() || confirmPass != newPass) return@setOnClickListener

            // Blocks a second send while the request runs; re-enabled below after success, refusal
            // or exception alike.
            dialogBinding.btnSubmitPassword.isEnabled = false
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    val response = apiService.updatePassword(ChangePasswordRequest(oldPass, newPass, confirmPass))
                    // Needs both an HTTP 2xx and a body status of "success"; a 2xx with any other
                    // status goes to the error branch.
                    if (response.isSuccessful && response.body()?.status == "success") {
                        Toast.makeText(requireContext(), response.body()?.message ?: "Password berhasil diubah", Toast.LENGTH_SHORT).show()
                        dialog.dismiss()
                    } else {
                        // Tries the body's message, then the error body parsed as the same JSON
                        // shape, then a fixed text; runCatching makes an unparseable error body
                        // fall through to the fixed text.
                        val errorMsg = response.body()?.message
                            ?: response.errorBody()?.string()?.let {
                                runCatching { Gson().fromJson(it, ChangePasswordResponse::class.java)?.message }.getOrNull()
                            }
                            ?: "Gagal mengubah password"
                        Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(requireContext(), "Error: Tidak dapat menghubungi server", Toast.LENGTH_LONG).show()
                }
                dialogBinding.btnSubmitPassword.isEnabled = true
            }
        }

        dialog.show()
    }

    private fun showSupportBottomSheet() {
        val sheet = BottomSheetDialog(requireContext())
        val sheetBinding = LayoutBottomSheetSupportBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)

        sheetBinding.btnSupportCall.setOnClickListener {
            // ACTION_DIAL only fills in the dialer and needs no call permission.
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$SUPPORT_PHONE")))
        }
        sheetBinding.btnSupportEmail.setOnClickListener {
            startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL")))
        }
        sheetBinding.btnSupportWa.setOnClickListener {
            // The wa.me link takes the number as digits only, so the leading plus is dropped.
            val number = SUPPORT_PHONE.removePrefix("+")
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$number")))
        }

        sheet.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
