// Stand-in for the chart library com.github.mikephil.charting: formats pie values, with a "%"
// while the chart turns them into percentages.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.charts.PieChart;

public class PercentFormatter extends ValueFormatter {
    private final PieChart chart;

    public PercentFormatter(PieChart chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value) {
        String text = super.getFormattedValue(value);
        return chart.isUsePercentValuesEnabled() ? text + " %" : text;
    }
}
