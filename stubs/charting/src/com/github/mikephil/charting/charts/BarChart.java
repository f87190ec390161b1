// Stand-in for the chart library com.github.mikephil.charting: a bar chart View. Bars are solid
// rectangles scaled to the largest value, with the x labels from the x axis's formatter and
// value lines and labels from the left axis.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class BarChart extends Chart<BarData> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private MarkerView marker;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    /** Held for its settings; the stand-in draws the left axis only. */
    public YAxis getAxisRight() { return axisRight; }
    public MarkerView getMarker() { return marker; }
    public void setMarker(MarkerView marker) { this.marker = marker; }

    /** Accepted: the stand-in takes no touches. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** Accepted: the stand-in does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * Puts the data sets' bars side by side: entry i of every set goes into group i, which starts
     * at fromX + i * group width and holds a bar per set, groupSpace / 2 in from its edges.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // Any number of data sets is grouped, even a single one, where the library's grouping
        // throws when the data holds fewer than two sets.
        float groupWidth = data.getGroupWidth(groupSpace, barSpace);
        float slot = data.getBarWidth() + barSpace;
        List<BarDataSet> sets = data.getDataSets();
        for (int set = 0; set < sets.size(); set++) {
            List<BarEntry> entries = sets.get(set).getEntries();
            for (int i = 0; i < entries.size(); i++) {
                entries.get(i).setX(fromX + i * groupWidth + groupSpace / 2 + set * slot + slot / 2);
            }
        }
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        for (BarDataSet set : data.getDataSets()) {
            colors.add(set.getColor());
            labels.add(set.getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        float half = data.getBarWidth() / 2;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0f, maxY = 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                minX = Math.min(minX, e.getX() - half);
                maxX = Math.max(maxX, e.getX() + half);
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) { minX = 0f; maxX = 1f; }
        float xMin = Float.isNaN(xAxis.getAxisMinimum()) ? minX : xAxis.getAxisMinimum();
        float xMax = Float.isNaN(xAxis.getAxisMaximum()) ? maxX : xAxis.getAxisMaximum();
        float yMin = Float.isNaN(axisLeft.getAxisMinimum()) ? minY : axisLeft.getAxisMinimum();
        float yMax = Float.isNaN(axisLeft.getAxisMaximum()) ? maxY : axisLeft.getAxisMaximum();
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;

        // The plot leaves room for the y labels on the left, the x labels above or below, and
        // the value texts over the bars.
        paint.setTextSize(dp(axisLeft.getTextSize()));
        float yLabelWidth = 0f;
        // The left axis always gets five labels, four equal steps from yMin to yMax, with no space
        // added above the tallest bar. The library instead picks rounded steps from its label
        // count and leaves room at the top.
        for (int k = 0; k <= 4; k++) {
            yLabelWidth = Math.max(yLabelWidth, paint.measureText(yLabel(yMin, yMax, k)));
        }
        float xTextSize = dp(xAxis.getTextSize());
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xRoom = xAxis.isEnabled() ? xTextSize * 1.6f : 0f;
        RectF plot = new RectF(area.left + (axisLeft.isEnabled() ? yLabelWidth + dp(6f) : 0f),
                area.top + dp(12f) + (xBottom ? 0f : xRoom), area.right - dp(6f),
                area.bottom - (xBottom ? xRoom : dp(2f)));
        if (plot.width() <= 0 || plot.height() <= 0) return;
        float xScale = plot.width() / (xMax - xMin);
        float yScale = plot.height() / (yMax - yMin);

        for (int k = 0; k <= 4; k++) {
            float y = plot.bottom - plot.height() * k / 4;
            if (axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(plot.left, y, plot.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(yLabel(yMin, yMax, k), plot.left - dp(4f), y + paint.getTextSize() / 3, paint);
            }
        }

        // The granularity is used as the step even when granularity is not enabled, whereas the
        // library applies it only once it is enabled.
        float step = xAxis.getGranularity() > 0 ? xAxis.getGranularity() : 1f;
        float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2 : 0f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(xMin / step) * step; v + offset <= xMax; v += step) {
            float x = plot.left + (v + offset - xMin) * xScale;
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, plot.top, x, plot.bottom, paint);
            }
            if (xAxis.isEnabled()) {
                paint.setColor(xAxis.getTextColor());
                paint.setTextSize(xTextSize);
                float y = xBottom ? plot.bottom + xTextSize * 1.2f : plot.top - xTextSize * 0.4f;
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v), x, y, paint);
            }
        }

        canvas.save();
        canvas.clipRect(plot.left, area.top, plot.right, plot.bottom);
        float base = plot.bottom - (Math.max(yMin, Math.min(0f, yMax)) - yMin) * yScale;
        for (BarDataSet set : data.getDataSets()) {
            paint.setTextSize(dp(set.getValueTextSize()));
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry e = set.getEntries().get(i);
                float left = plot.left + (e.getX() - half - xMin) * xScale;
                float right = plot.left + (e.getX() + half - xMin) * xScale;
                float top = plot.bottom - (e.getY() - yMin) * yScale;
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, Math.min(top, base), right, Math.max(top, base), paint);
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY()),
                            (left + right) / 2, Math.min(top, base) - dp(3f), paint);
                }
            }
        }
        canvas.restore();
    }

    /** The left axis's label for line k of the four equal steps from yMin to yMax. */
    private String yLabel(float yMin, float yMax, int k) {
        return axisLeft.getValueFormatter().getFormattedValue(yMin + (yMax - yMin) * k / 4);
    }
}
