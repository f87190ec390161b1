// Stand-in for the chart library com.github.mikephil.charting: a bar chart's value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
