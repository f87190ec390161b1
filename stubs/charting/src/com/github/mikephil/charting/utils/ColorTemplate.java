// Stand-in for the chart library com.github.mikephil.charting: ready-made lists of clearly
// different colours for slices and bars.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {
    public static final int[] MATERIAL_COLORS = {
            Color.rgb(33, 150, 243), Color.rgb(76, 175, 80), Color.rgb(255, 193, 7), Color.rgb(244, 67, 54)
    };
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(156, 39, 176), Color.rgb(0, 150, 136), Color.rgb(255, 112, 67),
            Color.rgb(233, 30, 99), Color.rgb(63, 81, 181)
    };
}
