/*
 * Acts as a menu for warehouse reports. Each button starts one report activity with a plain Intent
 * that carries no extras, and the toolbar's navigation icon closes this screen. The binding is the
 * only state it holds. Because this activity is not finished when a report opens, going back from
 * a report returns to this menu.
 */
package com.welmerio.monitor_ing.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.welmerio.monitor_ing.databinding.ActivityDashboardReportBinding

class LaporanGudangActivity : AppCompatActivity() {
    private lateinit var binding : ActivityDashboardReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardReportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // No extras are passed, so each report screen opens with its own default filters and data.
        binding.btnStockBalance.setOnClickListener {
            startActivity(Intent(this, StockReportActivity::class.java))
        }
        // Klik Tombol-tombol
        binding.btnInOutReport.setOnClickListener {
            startActivity(Intent(this, InOutHistoryActivity::class.java))
        }

        binding.btnOpnameReport.setOnClickListener {
            startActivity(Intent(this, AdjustmentStockHistoryActivity::class.java))
        }

        binding.btnMovingReport.setOnClickListener {
            startActivity(Intent(this, MovingHistoryActivity::class.java))
        }

        binding.btnHistoryReport.setOnClickListener {
            startActivity(Intent(this, StockHistoryActivity::class.java))        }
    }
}
