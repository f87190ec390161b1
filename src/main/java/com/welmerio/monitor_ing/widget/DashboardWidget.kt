package com.welmerio.monitor_ing.widget

import com.welmerio.monitor_ing.model.ChartData
import com.welmerio.monitor_ing.model.RankingItem
import com.welmerio.monitor_ing.model.SummaryPeriods

import unnamed.PaymentMethodData

/**
 * Closed set of dashboard widget types. A `when` expression over DashboardWidget without an else
 * branch must handle all five, so a new subtype will not compile there until it is added. Each
 * subtype is a data class, so widgets with equal fields compare equal.
 */
sealed class DashboardWidget {

    /**
     * Widget para el resumen de administrador.
     */
    data class SummaryAdmin(val summaryData: SummaryPeriods) : DashboardWidget()

    /**
     * Widget para el gráfico de barras.
     */
    data class BarChartWidget(val title: String, val chartData: List<ChartData>) : DashboardWidget()

    /**
     * Widget para el desglose de pagos.
     */
    data class PieChartWidget(
        val payments: List<PaymentMethodData>,
        val grandTotal: Double,
        val selectedPeriod: String
    ) : DashboardWidget()

    // Widget para los iconos informativos
    data class SummaryIcons(
        val box1: WidgetIconBoxData,
        val box2: WidgetIconBoxData,
        val box3: WidgetIconBoxData,
        val box4: WidgetIconBoxData
    ) : DashboardWidget()

    /**
     * Widget para el ranking.
     */
    data class RankingWidget(
        val typeId: String,
        val title: String,
        val items: List<RankingItem>,
        val selectedPeriod: String
    ) : DashboardWidget()
}
