/*
 * Shows the bottom navigation menu for the role saved in the session store: admin, owner, or the
 * user menu for any other value. Each tab selection creates a new fragment that replaces the
 * container's content, and the first creation selects the dashboard. Edge-to-edge drawing is
 * paired with root padding equal to the system bar insets.
 */
package com.welmerio.monitor_ing.activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.databinding.ActivityMainBinding
import com.welmerio.monitor_ing.fragment.DashboardFragment
import com.welmerio.monitor_ing.fragment.MenuFragment
import com.welmerio.monitor_ing.fragment.ProductFragment
import com.welmerio.monitor_ing.fragment.ProfileFragment
import com.welmerio.monitor_ing.fragment.SettingKasirFragment
import unnamed.SessionManager

/**
 * Hosts the tab fragments under a bottom navigation whose menu depends on the stored role.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Padding the root by the system bars keeps the content clear of them, and the insets are
        // returned unchanged.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        val menuRes = when (SessionManager(this).getUserRole()) {
            "admin" -> R.menu.menu_admin
            "owner" -> R.menu.menu_owner
            else -> R.menu.menu_user
        }
        // The menu is inflated before the listener and the initial selection that rely on its item
        // ids.
        binding.bottomNavigation.inflateMenu(menuRes)

        binding.bottomNavigation.setOnItemSelectedListener { item ->
            val fragment = when (item.itemId) {
                R.id.nav_dashboard -> DashboardFragment()
                R.id.nav_menu -> MenuFragment()
                R.id.nav_produk -> ProductFragment()
                R.id.nav_setting -> SettingKasirFragment()
                R.id.nav_akun -> ProfileFragment()
                else -> return@setOnItemSelectedListener false
            }
            // No back stack: each tab replaces the previous one.
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
            // Returning true marks the item as selected; an id not listed above returns false and
            // leaves the selection unchanged.
            true
        }

        if (savedInstanceState == null) {
            // This runs only on first creation, because after a recreation the restored fragment
            // stays in place. Setting the selected item runs the listener, which loads the
            // dashboard.
            binding.bottomNavigation.selectedItemId = R.id.nav_dashboard
        }
    }
}
