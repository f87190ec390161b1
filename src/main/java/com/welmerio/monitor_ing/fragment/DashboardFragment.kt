/*
 * Builds a dashboard for the logged-in user's role inside one fragment. After the view is created
 * it reads the role from SessionManager, inflates only the matching ViewStub (owner/admin, kasir,
 * sales or gudang), and wires that layout's refresh gesture, filters and navigation. All five view
 * models come from one factory backed by a single ApiService. Each load method starts a
 * lifecycle-bound collector, mostly in functions declared outside this class, and then triggers
 * the first fetches. Those collectors call back into the internal update and chart methods here,
 * which write into whichever layout binding is non-null. Every binding is dropped in
 * onDestroyView, so all update methods tolerate a missing binding.
 */
package com.welmerio.monitor_ing.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.ColorTemplate
import com.google.android.material.color.MaterialColors
import com.welmerio.monitor_ing.R
import com.welmerio.monitor_ing.activity.InstantStockActivity
import com.welmerio.monitor_ing.activity.OutOfStockActivity
import com.welmerio.monitor_ing.adapter.ExpiredPreviewAdapter
import com.welmerio.monitor_ing.adapter.RankingAdapter
import com.welmerio.monitor_ing.adapter.ReturPreviewAdapter
import com.welmerio.monitor_ing.adapter.StockPreviewAdapter
import com.welmerio.monitor_ing.adapter.TopProductAdapter
import com.welmerio.monitor_ing.databinding.FragmentDashboardBinding
import com.welmerio.monitor_ing.databinding.LayoutAdminDashboardBinding
import com.welmerio.monitor_ing.databinding.LayoutKasirDashboardBinding
import com.welmerio.monitor_ing.databinding.LayoutSalesDashboardBinding
import com.welmerio.monitor_ing.databinding.LayoutWarehouseDashboardBinding
import com.welmerio.monitor_ing.model.ChartData
import com.welmerio.monitor_ing.model.ExpiredItem
import com.welmerio.monitor_ing.model.ExpiredSummary
import com.welmerio.monitor_ing.model.RankingItem
import com.welmerio.monitor_ing.model.ReturSummary
import com.welmerio.monitor_ing.model.StockItem
import com.welmerio.monitor_ing.model.SummaryPeriods
import com.welmerio.monitor_ing.network.ApiClient
import com.welmerio.monitor_ing.network.ApiService
import com.welmerio.monitor_ing.utils.CustomMarkerView
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.viewmodel.AdminDashboardViewModel
import com.welmerio.monitor_ing.viewmodel.GudangDashboardViewModel
import com.welmerio.monitor_ing.viewmodel.KasirDashboardViewModel
import com.welmerio.monitor_ing.viewmodel.PaymentReportViewModel
import com.welmerio.monitor_ing.viewmodel.PaymentViewModelFactory
import com.welmerio.monitor_ing.viewmodel.SalesDashboardViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import unnamed.PaymentMethodData
import unnamed.SessionManager
import unnamed.TopProductItem

class DashboardFragment : Fragment() {

    /**
     * Holds the root binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws.
     */
    private var _binding: FragmentDashboardBinding? = null
    private val binding get() = _binding!!

    private lateinit var sessionManager: SessionManager
    private lateinit var apiService: ApiService

    /**
     * Only the binding for the current role is ever set; the others stay null for the life of the
     * view, which is why every update method uses safe calls. They are internal so collector
     * functions outside this class can reach them.
     */
    internal var bindingKasir: LayoutKasirDashboardBinding? = null
    internal var bindingAdmin: LayoutAdminDashboardBinding? = null
    internal var bindingSales: LayoutSalesDashboardBinding? = null
    internal var bindingWareHouse: LayoutWarehouseDashboardBinding? = null

    /**
     * Assigned in setupViewModel and scoped to this fragment, so they keep their state when the
     * view is recreated, while the layout bindings do not.
     */
    internal lateinit var adminViewModel: AdminDashboardViewModel
    internal lateinit var kasirViewModel: KasirDashboardViewModel
    internal lateinit var salesViewModel: SalesDashboardViewModel
    internal lateinit var gudangViewModel: GudangDashboardViewModel
    internal lateinit var paymentViewModel: PaymentReportViewModel

    /**
     * Created once per view in setupWarehouseDashboard and reused by updateTopProductsUI. The
     * warehouse setup must therefore run before any top-product list arrives, or the lateinit read
     * fails.
     */
    private lateinit var topProductAdapter: TopProductAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // apiService must be set before setupViewModel, which passes it into the factory; swapping
        // these steps would read an uninitialized lateinit.
        apiService = ApiClient.getClient(requireContext())
            .create(ApiService::class.java)
        sessionManager = SessionManager(requireContext())

        setupViewModel()

        val role = sessionManager.getUserRole()
        val name = sessionManager.getUserName()

        setupDashboardByRole(role, name)
    }

    /**
     * All five view models share one factory and one owner, so calling this again within the
     * fragment's life returns the existing instances rather than new ones.
     */
    private fun setupViewModel() {
        val factory = PaymentViewModelFactory(apiService)
        paymentViewModel = ViewModelProvider(this, factory).get(PaymentReportViewModel::class.java)
        adminViewModel = ViewModelProvider(
            this,
            factory
        ).get(AdminDashboardViewModel::class.java)
        kasirViewModel = ViewModelProvider(
            this,
            factory
        ).get(KasirDashboardViewModel::class.java)
        salesViewModel = ViewModelProvider(
            this,
            factory
        ).get(SalesDashboardViewModel::class.java)
        gudangViewModel = ViewModelProvider(
            this,
            factory
        ).get(GudangDashboardViewModel::class.java)
    }

    private fun setupDashboardByRole(role: String?, name: String?) {
        // The role match is case-insensitive. A null or unrecognized role inflates no stub and
        // leaves the dashboard blank.
        when (role?.lowercase()) {
            "owner", "admin" -> {
                // A ViewStub can be inflated only once, so the null check prevents a second
                // inflate on the same view. After onDestroyView the binding is null again and the
                // new view brings a fresh stub.
                if (bindingAdmin == null) {
                    bindingAdmin = LayoutAdminDashboardBinding.bind(
                        binding.stubAdmin.inflate()
                    )
                }
                bindingAdmin?.let { admin ->

                    admin.swipeRefresh.setColorSchemeResources(
                        R.color.md_theme_dark_onPrimary,
                        android.R.color.holo_blue_bright,
                        android.R.color.holo_orange_light
                    )

                    // Pull-to-refresh re-reads the current selection of every filter instead of
                    // resetting to today, so each section reloads for the period the user is
                    // viewing.
                    admin.swipeRefresh.setOnRefreshListener {
                        adminViewModel.fetchMainData()

                        // With neither the month nor the week chip checked, the range falls back
                        // to today.
                        val productRange = when {
                            bindingAdmin?.chipProductMonth?.isChecked == true -> "month"
                            bindingAdmin?.chipProductWeek?.isChecked == true -> "week"
                            else -> "today"
                        }
                        adminViewModel.fetchTopProducts(productRange)

                        val salesRange = when {
                            bindingAdmin?.chipSalesmanMonth?.isChecked == true -> "month"
                            bindingAdmin?.chipSalesmanWeek?.isChecked == true -> "week"
                            else -> "today"
                        }
                        adminViewModel.fetchTopSalesmen(salesRange)

                        val serviceRange = when {
                            bindingAdmin?.chipServicesMonth?.isChecked == true -> "month"
                            bindingAdmin?.chipServicesWeek?.isChecked == true -> "week"
                            else -> "today"
                        }
                        adminViewModel.fetchTopServices(serviceRange)

                        // The payment summary keeps the period picked in spinnerTimeFilter.
                        val (start, end) = getSelectedDateRange(
                            when (bindingAdmin?.spinnerTimeFilter?.text?.toString()) {
                                "Minggu Ini" -> "minggu"
                                "Bulan Ini" -> "bulan"
                                else -> "hari"
                            }
                        )
                        // The date range comes from matching the spinner's displayed text, so it
                        // depends on the exact labels set in setupDropdownFilter. Any other text,
                        // including an empty field, yields today's single-day range.
                        paymentViewModel.fetchPaymentSummary(start, end)
                    }
                }
                // Unlike the other roles, the admin refresh listener set above is not replaced by
                // the load method. That method only sets up lists, filters and collectors and
                // makes the first fetches.
                loadAdminDashboardData()
            }

            "kasir" -> {
                if (bindingKasir == null) {
                    bindingKasir = LayoutKasirDashboardBinding.bind(
                        binding.stubKasir.inflate()
                    )
                }
                bindingKasir?.let { kasir ->
                    kasir.swipeRefresh.setColorSchemeResources(
                        R.color.md_theme_dark_onPrimary,
                        android.R.color.holo_blue_bright,
                        android.R.color.holo_orange_light
                    )
                    // loadKasirDashboardData replaces this listener right away with one that only
                    // refetches. A swipe therefore never runs the full load again or launches
                    // another collector.
                    kasir.swipeRefresh.setOnRefreshListener { loadKasirDashboardData() }
                }
                loadKasirDashboardData()
            }

            "sales" -> {
                if (bindingSales == null) {
                    bindingSales = LayoutSalesDashboardBinding.bind(
                        binding.stubSales.inflate()
                    )
                }
                bindingSales?.let { sales ->
                    sales.swipeRefresh.setColorSchemeResources(
                        R.color.md_theme_dark_onPrimary,
                        android.R.color.holo_blue_bright,
                        android.R.color.holo_orange_light
                    )
                    // Replaced immediately by the refetch-only listener that
                    // loadSalesDashboardData sets.
                    sales.swipeRefresh.setOnRefreshListener { loadSalesDashboardData() }
                }
                loadSalesDashboardData()
            }

            "gudang" -> {
                if (bindingWareHouse == null) {
                    bindingWareHouse = LayoutWarehouseDashboardBinding.bind(
                        binding.stubWareHouse.inflate()
                    )
                }
                bindingWareHouse?.swipeRefresh?.setColorSchemeResources(
                    R.color.md_theme_dark_onPrimary,
                    android.R.color.holo_blue_bright,
                    android.R.color.holo_orange_light
                )

                // Replaced immediately by the listener that loadWareHouseDashboardData sets, which
                // refetches main data and top products.
                bindingWareHouse?.swipeRefresh?.setOnRefreshListener {
                    loadWareHouseDashboardData()
                }
                loadWareHouseDashboardData()
            }
        }
    }

    private fun loadWareHouseDashboardData() {

        // Runs first so topProductAdapter exists before the collector launched below can deliver a
        // product list.
        setupWarehouseDashboard()

        // Overrides the listener set in setupDashboardByRole. A refresh refetches main data plus
        // top products for the checked chip, falling back to today.
        bindingWareHouse?.swipeRefresh?.setOnRefreshListener {
            gudangViewModel.fetchMainData()

            val productRange = when {
                bindingWareHouse?.chipProductMonth?.isChecked == true -> "month"
                bindingWareHouse?.chipProductWeek?.isChecked == true -> "week"
                else -> "today"
            }
            gudangViewModel.fetchTopProducts(productRange)
        }

        bindingWareHouse?.btnSeeAllStock?.setOnClickListener {
            startActivity(Intent(requireContext(), OutOfStockActivity::class.java))
        }

        // repeatOnLifecycle restarts the collection each time the view reaches STARTED and cancels
        // it when the view stops, so no UI updates arrive in the background. The scope is passed
        // on so loadWarehouseDashboards can launch its own child collectors.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                loadWarehouseDashboards(this)
            }
        }

        gudangViewModel.fetchMainData()
        // If the chip was not already checked, this also fires the group listener from
        // setupWarehouseDashboard, which requests the same period.
        bindingWareHouse?.chipProductToday?.isChecked = true
        gudangViewModel.fetchTopProducts("today")
    }

    private fun loadKasirDashboardData() {
        // A missing name becomes an empty string, which is still sent to the view model.
        val userName = sessionManager.getUserName() ?: ""

        // userName is captured when this runs, so a later session change is not seen until the
        // dashboard is set up again.
        bindingKasir?.swipeRefresh?.setOnRefreshListener {
            kasirViewModel.fetchDashboardData(userName)
        }

        bindingKasir?.apply {
            cardSelectStok.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        InstantStockActivity::class.java
                    )
                )
            }
        }

        // Same STARTED-bound collection as the other roles; observeKasirState is suspended here
        // until the view stops.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeKasirState()
            }
        }

        kasirViewModel.fetchDashboardData(userName)
    }

    private fun loadSalesDashboardData() {

        // A missing default salesman becomes an empty string and is still used for every fetch,
        // including refreshes, because it is captured once.
        val salesmanId = sessionManager.getSalesmanDefault() ?: ""

        bindingSales?.swipeRefresh?.setOnRefreshListener {
            salesViewModel.fetchDashboardData(salesmanId)
        }

        bindingSales?.apply {
            cardSelectStok.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        InstantStockActivity::class.java
                    )
                )
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeSalesState()
            }
        }

        salesViewModel.fetchDashboardData(salesmanId)
    }

    private fun loadAdminDashboardData() {

        // Does nothing if the admin stub was not inflated.
        bindingAdmin?.let { admin ->
            // Inisialisasi RecyclerViews
            admin.rvTopProducts.layoutManager = LinearLayoutManager(admin.root.context)
            admin.rvTopSalesmen.layoutManager = LinearLayoutManager(admin.root.context)
            admin.rvTopServices.layoutManager = LinearLayoutManager(admin.root.context)

            // Event Listeners
            setupFilterListeners()
            setupDropdownFilter()
            setupDoughnutChartStyle()

            // Execution Flow
            viewLifecycleOwner.lifecycleScope.launch {
                // Both collectors run inside the same STARTED block. The payment report gets its
                // own child coroutine so it collects alongside whatever loadAdminDashboard
                // launches with this scope.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    loadAdminDashboard(this, admin)
                    launch { observePaymentReport() }
                }
            }

            //Trigger Awal
            adminViewModel.fetchMainData()
            // Checking the Today chips can fire the filter listeners registered just above, for
            // any chip whose state actually changes. Those listeners request the same period as
            // the explicit calls that follow.
            admin.chipProductToday.isChecked = true
            adminViewModel.fetchTopProducts("today")
            admin.chipSalesmanToday.isChecked = true
            adminViewModel.fetchTopSalesmen("today")
            admin.chipServicesToday.isChecked = true
            adminViewModel.fetchTopServices("today")

            // The payment summary starts with today's single-day range, matching the first spinner
            // option.
            val (start, end) = getSelectedDateRange("hari")
            paymentViewModel.fetchPaymentSummary(start, end)
        }
    }

    /**
     * Each section loader delegates to a collector function and passes this fragment, so the
     * collector can call the update methods below.
     */
    internal suspend fun loadAdminSection1(admin: LayoutAdminDashboardBinding) = collectAdminMainState(this, admin)
    internal suspend fun loadAdminSection2(admin: LayoutAdminDashboardBinding) = collectAdminProductsRanking(this, admin)
    internal suspend fun loadAdminSection3(admin: LayoutAdminDashboardBinding) = collectAdminSalesmenRanking(this, admin)
    internal suspend fun loadAdminSection4(admin: LayoutAdminDashboardBinding) = collectAdminServiceRanking(this, admin)

    /**
     * Fills the four period cards (today, yesterday, this week, this month) from one
     * SummaryPeriods value. Omzet and laba go through toRupiah; margin is shown as received with a
     * percent sign appended. Writes go through bindingAdmin, so nothing happens once the view is
     * gone.
     */
    internal fun updateSummaryUI(data: SummaryPeriods, adminView: View) {

        bindingAdmin?.tvAdminTodayOmzet?.text = toRupiah(data.hari_ini.omzet)
        bindingAdmin?.tvAdminTodayLaba?.text = "Laba: ${toRupiah(data.hari_ini.laba)}"
        bindingAdmin?.tvAdminTodayMargin?.text = "${data.hari_ini.margin}%"

        bindingAdmin?.tvAdminYesterdayOmzet?.text = toRupiah(data.kemarin.omzet)
        bindingAdmin?.tvAdminYesterdayLaba?.text = "Laba: ${toRupiah(data.kemarin.laba)}"
        bindingAdmin?.tvAdminYesterdayMargin?.text = "${data.kemarin.margin}%"

        bindingAdmin?.tvAdminWeekOmzet?.text = toRupiah(data.minggu_ini.omzet)
        bindingAdmin?.tvAdminWeekLaba?.text = "Laba: ${toRupiah(data.minggu_ini.laba)}"
        bindingAdmin?.tvAdminWeekMargin?.text = "${data.minggu_ini.margin}%"

        bindingAdmin?.tvAdminMonthOmzet?.text = toRupiah(data.bulan_ini.omzet)
        bindingAdmin?.tvAdminMonthLaba?.text = "Laba: ${toRupiah(data.bulan_ini.laba)}"
        bindingAdmin?.tvAdminMonthMargin?.text = "${data.bulan_ini.margin}%"
    }

    private fun setupFilterListeners() {

        // Single-selection listener: any id not listed, including a cleared selection, maps to
        // today.
        bindingAdmin?.cgFilterProducts?.setOnCheckedChangeListener { _, checkedId ->
            val period = when (checkedId) {
                R.id.chipProductMonth -> "month"
                R.id.chipProductWeek -> "week"
                R.id.chipProductToday -> "today"
                else -> "today"
            }
            adminViewModel.fetchTopProducts(period)
        }

        bindingAdmin?.cgFilterSalesmen?.setOnCheckedChangeListener { _, checkedId ->
            val period = when (checkedId) {
                R.id.chipSalesmanMonth -> "month"
                R.id.chipSalesmanWeek -> "week"
                R.id.chipSalesmanToday -> "today"
                else -> "today"
            }
            adminViewModel.fetchTopSalesmen(period)
        }

        bindingAdmin?.cgFilterServices?.setOnCheckedChangeListener { _, checkedId ->
            val period = when (checkedId) {
                R.id.chipServicesMonth -> "month"
                R.id.chipServicesWeek -> "week"
                R.id.chipServicesToday -> "today"
                else -> "today"
            }
            adminViewModel.fetchTopServices(period)
        }
    }

    private fun setupWarehouseDashboard() {

        bindingWareHouse?.let { binding ->
            if (binding.rvTopProducts.adapter == null) {
                // The guard keeps the adapter and its list from being recreated when this method
                // runs again on the same view. On a new view the RecyclerView has no adapter, so a
                // fresh one is made.
                topProductAdapter = TopProductAdapter(emptyList())
                binding.rvTopProducts.layoutManager =
                    LinearLayoutManager(requireContext())
                binding.rvTopProducts.adapter = topProductAdapter
                binding.rvTopProducts.isNestedScrollingEnabled = false
            }

            // Uses the multi-id callback and takes the first checked id. With nothing checked the
            // period falls back to month, whereas the admin filters fall back to today.
            binding.cgFilterProducts.setOnCheckedStateChangeListener { _, checkedIds ->

                val period = when (checkedIds.firstOrNull()) {
                    binding.chipProductToday.id -> "today"
                    binding.chipProductWeek.id  -> "week"
                    binding.chipProductMonth.id -> "month"
                    else -> "month"
                }

                gudangViewModel.fetchTopProducts(period)
            }

            // Opens the same stock screen as the kasir and sales stock cards.
            bindingWareHouse?.cardCekStok
                ?.setOnClickListener {
                    startActivity(
                        Intent(requireContext(), InstantStockActivity::class.java)
                    )
                }
        }
    }

    internal fun setupLineChart(adminView: View, chartData: List<ChartData>) {

        // Looked up on the passed view rather than through bindingAdmin, so it works with whatever
        // layout the caller supplies.
        val chart = adminView.findViewById<BarChart>(R.id.lineChartPendapatan)

        // Empty input clears earlier data so a stale chart is not left on screen.
        if (chartData.isEmpty()) {
            chart.clear()
            return
        }

        val entries = ArrayList<BarEntry>()
        val labels = ArrayList<String>()
        // Fresh formatters per call keep SimpleDateFormat, which is not thread-safe, local to this
        // call.
        val inputFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val outputFormatter = SimpleDateFormat("dd MMM", Locale("id", "ID"))

        // Menggunakan Material Color Utils agar adaptif (Gelap/Terang)
        val textColor = MaterialColors.getColor(requireView(), com.google.android.material.R.attr.colorOnSurface, android.graphics.Color.BLACK)
        val gridColor = MaterialColors.getColor(requireView(), com.google.android.material.R.attr.colorOutlineVariant, android.graphics.Color.LTGRAY)
        // Colors are resolved from theme attributes against the fragment view so they follow the
        // light or dark theme. The third argument is the fallback when an attribute is missing.
        val primaryColor = MaterialColors.getColor(requireView(), com.google.android.material.R.attr.colorPrimary, android.graphics.Color.parseColor("#3F51B5"))

        chartData.forEachIndexed { index, data ->
            val total = data.total
            // X is the list index, so bar order follows input order. Y is scaled to millions to
            // match the "(Jt)" label; for example, a total of 3,000,000 plots at 3.
            entries.add(BarEntry(index.toFloat(), (total / 1_000_000).toFloat()))
            // Each label is parsed from yyyy-MM-dd and reformatted as day plus short month name in
            // Indonesian. If parsing fails, the raw string is used, which keeps labels paired
            // one-to-one with entries.
            try {
                val date = inputFormatter.parse(data.date)
                labels.add(if (date != null) outputFormatter.format(date) else data.date)
            } catch (e: Exception) {
                labels.add(data.date)
            }
        }

        // 1. Dataset Setup
        val dataSet = BarDataSet(entries, "Pendapatan (Jt)").apply {
            color = primaryColor
            valueTextColor = textColor
            valueTextSize = 10f
        }

        val barData = BarData(dataSet).apply {
            // Bars sit one x unit apart, so a width of 0.5 leaves half a unit of gap between
            // neighbours.
            barWidth = 0.5f
        }

        chart.data = barData

        chart.apply {
            description.isEnabled = false
            legend.isEnabled = false
            setTouchEnabled(true)
            setPinchZoom(false)

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                setTextColor(textColor)
                // IndexAxisValueFormatter maps each x value to labels[x]. Granularity 1 stops
                // fractional ticks that would repeat or skip labels.
                valueFormatter = IndexAxisValueFormatter(labels)
                granularity = 1f // Pastikan setiap batang memiliki label
            }

            axisLeft.apply {
                this.textColor = textColor
                setDrawGridLines(true)
                this.gridColor = gridColor
                // The value axis starts at zero, so small revenues are not exaggerated by a raised
                // baseline.
                axisMinimum = 0f
            }

            axisRight.isEnabled = false

            // Menggunakan Custom Marker
            val mv = CustomMarkerView(requireContext(), R.layout.custom_marker_view)
            // The marker needs chartView so it can keep itself inside the chart bounds when drawn
            // near an edge.
            mv.chartView = this
            marker = mv

            animateY(1000)
            invalidate()
        }
    }

    /**
     * Draws sales and order bars side by side, one group per label, in the sales layout; it does
     * nothing when that layout is absent.
     */
    internal fun setupBarChart(penjualanList: List<Double>, orderList: List<Double>, labels: List<String>) {

        bindingSales?.barChart?.apply {
            val typedValue = android.util.TypedValue()
            val theme = requireContext().theme

            // typedValue is reused, so each resolve overwrites data; each color must be read right
            // after its own resolve call.
            theme.resolveAttribute(com.google.android.material.R.attr.colorOnSurface, typedValue, true)
            val textColor = typedValue.data

            theme.resolveAttribute(com.google.android.material.R.attr.colorOutlineVariant, typedValue, true)
            val gridColor = typedValue.data

            val entriesPenjualan = ArrayList<BarEntry>()
            val entriesOrder = ArrayList<BarEntry>()

            penjualanList.forEachIndexed { index, value ->
                entriesPenjualan.add(BarEntry(index.toFloat(), value.toFloat()))
                // Orders shorter than the sales list are padded with zero bars. Order values past
                // the sales length are dropped, because the loop runs over penjualanList.
                val orderVal = if (index < orderList.size) orderList[index].toFloat() else 0f
                entriesOrder.add(BarEntry(index.toFloat(), orderVal))
            }

            val setPenjualan = BarDataSet(entriesPenjualan, "Penjualan").apply {
                color = Color.parseColor("#3949AB")
                valueTextColor = textColor
                setDrawValues(false)
            }

            val setOrder = BarDataSet(entriesOrder, "Order").apply {
                color = Color.parseColor("#FFA000")
                valueTextColor = textColor
                setDrawValues(false)
            }

            val data = BarData(setPenjualan, setOrder)
            // Group width = (barWidth + barSpace) × 2 + groupSpace = (0.30 + 0.05) × 2 + 0.3 =
            // 1.0, so each group spans exactly one x unit. Changing any of these three values
            // shifts groups away from their labels.
            val groupSpace = 0.3f
            val barSpace = 0.05f
            val barWidth = 0.30f

            data.barWidth = barWidth

            this.data = data

            xAxis.apply {
                position = XAxis.XAxisPosition.BOTTOM
                setDrawGridLines(false)
                this.textColor = textColor
                granularity = 1f
                isGranularityEnabled = true
                // Centered labels put each label under the middle of its group rather than at the
                // group's start.
                setCenterAxisLabels(true)
                if (labels.isNotEmpty()) valueFormatter = IndexAxisValueFormatter(labels)
            }
            axisLeft.apply {
                this.textColor = textColor
                this.gridColor = gridColor
                axisMinimum = 0f
            }
            axisRight.isEnabled = false
            legend.apply {
                this.textColor = textColor
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.RIGHT
            }
            description.isEnabled = false
            xAxis.axisMinimum = 0f
            // With a group width of 1.0 the axis runs from 0 to the number of sales points; for
            // example, 7 points give 0..7. An empty list gives a maximum of 0.
            xAxis.axisMaximum = 0f + data.getGroupWidth(groupSpace, barSpace) * penjualanList.size
            // groupBars needs the data and bar width already set. It lays out each pair starting
            // at x = 0 and then every group width.
            groupBars(0f, groupSpace, barSpace)
            setNoDataTextColor(textColor)
            animateY(1000)
            invalidate()
        }
    }

    /**
     * Builds doughnut slices only from payment methods with a positive total. Zero or negative
     * amounts get no slice and no legend entry.
     */
    internal fun updateChart(paymentList: List<PaymentMethodData>, grandTotal: Double) {

        val entries = ArrayList<PieEntry>()

        for (paymentData in paymentList) {
            if (paymentData.total_amount > 0) {
                val percentage = (paymentData.total_amount / grandTotal) * 100
                val percentageStr = String.format(Locale.getDefault(), "%.1f%%", percentage)
                val rupiahStr = toRupiah(paymentData.total_amount)

                // Entry labels are switched off in setupDoughnutChartStyle, so this
                // name-plus-rupiah label appears only in the legend.
                val label = "${paymentData.payment_type_name} ($rupiahStr)"
                // The slice value is the raw amount. The chart turns it into a share because
                // setUsePercentValues is enabled.
                entries.add(PieEntry(paymentData.total_amount.toFloat(), label))
            }
        }

        val dataSet = PieDataSet(entries, "")

        val colors = ArrayList<Int>()
        // Two palettes are concatenated. MPAndroidChart picks colors by index modulo list size, so
        // any extra slices reuse colors from the start.
        colors.addAll(ColorTemplate.MATERIAL_COLORS.toList())
        colors.addAll(ColorTemplate.JOYFUL_COLORS.toList())

        dataSet.apply {
            setColors(colors)
            sliceSpace = 2f
            valueTextSize = 11f
            valueTextColor = Color.WHITE
            // PercentFormatter tied to the chart appends a percent sign to values that are already
            // percentages.
            bindingAdmin?.doughnutChart?.let { valueFormatter = PercentFormatter(it) }
        }

        val data = PieData(dataSet)
        bindingAdmin?.doughnutChart?.data = data

        val totalRp = toRupiah(grandTotal)
        // grandTotal is used only for the centre text. Slices are sized from their own amounts, so
        // the centre total differs from the slice sum whenever grandTotal includes skipped
        // amounts.
        bindingAdmin?.doughnutChart?.centerText = "TOTAL\n$totalRp"
        bindingAdmin?.doughnutChart?.invalidate()
    }

    /**
     * Returns start and end as yyyy-MM-dd strings, with the end always today. Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    private fun getSelectedDateRange(filterType: String): Pair<String, String> {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val endDate = dateFormat.format(calendar.time)
        var startDate: String

        when (filterType) {
            "minggu" -> {
                // Moves back to the first day of the current week according to the default
                // locale's firstDayOfWeek. For example, on a Wednesday, start is two days earlier
                // with Monday-first weeks and three days earlier with Sunday-first weeks.
                calendar.set(
                    Calendar.DAY_OF_WEEK,
                    calendar.firstDayOfWeek
                )
                startDate = dateFormat.format(calendar.time)
            }

            "bulan" -> {
                // Start becomes the first day of the current month.
                calendar.set(Calendar.DAY_OF_MONTH, 1)
                startDate = dateFormat.format(calendar.time)
            }

            "hari" -> {
                // "hari" and any unknown key both give a single-day range of today.
                startDate = endDate
            }

            else -> startDate = endDate
        }
        return Pair(startDate, endDate)
    }

    private fun setupDropdownFilter() {
        // Option order matters: the click listener maps positions 0, 1 and 2 to hari, minggu and
        // bulan. The admin refresh listener also matches these exact strings.
        val options = listOf("Hari Ini", "Minggu Ini", "Bulan Ini")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, options)

        bindingAdmin?.spinnerTimeFilter?.setAdapter(adapter)

        // Only a user pick fires this. The first fetch in loadAdminDashboardData requests the day
        // range on its own, and the field text may stay empty until something is chosen.
        bindingAdmin?.spinnerTimeFilter?.setOnItemClickListener { _, _, position, _ ->
            val filterType = when (position) {
                1 -> "minggu"
                2 -> "bulan"
                else -> "hari"
            }
            val (start, end) = getSelectedDateRange(filterType)
            paymentViewModel.fetchPaymentSummary(start, end)
        }
    }

    private fun setupDoughnutChartStyle() {
        val chart = bindingAdmin?.doughnutChart

        val surfaceColor = MaterialColors.getColor(requireView(), com.google.android.material.R.attr.colorSurface, Color.WHITE)
        val onSurfaceColor = MaterialColors.getColor(requireView(), com.google.android.material.R.attr.colorOnSurface, Color.BLACK)

        chart?.apply {
            // A hole radius of 60 and a transparent circle of 65 (percent of the chart radius)
            // leave a thin translucent ring around the hole, where the centre text sits.
            isDrawHoleEnabled = true
            holeRadius = 60f
            transparentCircleRadius = 65f
            setHoleColor(surfaceColor)

            setDrawCenterText(true)
            setCenterTextSize(16f)
            setCenterTextColor(onSurfaceColor)

            // In percent mode each slice shows its share of the sum of the visible entries.
            setUsePercentValues(true)
            setDrawEntryLabels(false)

            legend.apply {
                isWordWrapEnabled = true
                textColor = onSurfaceColor
                textSize = 12f
            }
            description.isEnabled = false
            animateY(1000)
        }
    }

    /**
     * Each call installs a new RankingAdapter instead of updating the old one; an empty list shows
     * the empty view instead.
     */
    internal fun updateRankingUI(recyclerView: RecyclerView, emptyView: View, data: List<RankingItem>) {
        if (data.isEmpty()) {
            recyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
        } else {
            recyclerView.visibility = View.VISIBLE
            emptyView.visibility = View.GONE
            recyclerView.adapter = RankingAdapter(data)
        }
    }

    internal fun updateTopProductsUI(list: List<TopProductItem>) {

        bindingWareHouse?.let { binding ->
            if (list.isEmpty()) {
                // The shared adapter keeps its old items while hidden; only visibility changes.
                binding.rvTopProducts.visibility = View.GONE
                binding.tvEmptyProducts.visibility = View.VISIBLE
            } else {
                binding.rvTopProducts.visibility = View.VISIBLE
                binding.tvEmptyProducts.visibility = View.GONE
                // Reattaches the shared adapter if it is missing, which still depends on
                // setupWarehouseDashboard having created it.
                if (binding.rvTopProducts.adapter == null) {
                    binding.rvTopProducts.layoutManager =
                        LinearLayoutManager(requireContext())
                    binding.rvTopProducts.adapter = topProductAdapter
                }
                topProductAdapter.submitList(list)
            }
        }
    }

    internal fun updateStockAlertUI(
        lowStock: List<StockItem>,
        approaching: List<StockItem>,
        totalLowStock: Int
    ) {

        // The see-all button depends only on totalLowStock exceeding five; approaching items do
        // not count toward it.
        bindingWareHouse?.btnSeeAllStock?.visibility = if (totalLowStock > 5) View.VISIBLE else View.GONE

        // GABUNGKAN SEMUA DULU (LOW STOCK + APPROACHING OUT)
        val combinedItems = ArrayList<StockItem>()
        // Low-stock items come first, then approaching ones, and both lists are shown in full.
        combinedItems.addAll(lowStock)
        combinedItems.addAll(approaching)

        // UPDATE RECYCLERVIEW PREVIEW
        bindingWareHouse?.let { binding ->
            val adapterStock = StockPreviewAdapter(combinedItems)

            // A new layout manager and adapter are installed on every call.
            binding.rvStockPreview.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = adapterStock
            }

            // Visibility kartu alert
            binding.cardStockAlert.visibility = if (combinedItems.isEmpty()) View.GONE else View.VISIBLE
        }

        // The card itself is hidden above when the combined list is empty; this branch sets the
        // inner empty text and the list visibility.
        if (combinedItems.isEmpty()) {
            bindingWareHouse?.tvEmptyStock?.visibility = View.VISIBLE
            bindingWareHouse?.rvStockPreview?.visibility = View.GONE
        } else {
            bindingWareHouse?.tvEmptyStock?.visibility = View.GONE
            bindingWareHouse?.rvStockPreview?.visibility = View.VISIBLE
        }
    }

    internal fun updateReturUI(returSummary: ReturSummary) {

        // The see-all button follows the server's total_items rather than the preview length, so
        // it shows whenever the total exceeds five.
        bindingWareHouse?.let { binding ->
            // Logic Visibility "See All"
            binding.btnSeeAllRetur.visibility = if (returSummary.total_items > 5) View.VISIBLE else View.GONE

            if (returSummary.preview.isEmpty()) {
                binding.rvReturPreview.visibility = View.GONE
            } else {
                binding.rvReturPreview.visibility = View.VISIBLE

                binding.rvReturPreview.layoutManager = LinearLayoutManager(requireContext())
                binding.rvReturPreview.adapter = ReturPreviewAdapter(returSummary.preview)
            }

            if (returSummary.preview.isEmpty()) {
                binding.tvEmptyRetur.visibility = View.VISIBLE
                binding.rvReturPreview.visibility = View.GONE
            } else {
                binding.tvEmptyRetur.visibility = View.GONE
                binding.rvReturPreview.visibility = View.VISIBLE
            }

            // The listener is set again on each call, so the toast always shows the latest
            // summary's count.
            binding.btnSeeAllRetur.setOnClickListener {
                Toast.makeText(
                    requireContext(),
                    "Membuka ${returSummary.total_items} data retur",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    internal fun updateExpiredUI(expired: ExpiredSummary, soon: ExpiredSummary) {

        bindingWareHouse?.let { binding ->
            val combinedList = ArrayList<Pair<ExpiredItem, Boolean>>()

            // Expired items, flagged true, come before soon-to-expire ones, flagged false, so
            // expired items win the five slots. For example, 4 expired and 3 soon give 4 expired
            // and 1 soon.
            expired.preview.forEach { combinedList.add(Pair(it, true)) }
            soon.preview.forEach { combinedList.add(Pair(it, false)) }

            val finalDataRaw = combinedList.take(5)

            if (finalDataRaw.isEmpty()) {
                binding.rvExpiredPreview.visibility = View.GONE
                binding.tvEmptyExpired.visibility = View.VISIBLE
                // The empty view text is overwritten here so it always reads as the all-clear
                // message.
                binding.tvEmptyExpired.text = "Semua produk aman dari kadaluarsa ✨"
            } else {
                // VISIBLE RV
                binding.rvExpiredPreview.visibility = View.VISIBLE
                binding.tvEmptyExpired.visibility = View.GONE

                val expiredAdapter = ExpiredPreviewAdapter(finalDataRaw)
                binding.rvExpiredPreview.layoutManager = LinearLayoutManager(requireContext())
                binding.rvExpiredPreview.adapter = expiredAdapter
            }
        }
    }

    /**
     * Shows either the shimmer or the content, never both, and skips null views. The animation is
     * stopped when the shimmer is hidden so it does not keep running while gone.
     */
    internal fun toggleShimmer(show: Boolean, shimmerView: ShimmerFrameLayout?, contentView: View?) {
        if (show) {
            shimmerView?.startShimmer()
            shimmerView?.visibility = View.VISIBLE
            contentView?.visibility = View.GONE
        } else {
            shimmerView?.stopShimmer()
            shimmerView?.visibility = View.GONE
            contentView?.visibility = View.VISIBLE
        }
    }
    /**
     * Clears every binding so no views are held past the view's lifetime. The stub null checks in
     * setupDashboardByRole rely on these being null when a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        bindingKasir = null
        bindingAdmin = null
        bindingSales = null
        bindingWareHouse = null
    }
}
