/*
 * Shows a mixed dashboard in a RecyclerView, one row per DashboardWidget subtype: getItemViewType
 * maps each subtype to a view type constant, onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder casts the item to the subtype its holder expects. The bar and doughnut charts
 * use MPAndroidChart, with colours read from the Material theme. The pie and ranking holders are
 * inner classes so their filter controls can report the chosen period through the constructor
 * callbacks. They redraw only when the list is submitted again. WidgetDiffCallback treats each
 * single widget kind as one stable item and tells ranking widgets apart by typeId.
 */
package com.welmerio.monitor_ing.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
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
import com.welmerio.monitor_ing.databinding.WidgetBarChartBinding
import com.welmerio.monitor_ing.databinding.WidgetPieChartBinding
import com.welmerio.monitor_ing.databinding.WidgetRankingListBinding
import com.welmerio.monitor_ing.databinding.WidgetSummaryCardsBinding
import com.welmerio.monitor_ing.databinding.WidgetSummaryIconsBinding
import com.welmerio.monitor_ing.utils.CustomMarkerView
import com.welmerio.monitor_ing.utils.toRupiah
import com.welmerio.monitor_ing.widget.DashboardWidget
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * onRankingFilterClick receives the ranking widget's typeId and one of "today", "week" or "month".
 * onPieChartFilterClick receives one of "hari", "minggu" or "bulan".
 */
class DashboardWidgetAdapter(
    private val onRankingFilterClick: (typeId: String, period: String) -> Unit,
    private val onPieChartFilterClick: (period: String) -> Unit
) : ListAdapter<DashboardWidget, RecyclerView.ViewHolder>(WidgetDiffCallback()) {

    /**
     * getItemViewType and onCreateViewHolder both use these values, so each must stay distinct and
     * be handled in both places.
     */
    companion object {
        const val TYPE_SUMMARY_ADMIN = 1
        const val TYPE_SUMMARY_ICONS = 2
        const val TYPE_BAR_CHART = 3
        const val TYPE_PIE_CHART = 4
        const val TYPE_RANKING = 5
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it compiles only while every DashboardWidget subtype is
        // listed; a new subtype fails to build here until it gets a constant.
        return when (getItem(position)) {
            is DashboardWidget.SummaryAdmin -> TYPE_SUMMARY_ADMIN
            is DashboardWidget.SummaryIcons -> TYPE_SUMMARY_ICONS
            is DashboardWidget.BarChartWidget -> TYPE_BAR_CHART
            is DashboardWidget.PieChartWidget -> TYPE_PIE_CHART
            is DashboardWidget.RankingWidget -> TYPE_RANKING
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch is reached only if a view type is returned here without a matching case.
        return when (viewType) {
            TYPE_SUMMARY_ADMIN -> SummaryAdminViewHolder(
                WidgetSummaryCardsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_SUMMARY_ICONS -> SummaryIconsViewHolder(
                WidgetSummaryIconsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_BAR_CHART -> BarChartViewHolder(
                WidgetBarChartBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_PIE_CHART -> PieChartViewHolder(
                WidgetPieChartBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            TYPE_RANKING -> RankingViewHolder(
                WidgetRankingListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Tipe Widget Tidak Dikenal")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Each cast depends on getItemViewType and onCreateViewHolder agreeing on the pairing; a
        // mismatch throws ClassCastException. A holder of any other class is left unbound.
        when (holder) {
            is SummaryAdminViewHolder -> holder.bind(item as DashboardWidget.SummaryAdmin)
            is SummaryIconsViewHolder -> holder.bind(item as DashboardWidget.SummaryIcons)
            is BarChartViewHolder -> holder.bind(item as DashboardWidget.BarChartWidget)
            is PieChartViewHolder -> holder.bind(item as DashboardWidget.PieChartWidget)
            is RankingViewHolder -> holder.bind(item as DashboardWidget.RankingWidget)
        }
    }

    // --- VIEWHOLDER DEFINITIONS ---

    class SummaryAdminViewHolder(private val binding: WidgetSummaryCardsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The same three views (omzet, laba with a "Laba:" prefix, margin with a "%" suffix) are
         * filled for each of four periods: hari_ini, kemarin, minggu_ini and bulan_ini. The margin
         * is shown as given, without rounding.
         */
        fun bind(data: DashboardWidget.SummaryAdmin) {
            val summary = data.summaryData

            // Mapping Data Hari Ini
            binding.tvTodayOmzet.text = summary.hari_ini.omzet.toRupiah()
            binding.tvTodayLaba.text = "Laba: ${summary.hari_ini.laba.toRupiah()}"
            binding.tvTodayMargin.text = "${summary.hari_ini.margin}%"

            // Mapping Data Kemarin
            binding.tvYesterdayOmzet.text = summary.kemarin.omzet.toRupiah()
            binding.tvYesterdayLaba.text = "Laba: ${summary.kemarin.laba.toRupiah()}"
            binding.tvYesterdayMargin.text = "${summary.kemarin.margin}%"

            // Mapping Data Minggu
            binding.tvWeekOmzet.text = summary.minggu_ini.omzet.toRupiah()
            binding.tvWeekLaba.text = "Laba: ${summary.minggu_ini.laba.toRupiah()}"
            binding.tvWeekMargin.text = "${summary.minggu_ini.margin}%"

            // Mapping Data Bulan
            binding.tvMonthOmzet.text = summary.bulan_ini.omzet.toRupiah()
            binding.tvMonthLaba.text = "Laba: ${summary.bulan_ini.laba.toRupiah()}"
            binding.tvMonthMargin.text = "${summary.bulan_ini.margin}%"
        }
    }

    class SummaryIconsViewHolder(private val binding: WidgetSummaryIconsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each of the four boxes sets title, value text, icon, icon tint and value colour. Every
         * property is set on each bind, so a recycled row keeps nothing from its previous item.
         */
        fun bind(data: DashboardWidget.SummaryIcons) {
            // Box 1
            binding.tvBox1Title.text = data.box1.title
            binding.tvBox1Value.text = data.box1.value
            binding.ivBox1.setImageResource(data.box1.iconRes)
            binding.ivBox1.setColorFilter(data.box1.iconTintColor)
            binding.tvBox1Value.setTextColor(data.box1.valueTextColor)

            // Box 2
            binding.tvBox2Title.text = data.box2.title
            binding.tvBox2Value.text = data.box2.value
            binding.ivBox2.setImageResource(data.box2.iconRes)
            binding.ivBox2.setColorFilter(data.box2.iconTintColor)
            binding.tvBox2Value.setTextColor(data.box2.valueTextColor)

            // Box 3
            binding.tvBox3Title.text = data.box3.title
            binding.tvBox3Value.text = data.box3.value
            binding.ivBox3.setImageResource(data.box3.iconRes)
            binding.ivBox3.setColorFilter(data.box3.iconTintColor)
            binding.tvBox3Value.setTextColor(data.box3.valueTextColor)

            // Box 4
            binding.tvBox4Title.text = data.box4.title
            binding.tvBox4Value.text = data.box4.value
            binding.ivBox4.setImageResource(data.box4.iconRes)
            binding.ivBox4.setColorFilter(data.box4.iconTintColor)
            binding.tvBox4Value.setTextColor(data.box4.valueTextColor)
        }
    }

    class BarChartViewHolder(private val binding: WidgetBarChartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DashboardWidget.BarChartWidget) {
            val context = binding.root.context
            binding.tvChartTitle.text = data.title

            val barChart = binding.barChartPendapatan
            val chartDataList = data.chartData

            // An empty list clears the chart and returns, but only after the title has been set,
            // so the title still shows above an empty chart.
            if (chartDataList.isEmpty()) {
                barChart.clear()
                return
            }

            val entries = ArrayList<BarEntry>()
            val labels = ArrayList<String>()
            // Dates must arrive as year-month-day strings. They are shown as day plus short month
            // name in the Indonesian locale.
            val yearMonthFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dayMonthFormat = SimpleDateFormat("dd MMM", Locale("id", "ID"))

            // Each theme attribute has a fallback colour, used when the attribute cannot be
            // resolved from the view's theme.
            val textColor = MaterialColors.getColor(
                binding.root, com.google.android.material.R.attr.colorOnSurface, Color.BLACK
            )
            val gridColor = MaterialColors.getColor(
                binding.root,
                com.google.android.material.R.attr.colorOutlineVariant,
                Color.LTGRAY
            )
            val barColor = MaterialColors.getColor(
                binding.root,
                com.google.android.material.R.attr.colorPrimary,
                Color.parseColor("#3F51B5")
            )

            // The bar's x value is its list index, and labels gets exactly one entry per index.
            // This keeps IndexAxisValueFormatter's label at index i under bar i. The height is the
            // total divided by one million, so 3,000,000 is drawn as 3.0.
            chartDataList.forEachIndexed { index, dailyData ->
                val totalRupiah = dailyData.total
                // Konversi ke Juta
                val totalJuta = (totalRupiah / 1_000_000).toFloat()
                entries.add(BarEntry(index.toFloat(), totalJuta))

                // A date that fails to parse, or parses to null, is labelled with its raw string,
                // so labels never falls out of step with entries.
                try {
                    val date = yearMonthFormat.parse(dailyData.date)
                    labels.add(if (date != null) dayMonthFormat.format(date) else dailyData.date)
                } catch (e: Exception) {
                    labels.add(dailyData.date)
                }
            }

            val dataSet = BarDataSet(entries, "").apply {
                color = barColor
                valueTextColor = textColor
                valueTextSize = 10f
            }
            val newBarData = BarData(dataSet)
            // Bars sit one x unit apart, so a width of 0.5 leaves a gap as wide as each bar.
            newBarData.barWidth = 0.5f

            barChart.data = newBarData
            barChart.description.isEnabled = false
            barChart.legend.isEnabled = false
            barChart.setTouchEnabled(true)
            barChart.setPinchZoom(false)

            val xAxis = barChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.textColor = textColor
            xAxis.valueFormatter = IndexAxisValueFormatter(labels)
            // A granularity of 1 keeps the axis from placing labels at fractional x values, where
            // the index formatter would repeat or skip names.
            xAxis.granularity = 1f

            val yAxisLeft = barChart.axisLeft
            yAxisLeft.textColor = textColor
            yAxisLeft.setDrawGridLines(true)
            yAxisLeft.gridColor = gridColor
            // Pinning the minimum at zero stops the y axis from starting near the smallest bar.
            yAxisLeft.axisMinimum = 0f

            barChart.axisRight.isEnabled = false

            // A new marker is created on every bind and attached to this chart.
            val marker = CustomMarkerView(context, R.layout.custom_marker_view)
            marker.chartView = barChart
            barChart.marker = marker

            // Each bind replays the one-second vertical animation, including when the same row is
            // rebound.
            barChart.animateY(1000)
            barChart.invalidate()
        }
    }

    /**
     * An inner class so the spinner listener can call the adapter's onPieChartFilterClick.
     */
    inner class PieChartViewHolder(private val binding: WidgetPieChartBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DashboardWidget.PieChartWidget) {
            val context = binding.root.context

            // --- SPINNER FILTER ---
            val periods = listOf("Hari Ini", "Minggu Ini", "Bulan Ini")
            // The display strings are in the same order as the position mapping in the item click
            // listener below. Reordering one without the other sends the wrong period.
            val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, periods)
            binding.spinnerTimeFilter.setAdapter(adapter)
            // Clears the listener captured by the previous bind before the text is set, so only
            // this bind's listener is active afterwards.
            binding.spinnerTimeFilter.onItemClickListener = null

            // An unknown value, including "hari", is shown as the first option.
            val displayFilter = when (data.selectedPeriod) {
                "minggu" -> "Minggu Ini"
                "bulan" -> "Bulan Ini"
                else -> "Hari Ini"
            }
            // The false argument sets the text without filtering the dropdown down to that entry.
            binding.spinnerTimeFilter.setText(displayFilter, false)

            binding.spinnerTimeFilter.setOnItemClickListener { _, _, position, _ ->
                val apiParam = when (position) {
                    // Positions 0 to 2 follow the periods list above.
                    0 -> "hari"
                    1 -> "minggu"
                    2 -> "bulan"
                    else -> "hari"
                }
                onPieChartFilterClick(apiParam)
            }

            // --- DOUGHNUT CHART LOGIC ---
            val chart = binding.doughnutChart
            val paymentList = data.payments
            val grandTotal = data.grandTotal

            val surfaceColor = MaterialColors.getColor(
                binding.root, com.google.android.material.R.attr.colorSurface, Color.WHITE
            )
            val textColor = MaterialColors.getColor(
                binding.root, com.google.android.material.R.attr.colorOnSurface, Color.BLACK
            )

            // 1. Konfigurasi Lubang Tengah
            chart.isDrawHoleEnabled = true
            // Both radii are percentages of the chart radius, so the translucent ring shows as a 5
            // percent band around the 60 percent hole.
            chart.holeRadius = 60f
            chart.transparentCircleRadius = 65f
            chart.setHoleColor(surfaceColor)

            // 2. Konfigurasi Teks Tengah
            chart.setDrawCenterText(true)
            chart.setCenterTextSize(16f)
            chart.setCenterTextColor(textColor)

            // 3. Konfigurasi Lainnya
            chart.setUsePercentValues(true)
            chart.setDrawEntryLabels(false)

            chart.legend?.apply {
                isWordWrapEnabled = true
                setTextColor(textColor)
                textSize = 12f
            }
            chart.description?.isEnabled = false

            // Hole, legend and text settings are applied before this check, so an empty list still
            // leaves a configured but empty chart.
            if (paymentList.isEmpty()) {
                chart.clear()
                return
            }

            val entries = ArrayList<PieEntry>()
            // Payments with a total of zero or less get no slice. The label's percentage is
            // measured against grandTotal. For example, 250,000 of 1,000,000 gives "25.0%". The
            // slice value instead comes from the sum of the included entries.
            paymentList.forEach { p ->
                if (p.total_amount > 0) {
                    val percentage = (p.total_amount / grandTotal) * 100
                    val formattedPercentage = String.format(Locale.getDefault(), "%.1f%%", percentage)
                    val label = "$formattedPercentage ${p.payment_type_name} (${p.total_amount.toRupiah()})"
                    entries.add(PieEntry(p.total_amount.toFloat(), label))
                }
            }

            val dataSet = PieDataSet(entries, "").apply {
                val colors = ArrayList<Int>()
                // Material colours come first, then the joyful set; slices take colours in entry
                // order from this combined list.
                colors.addAll(ColorTemplate.MATERIAL_COLORS.toList())
                colors.addAll(ColorTemplate.JOYFUL_COLORS.toList())
                this.colors = colors
                sliceSpace = 2f
                valueTextSize = 11f
                valueTextColor = Color.WHITE
                valueFormatter = PercentFormatter(chart)
            }

            chart.data = PieData(dataSet)
            // The centre text is set only when there is data, since the empty branch returns
            // earlier.
            chart.centerText = "TOTAL\n${grandTotal.toRupiah()}"

            chart.animateY(1000)
            chart.invalidate()
        }
    }

    /**
     * An inner class so the chip listener can call the adapter's onRankingFilterClick.
     */
    inner class RankingViewHolder(private val binding: WidgetRankingListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DashboardWidget.RankingWidget) {
            val context = binding.root.context
            binding.tvWidgetTitle.text = data.title

            // A recycled holder keeps its layout manager, so it is created only on the first bind.
            if (binding.rvWidgetItems.layoutManager == null) {
                binding.rvWidgetItems.layoutManager = LinearLayoutManager(context)
                binding.rvWidgetItems.isNestedScrollingEnabled = false
            }

            // Removing the listener first stops the programmatic check below from firing
            // onRankingFilterClick and asking for a reload of the period already shown. A period
            // other than the three listed leaves whatever chip the recycled view had checked.
            binding.cgFilterWidget.setOnCheckedChangeListener(null)
            when (data.selectedPeriod) {
                "week" -> binding.chipWeek.isChecked = true
                "month" -> binding.chipMonth.isChecked = true
                "today" -> binding.chipToday.isChecked = true
            }

            // Any id other than the month or week chip, including the today chip, gives "today".
            binding.cgFilterWidget.setOnCheckedChangeListener { _, checkedId ->
                val period = when (checkedId) {
                    R.id.chipMonth -> "month"
                    R.id.chipWeek -> "week"
                    else -> "today"
                }
                // data is the item from this bind, so the callback reports the typeId of the row
                // currently shown.
                onRankingFilterClick(data.typeId, period)
            }

            // For an empty list the list view is hidden but its previous adapter is kept; the
            // empty-state text is shown instead.
            if (data.items.isEmpty()) {
                binding.rvWidgetItems.visibility = View.GONE
                binding.tvWidgetEmptyState.visibility = View.VISIBLE
            } else {
                binding.rvWidgetItems.visibility = View.VISIBLE
                binding.tvWidgetEmptyState.visibility = View.GONE
                // A new RankingAdapter is created on every bind, so the inner list is rebuilt as a
                // whole rather than diffed.
                binding.rvWidgetItems.adapter = RankingAdapter(data.items)
            }
        }
    }

    class WidgetDiffCallback : DiffUtil.ItemCallback<DashboardWidget>() {
        /**
         * Each single widget kind counts as the same item whenever both sides share a type, so a
         * data update is shown as a change in place rather than a removal and insertion. Ranking
         * widgets match only when their typeId is equal, so several can coexist.
         */
        override fun areItemsTheSame(oldItem: DashboardWidget, newItem: DashboardWidget): Boolean {
            return when {
                oldItem is DashboardWidget.SummaryAdmin && newItem is DashboardWidget.SummaryAdmin -> true
                oldItem is DashboardWidget.BarChartWidget && newItem is DashboardWidget.BarChartWidget -> true
                oldItem is DashboardWidget.PieChartWidget && newItem is DashboardWidget.PieChartWidget -> true
                oldItem is DashboardWidget.RankingWidget && newItem is DashboardWidget.RankingWidget -> oldItem.typeId == newItem.typeId
                oldItem is DashboardWidget.SummaryIcons && newItem is DashboardWidget.SummaryIcons -> true
                else -> false
            }
        }

        /**
         * Relies on DashboardWidget's equals; any difference in the compared data rebinds the row.
         */
        override fun areContentsTheSame(oldItem: DashboardWidget, newItem: DashboardWidget): Boolean {
            return oldItem == newItem
        }
    }
}
