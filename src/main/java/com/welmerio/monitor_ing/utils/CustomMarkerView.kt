/*
 * Chart marker that shows the highlighted entry's y value as a whole number in tvContent, drawn
 * centred horizontally above the touched point. MPAndroidChart calls refreshContent before
 * drawing, then uses getOffset to place the view.
 */
package com.welmerio.monitor_ing.utils

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.welmerio.monitor_ing.R

class CustomMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val tvContent: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // toInt truncates toward zero, so 12.9 shows "12" and -3.7 shows "-3".
            val value = e.y.toInt().toString()
            tvContent.text = "$value"
        }
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // Shifts the marker left by half its width and up by its full height plus 10 pixels, so it
        // sits above the point.
        return MPPointF(-(width / 2f), -height.toFloat() - 10f)
    }
}
