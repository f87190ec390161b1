// Stand-in for the chart library com.github.mikephil.charting: a labelled list of entries with
// the colours and value text the chart draws them with.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(96, 125, 139)));
    private int valueTextColor = Color.BLACK;
    /** In dp, as the components' text sizes. */
    private float valueTextSize = 9f;
    private boolean drawValues = true;
    private ValueFormatter valueFormatter = new ValueFormatter();

    protected DataSet(List<T> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<T> getEntries() { return entries; }
    public String getLabel() { return label; }

    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    /** The first colour; setting it makes it the only one. */
    public int getColor() { return colors.get(0); }
    public void setColor(int color) { colors = new ArrayList<>(Collections.singletonList(color)); }
    /** The colour of entry index: the colours repeat past the end of the list. */
    public int getColor(int index) { return colors.get(index % colors.size()); }

    public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public boolean isDrawValuesEnabled() { return drawValues; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
