/*
 * Builds a home menu that depends on the user's role. After the view is created, it reads the role
 * from SessionManager and inflates one of four ViewStub layouts, then wires taps on that layout to
 * start activities. The owner, gudang and kasir layouts are fixed views with click listeners; the
 * admin layout is a three-column RecyclerView grid fed a list of headers and menu entries whose id
 * strings map to activities. All bindings are cleared in onDestroyView, so a recreated view
 * inflates its stub again from scratch.
 */
package com.welmerio.monitor_ing.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.activity.CustomerActivity
import com.welmerio.monitor_ing.activity.InitialInventoryActivity
import com.welmerio.monitor_ing.activity.LaporanGudangActivity
import com.welmerio.monitor_ing.activity.LaporanKasirActivity
import com.welmerio.monitor_ing.activity.PaymentReportActivity
import com.welmerio.monitor_ing.activity.ReturnListActivity
import com.welmerio.monitor_ing.activity.SalesActivity
import com.welmerio.monitor_ing.activity.SalesHistoryActivity
import com.welmerio.monitor_ing.activity.SalesOrderActivity
import com.welmerio.monitor_ing.activity.SalesOrderReportActivity
import com.welmerio.monitor_ing.activity.StockAdjustmentActivity
import com.welmerio.monitor_ing.activity.StockMovingActivity
import com.welmerio.monitor_ing.activity.UserActivity
import com.welmerio.monitor_ing.adapter.DashboardMenuAdapter
import com.welmerio.monitor_ing.databinding.FragmentMenuBinding
import com.welmerio.monitor_ing.databinding.LayoutMenuAdminBinding
import com.welmerio.monitor_ing.databinding.LayoutMenuGudangBinding
import com.welmerio.monitor_ing.databinding.LayoutMenuKasirBinding
import com.welmerio.monitor_ing.databinding.LayoutMenuOwnerBinding
import com.welmerio.monitor_ing.model.DashboardItem
import unnamed.SessionManager

/**
 * Holds no state beyond the view bindings; the role is read fresh each time a view is created, so
 * a role change shows up the next time the view is rebuilt.
 */
class MenuFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException through the !! in the getter.
     */
    private var _binding: FragmentMenuBinding? = null
    private val binding get() = _binding!!

    // Layout bindings maintained for custom role interactions
    private var bindingGudang: LayoutMenuGudangBinding? = null
    /**
     * Each stays null until its stub is inflated, and in one view lifetime only the binding
     * matching the role is set, so the setup methods use ?.apply and do nothing when theirs is
     * null.
     */
    private var bindingOwner: LayoutMenuOwnerBinding? = null
    private var bindingKasir: LayoutMenuKasirBinding? = null
    private var bindingAdmin: LayoutMenuAdminBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        _binding = FragmentMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new SessionManager is built from the fragment's context on every view creation rather
        // than kept as a field.
        val sessionManager = SessionManager(requireContext())
        val role = sessionManager.getUserRole()

        // Lazy inflate the correct view once based on role
        setupUIByRole(role)
    }

    private fun setupUIByRole(role: String) {
        // Matching is on exact, case-sensitive strings; for example "Owner" or an empty role
        // matches none of the first three branches and gets the kasir layout.
        when (role) {
            "owner" -> {
                // A ViewStub can be inflated only once, since it removes itself from the
                // hierarchy, so the null check keeps a second call in the same view from inflating
                // again; bind wraps the inflated root in its generated binding.
                if (bindingOwner == null) bindingOwner = binding.stubOwner.inflate().let { LayoutMenuOwnerBinding.bind(it) }
                setupOwnerInteractions()
            }
            "gudang" -> {
                if (bindingGudang == null) bindingGudang = binding.stubGudang.inflate().let { LayoutMenuGudangBinding.bind(it) }
                setupGudangInteractions()
            }
            "admin" -> {
                if (bindingAdmin == null) bindingAdmin = binding.stubAdmin.inflate().let { LayoutMenuAdminBinding.bind(it) }
                setupAdminInteractions()
            }
            else -> {
                // Default case for Kasir
                if (bindingKasir == null) bindingKasir = binding.stubKasir.inflate().let { LayoutMenuKasirBinding.bind(it) }
                // The role is passed on because this layout serves "kasir" and every unlisted
                // role, and its listeners allow or refuse items by comparing against "kasir".
                setupKasirInteractions(role)
            }
        }
    }

    /**
     * Each of the three buttons starts its report activity with no extras.
     */
    private fun setupOwnerInteractions() {
        bindingOwner?.apply {
            btnRangkumanOrder.setOnClickListener {
                startActivity(Intent(requireContext(), SalesOrderReportActivity::class.java))
            }
            btnRangkumanPenjualan.setOnClickListener {
                startActivity(Intent(requireContext(), SalesHistoryActivity::class.java))
            }
            btnLaporanPembayaran.setOnClickListener {
                startActivity(Intent(requireContext(), PaymentReportActivity::class.java))
            }
        }
    }

    /**
     * The eight items reuse one included item layout, so their titles, descriptions and icons are
     * set here at runtime, before the click listeners are attached.
     */
    private fun setupKasirInteractions(role: String) {
        bindingKasir?.apply {
            itemSalesOrder.apply {
                 tvMenuTitle.text = "Pesanan Penjualan"
                 tvMenuDescription.text = "Buat dan kelola pesanan penjualan"
                 ivMenuIcon.setImageResource(R.drawable.order_delivery)
            }
            itemDirectSale.apply {
                tvMenuTitle.text = "Penjualan Langsung"
                tvMenuDescription.text = "Checkout cepat dan penagihan langsung"
                ivMenuIcon.setImageResource(R.drawable.add_to_cart)
            }
            itemSalesReturn.apply {
                tvMenuTitle.text = "Retur Penjualan"
                tvMenuDescription.text = "Proses pengembalian dan pengembalian dana"
                ivMenuIcon.setImageResource(R.drawable.return_box)
            }
            itemOrderHistory.apply {
                tvMenuTitle.text = "Riwayat Order"
                tvMenuDescription.text = "Tinjau transaksi masa lalu"
                ivMenuIcon.setImageResource(R.drawable.history)
            }
            itemReport.apply {
                tvMenuTitle.text = "Laporan"
                tvMenuDescription.text = "Kinerja dan metrik bisnis"
                ivMenuIcon.setImageResource(R.drawable.report)
            }
            itemCustomerData.apply {
                tvMenuTitle.text = "Data Pelanggan"
                tvMenuDescription.text = "CRM dan daftar kontak"
                ivMenuIcon.setImageResource(R.drawable.group_users)
            }
            itemReceivables.apply {
                tvMenuTitle.text = "Penerimaan Piutang"
                tvMenuDescription.text = "Kelola piutang"
                ivMenuIcon.setImageResource(R.drawable.payment)
            }
            itemExpenseInput.apply {
                tvMenuTitle.text = "Input Biaya"
                tvMenuDescription.text = "Pelacakan biaya operasional"
                ivMenuIcon.setImageResource(R.drawable.input)
            }

            // Click Listeners
            itemSalesOrder.root.setOnClickListener {
                // Direct sale and this item are opposites: with role "kasir", tapping here shows
                // the refusal toast and direct sale opens SalesActivity; with an unlisted role
                // such as "sales", this opens SalesOrderActivity and direct sale shows its toast.
                if (role == "kasir") {
                    Toast.makeText(context, "Anda tidak memiliki akses untuk melakukan pesanan penjualan", Toast.LENGTH_SHORT).show()
                } else {
                    startActivity(Intent(requireContext(), SalesOrderActivity::class.java))
                }
            }
            itemDirectSale.root.setOnClickListener {
                if (role == "kasir") {
                    startActivity(Intent(requireContext(), SalesActivity::class.java))
                } else {
                    Toast.makeText(context, "Anda tidak memiliki akses untuk melakukan penjualan langsung", Toast.LENGTH_SHORT).show()
                }
            }
            // Expenses and receivables only show a toast and open no screen.
            itemSalesReturn.root.setOnClickListener { startActivity(Intent(requireContext(), ReturnListActivity::class.java)) }
            // Return list, order history and the kasir report open the same way for every role
            // that reaches this layout.
            itemOrderHistory.root.setOnClickListener { startActivity(Intent(requireContext(), SalesHistoryActivity::class.java)) }
            itemCustomerData.root.setOnClickListener {
                // Customer data follows the same gate as sales order: it is refused for "kasir"
                // and opened for any other role that falls to this layout.
                if (role == "kasir") {
                    Toast.makeText(context, "Anda tidak memiliki akses untuk melihat data pelanggan", Toast.LENGTH_SHORT).show()
                } else {
                    startActivity(Intent(requireContext(), CustomerActivity::class.java))
                }
            }
            itemReport.root.setOnClickListener { startActivity(Intent(requireContext(), LaporanKasirActivity::class.java)) }
            itemExpenseInput.root.setOnClickListener { Toast.makeText(context, "Masih dalam tahap pengembangan", Toast.LENGTH_SHORT).show() }
            itemReceivables.root.setOnClickListener { Toast.makeText(context, "Masih dalam tahap pengembangan", Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Each warehouse card starts its stock activity directly, with no role check and no extras.
     */
    private fun setupGudangInteractions() {
        bindingGudang?.apply {
            cardStockOpname.setOnClickListener {
                startActivity(Intent(requireContext(), StockAdjustmentActivity::class.java))
            }
            cardTransfer.setOnClickListener {
                startActivity(Intent(requireContext(), StockMovingActivity::class.java))
            }
            cardStockReports.setOnClickListener {
                startActivity(Intent(requireContext(), LaporanGudangActivity::class.java))
            }
            cardInputStock.setOnClickListener {
                startActivity(Intent(requireContext(), InitialInventoryActivity::class.java))
            }
        }
    }

    private fun setupAdminInteractions() {
        // The list order is the display order; each Header starts a new full-width row, and the
        // Menu ids are the keys matched in the click lambda below.
        val adminMenuList = listOf(
            DashboardItem.Header("Kasir"),
            DashboardItem.Menu("KASIR_POS", "Penjualan Langsung", R.drawable.add_to_cart),
            DashboardItem.Menu("KASIR_RETUR", "Retur Penjualan", R.drawable.return_box),
            DashboardItem.Menu("KASIR_REPORT", "Laporan Kasir", R.drawable.report),
            DashboardItem.Menu("KASIR_PIUTANG", "Terima Piutang", R.drawable.payment),
            DashboardItem.Menu("KASIR_BIAYA", "Input Biaya", R.drawable.input),
            
            DashboardItem.Header("Sales"),
            DashboardItem.Menu("SALES_ORDER", "Pesanan Penjualan", R.drawable.order_delivery),
            DashboardItem.Menu("SALES_CUSTOMER", "Data Pelanggan", R.drawable.group_users),
            
            DashboardItem.Header("Inventory"),
            DashboardItem.Menu("INV_STOK_AWAL", "Input Stok Awal", android.R.drawable.ic_input_add),
            DashboardItem.Menu("INV_ADJUST", "Penyesuaian", android.R.drawable.ic_menu_edit),
            DashboardItem.Menu("INV_MOVE", "Pindah Gudang", android.R.drawable.ic_menu_send),
            DashboardItem.Menu("INV_REPORT", "Laporan Stok", R.drawable.report),
            
            DashboardItem.Header("Management"),
            DashboardItem.Menu("MANAGEMENT_USER", "user", R.drawable.user_24)
        )

        // KASIR_PIUTANG and KASIR_BIAYA have no target here, so they fall to the
        // toast branch.
        val adapter = DashboardMenuAdapter(adminMenuList) { menu ->
            val targetClass = when (menu.id) {
                "KASIR_POS" -> SalesActivity::class.java
                "KASIR_RETUR" -> ReturnListActivity::class.java
                "KASIR_REPORT" -> LaporanKasirActivity::class.java
                "SALES_ORDER" -> SalesOrderActivity::class.java
                "SALES_CUSTOMER" -> CustomerActivity::class.java
                "INV_STOK_AWAL" -> InitialInventoryActivity::class.java
                "INV_ADJUST" -> StockAdjustmentActivity::class.java
                "INV_MOVE" -> StockMovingActivity::class.java
                "INV_REPORT" -> LaporanGudangActivity::class.java
                "MANAGEMENT_USER" -> UserActivity::class.java
                else -> null
            }

            // A null target comes from the else branch of the when, so any id added to the list
            // without a matching case shows the in-development toast instead of crashing.
            if (targetClass != null) {
                startActivity(Intent(requireContext(), targetClass))
            } else {
                // The toast text starts with the tapped entry's title, for example "Terima Piutang
                // masih dalam tahap pengembangan".
                Toast.makeText(requireContext(), "${menu.title} masih dalam tahap pengembangan", Toast.LENGTH_SHORT).show()
            }
        }

        // Three columns: the "Kasir" header at position 0 takes a whole row, its five entries fill
        // a row of three and a row of two, and the "Sales" header then starts a fresh row.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        // Headers (view type 0) span the full row
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The returned sizes must stay within the span count of 3; a header returns 3 so
                // it fills the row, and each menu entry takes one cell.
                return if (adapter.getItemViewType(position) == 0) 3 else 1
            }
        }

        // Both calls are safe calls, so nothing is attached if the admin binding is null;
        // setupUIByRole only calls this method after setting that binding.
        bindingAdmin?.rvDashboard?.layoutManager = layoutManager
        bindingAdmin?.rvDashboard?.adapter = adapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing every binding drops the references to the destroyed views, and because the stub
        // bindings are null again, the next onViewCreated inflates the new view's stub instead of
        // skipping it.
        _binding = null
        bindingGudang = null
        bindingOwner = null
        bindingKasir = null
        bindingAdmin = null
    }
}
