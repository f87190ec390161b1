// Stand-in for the chart library com.github.mikephil.charting: turns values and axis positions
// into the text the chart draws. Subclasses override getFormattedValue.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
