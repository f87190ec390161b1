/*
 * Binds a layout with a LinearLayout root that holds a BarChart and a title TextView, and exposes
 * both as typed final fields. The inflate overloads inflate the layout, optionally attach it to a
 * given parent, and then call bind. bind looks up the chart first and the title second, and throws
 * on the first one it cannot find.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.welmerio.monitor_ing.R;

public final class WidgetBarChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BarChart barChartPendapatan;

  @NonNull
  public final TextView tvChartTitle;

  private WidgetBarChartBinding(@NonNull LinearLayout rootView,
      @NonNull BarChart barChartPendapatan, @NonNull TextView tvChartTitle) {
    this.rootView = rootView;
    this.barChartPendapatan = barChartPendapatan;
    this.tvChartTitle = tvChartTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBarChartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Breaking out of the block skips the return while id still holds the failed lookup. A missing
    // chart is therefore the one reported, even if the title is also absent.
    missingId: {
      id = R.id.barChartPendapatan;
      BarChart barChartPendapatan = ViewBindings.findChildViewById(rootView, id);
      if (barChartPendapatan == null) {
        break missingId;
      }

      id = R.id.tvChartTitle;
      TextView tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      return new WidgetBarChartBinding((LinearLayout) rootView, barChartPendapatan, tvChartTitle);
    }
    // The numeric id becomes its resource name, so the message names the view, for example one
    // ending in "id/tvChartTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
