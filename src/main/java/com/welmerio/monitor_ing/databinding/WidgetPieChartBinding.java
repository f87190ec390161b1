/*
 * Binds a layout whose root is a MaterialCardView containing a PieChart and an
 * AutoCompleteTextView, and exposes each as a non-null final field. inflate, with or without a
 * parent, leads to bind. bind looks up the chart and then the text view, and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class WidgetPieChartBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final PieChart doughnutChart;

  /**
   * Only bound here; its entries and any selection listener must be set by the caller.
   */
  @NonNull
  public final AutoCompleteTextView spinnerTimeFilter;

  private WidgetPieChartBinding(@NonNull MaterialCardView rootView,
      @NonNull PieChart doughnutChart, @NonNull AutoCompleteTextView spinnerTimeFilter) {
    this.rootView = rootView;
    this.doughnutChart = doughnutChart;
    this.spinnerTimeFilter = spinnerTimeFilter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPieChartBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // If doughnutChart is missing, id still equals R.id.doughnutChart at the break and the message
    // names it. spinnerTimeFilter is checked only once the chart has been found.
    missingId: {
      id = R.id.doughnutChart;
      PieChart doughnutChart = ViewBindings.findChildViewById(rootView, id);
      if (doughnutChart == null) {
        break missingId;
      }

      id = R.id.spinnerTimeFilter;
      AutoCompleteTextView spinnerTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimeFilter == null) {
        break missingId;
      }

      // The root cast needs a MaterialCardView; any other root type fails here with
      // ClassCastException.
      return new WidgetPieChartBinding((MaterialCardView) rootView, doughnutChart,
          spinnerTimeFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
