// Stand-in for the chart library com.github.mikephil.charting: the View that BarChart and
// PieChart share. It holds the data it is given and draws it at once on each onDraw: the
// no-data text, else the legend and the chart itself. No animation, touch or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T> extends View {
    protected T data;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private int noDataTextColor = Color.GRAY;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    /** Drops the data, so the chart shows its no-data text. */
    public void clear() {
        data = null;
        invalidate();
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public void setNoDataTextColor(int color) { noDataTextColor = color; }

    /** Accepted: the stand-in draws the final state at once. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Adds a colour and a label per legend entry. */
    protected abstract void legendEntries(List<Integer> colors, List<String> labels);

    /** Draws the data into area, which the legend has been taken off. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.FILL);
        if (data == null) {
            paint.setColor(noDataTextColor);
            paint.setTextSize(dp(12f));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (legend.isEnabled()) drawLegend(canvas, area);
        drawChart(canvas, area);
    }

    /** Lays the legend's entries out in lines at the top or bottom of area and takes them off it. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<Integer> colors = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        legendEntries(colors, labels);
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float box = paint.getTextSize();
        float gap = dp(6f);
        float lineHeight = box * 1.6f;

        List<Integer> lineStarts = new ArrayList<>();
        List<Float> lineWidths = new ArrayList<>();
        float width = 0f;
        for (int i = 0; i < labels.size(); i++) {
            float itemWidth = box + gap / 2 + paint.measureText(labels.get(i)) + gap;
            if (i == 0 || (legend.isWordWrapEnabled() && width + itemWidth > area.width())) {
                if (i > 0) lineWidths.add(width);
                lineStarts.add(i);
                width = 0f;
            }
            width += itemWidth;
        }
        if (labels.isEmpty()) return;
        lineWidths.add(width);
        lineStarts.add(labels.size());

        boolean top = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float height = lineWidths.size() * lineHeight;
        float y = top ? area.top : area.bottom - height;
        for (int line = 0; line < lineWidths.size(); line++) {
            float x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                    ? area.right - lineWidths.get(line) : area.left;
            float centerY = y + lineHeight * (line + 0.5f);
            for (int i = lineStarts.get(line); i < lineStarts.get(line + 1); i++) {
                paint.setColor(colors.get(i));
                canvas.drawRect(x, centerY - box / 2, x + box, centerY + box / 2, paint);
                x += box + gap / 2;
                paint.setColor(legend.getTextColor());
                canvas.drawText(labels.get(i), x, centerY + box / 3, paint);
                x += paint.measureText(labels.get(i)) + gap;
            }
        }
        if (top) area.top += height; else area.bottom -= height;
    }
}
