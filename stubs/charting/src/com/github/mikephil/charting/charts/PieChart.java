// Stand-in for the chart library com.github.mikephil.charting: a pie chart View. Slices are solid
// arcs in the data set's colours, with their values, a hole when the hole is on, and the centre
// text; the legend lists the slices' labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends Chart<PieData> {
    private boolean drawHoleEnabled = true;
    /** Both radii are percentages of the pie's radius. */
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private int holeColor = Color.WHITE;
    private boolean drawCenterText = true;
    private CharSequence centerText = "";
    /** In dp. */
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private boolean usePercentValues;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDrawHoleEnabled() { return drawHoleEnabled; }
    public void setDrawHoleEnabled(boolean enabled) { drawHoleEnabled = enabled; }
    public float getHoleRadius() { return holeRadius; }
    public void setHoleRadius(float percent) { holeRadius = percent; }
    /** A ring in the hole's colour, half see-through, drawn out to this radius around the hole. */
    public float getTransparentCircleRadius() { return transparentCircleRadius; }
    public void setTransparentCircleRadius(float percent) { transparentCircleRadius = percent; }
    public void setHoleColor(int color) { holeColor = color; }
    public void setDrawCenterText(boolean enabled) { drawCenterText = enabled; }
    public CharSequence getCenterText() { return centerText; }
    public void setCenterText(CharSequence text) { centerText = text; }
    public void setCenterTextSize(float size) { centerTextSize = size; }
    public void setCenterTextColor(int color) { centerTextColor = color; }

    /** When on, slice values are drawn as percentages of the slices' total. */
    public boolean isUsePercentValuesEnabled() { return usePercentValues; }
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; }

    /** Accepted: the stand-in draws no labels on the slices; the legend shows them. */
    public void setDrawEntryLabels(boolean enabled) {
    }

    @Override
    protected void legendEntries(List<Integer> colors, List<String> labels) {
        PieDataSet set = data.getDataSet();
        for (int i = 0; i < set.getEntries().size(); i++) {
            colors.add(set.getColor(i));
            labels.add(set.getEntries().get(i).getLabel());
        }
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry e : entries) total += e.getValue();
        float radius = Math.min(area.width(), area.height()) / 2 - dp(4f);
        if (radius <= 0) return;
        float cx = area.centerX(), cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);

        float angle = 270f;
        for (int i = 0; i < entries.size() && total > 0; i++) {
            float sweep = entries.get(i).getValue() / total * 360f;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        // The slice space is drawn as lines in the hole's colour along each slice's start.
        if (set.getSliceSpace() > 0 && entries.size() > 1 && total > 0) {
            // The library leaves the slice space as true gaps between narrowed slices. Here, lines
            // in the hole's colour are painted over the slices, so they only look like gaps
            // against a background of that same colour.
            paint.setColor(holeColor);
            paint.setStrokeWidth(dp(set.getSliceSpace()));
            angle = 270f;
            for (PieEntry e : entries) {
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(rad), cy + radius * (float) Math.sin(rad), paint);
                angle += e.getValue() / total * 360f;
            }
        }

        float inner = 0f;
        if (drawHoleEnabled) {
            paint.setColor(holeColor);
            paint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100, paint);
            paint.setAlpha(255);
            inner = radius * holeRadius / 100;
            canvas.drawCircle(cx, cy, inner, paint);
        }

        if (set.isDrawValuesEnabled() && total > 0) {
            paint.setTextSize(dp(set.getValueTextSize()));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(set.getValueTextColor());
            float textRadius = (radius + inner) / 2;
            angle = 270f;
            for (PieEntry e : entries) {
                float sweep = e.getValue() / total * 360f;
                double mid = Math.toRadians(angle + sweep / 2);
                float value = usePercentValues ? e.getValue() / total * 100f : e.getValue();
                canvas.drawText(set.getValueFormatter().getFormattedValue(value),
                        cx + textRadius * (float) Math.cos(mid),
                        cy + textRadius * (float) Math.sin(mid) + paint.getTextSize() / 3, paint);
                angle += sweep;
            }
        }

        if (drawCenterText && centerText != null && centerText.length() > 0) {
            paint.setTextSize(dp(centerTextSize));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(centerTextColor);
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getTextSize() * 1.2f;
            float y = cy - lineHeight * (lines.length - 1) / 2 + paint.getTextSize() / 3;
            for (String line : lines) {
                canvas.drawText(line, cx, y, paint);
                y += lineHeight;
            }
        }
    }
}
