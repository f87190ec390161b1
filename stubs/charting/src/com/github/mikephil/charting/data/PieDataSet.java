// Stand-in for the chart library com.github.mikephil.charting: the slices of a pie.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** The gap between slices, in dp. */
    public float getSliceSpace() { return sliceSpace; }
    public void setSliceSpace(float space) { sliceSpace = space; }
}
