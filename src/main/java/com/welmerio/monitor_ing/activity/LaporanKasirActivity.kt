/*
 * Shows the cashier report menu. It hides buttons according to the role that SessionManager
 * returns, then attaches one click handler per button, and each handler starts a report activity.
 * Views set to GONE cannot be tapped, so their handlers have no effect.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.welmerio.monitor_ing.databinding.ActivityLaporanKasirBinding
import unnamed.SessionManager

class LaporanKasirActivity : AppCompatActivity() {

    private lateinit var binding: ActivityLaporanKasirBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLaporanKasirBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupUi()
        setupBotton()
    }

    private fun setupBotton() {
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.btnLaporanPembayaran.setOnClickListener {
            startActivity(Intent(this, PaymentReportActivity::class.java))
            setContentView(binding.root)

        }
        binding.btnRangkumanPenjualan.setOnClickListener {
            startActivity(Intent(this, SalesHistoryActivity::class.java))
            setContentView(binding.root)

        }
        binding.btnRangkumanOrder.setOnClickListener {
            startActivity(Intent(this, SalesOrderReportActivity::class.java))
        }
    }

    fun setupUi(){
        val sesi = SessionManager(this)
        val role = sesi.getUserRole()

        // The comparison is exact and case-sensitive. For example, "Admin" falls into else and
        // loses the payment and sales buttons.
        when(role){
            "admin" -> return
            "owner" -> return
            "kasir" -> {
                binding.btnRangkumanOrder.visibility = View.GONE
            }
            else -> {
                // Any unmatched role keeps only the order summary button.
                binding.btnRangkumanPenjualan.visibility = View.GONE
                binding.btnLaporanPembayaran.visibility = View.GONE
            }
        }

    }

}
