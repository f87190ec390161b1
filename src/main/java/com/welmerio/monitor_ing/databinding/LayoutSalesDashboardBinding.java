/*
 * Wraps the sales dashboard layout's view tree and exposes twenty public view fields. These are
 * the chart, cards, grid, labels, shimmer placeholder, empty-chart panel and text views, with
 * swipeRefresh being the root itself. Both inflate overloads inflate the layout and hand its root
 * to bind. bind finds every required descendant by ID in a fixed order and stops at the first one
 * missing. It then throws a NullPointerException naming that ID's resource, so a binding exists
 * only when every field holds a real view.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class LayoutSalesDashboardBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final MaterialCardView cardSelectStok;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final View headerBg;

  @NonNull
  public final LinearLayout layoutEmptyChart;

  @NonNull
  public final TextView lblOmset;

  @NonNull
  public final TextView lblRetur;

  @NonNull
  public final TextView lblTotalOrder;

  @NonNull
  public final TextView lblTunai;

  @NonNull
  public final ConstraintLayout mainContentSales;

  @NonNull
  public final MaterialCardView rlBarchat;

  @NonNull
  public final ShimmerFrameLayout shimmerSales;

  /**
   * Not found by ID: bind takes it from the root view, so refresh calls made on this field and on
   * getRoot act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvJumlahOrder;

  @NonNull
  public final TextView tvOmset;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvQuickMenuTitle;

  @NonNull
  public final TextView tvRetur;

  @NonNull
  public final TextView tvTotalOrder;

  @NonNull
  public final TextView tvWelcome;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these arguments is null at
   * run time.
   */
  private LayoutSalesDashboardBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BarChart barChart, @NonNull MaterialCardView cardSelectStok,
      @NonNull GridLayout gridLayout, @NonNull View headerBg,
      @NonNull LinearLayout layoutEmptyChart, @NonNull TextView lblOmset,
      @NonNull TextView lblRetur, @NonNull TextView lblTotalOrder, @NonNull TextView lblTunai,
      @NonNull ConstraintLayout mainContentSales, @NonNull MaterialCardView rlBarchat,
      @NonNull ShimmerFrameLayout shimmerSales, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TextView tvJumlahOrder, @NonNull TextView tvOmset, @NonNull TextView tvPeriod,
      @NonNull TextView tvQuickMenuTitle, @NonNull TextView tvRetur,
      @NonNull TextView tvTotalOrder, @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.barChart = barChart;
    this.cardSelectStok = cardSelectStok;
    this.gridLayout = gridLayout;
    this.headerBg = headerBg;
    this.layoutEmptyChart = layoutEmptyChart;
    this.lblOmset = lblOmset;
    this.lblRetur = lblRetur;
    this.lblTotalOrder = lblTotalOrder;
    this.lblTunai = lblTunai;
    this.mainContentSales = mainContentSales;
    this.rlBarchat = rlBarchat;
    this.shimmerSales = shimmerSales;
    this.swipeRefresh = swipeRefresh;
    this.tvJumlahOrder = tvJumlahOrder;
    this.tvOmset = tvOmset;
    this.tvPeriod = tvPeriod;
    this.tvQuickMenuTitle = tvQuickMenuTitle;
    this.tvRetur = tvRetur;
    this.tvTotalOrder = tvTotalOrder;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSalesDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSalesDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because attaching is done by hand below. That way the
    // returned root is the dashboard's own SwipeRefreshLayout rather than the parent.
    View root = inflater.inflate(R.layout.layout_sales_dashboard, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSalesDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break leaves id pointing at the view that was
    // absent. For example, if every view up to lblRetur is found but lblTotalOrder is not, the
    // thrown message carries lblTotalOrder's resource name. Any later views are never searched.
    missingId: {
      id = R.id.barChart;
      BarChart barChart = ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }

      id = R.id.cardSelectStok;
      MaterialCardView cardSelectStok = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectStok == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.headerBg;
      View headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      id = R.id.layoutEmptyChart;
      LinearLayout layoutEmptyChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyChart == null) {
        break missingId;
      }

      id = R.id.lblOmset;
      TextView lblOmset = ViewBindings.findChildViewById(rootView, id);
      if (lblOmset == null) {
        break missingId;
      }

      id = R.id.lblRetur;
      TextView lblRetur = ViewBindings.findChildViewById(rootView, id);
      if (lblRetur == null) {
        break missingId;
      }

      id = R.id.lblTotalOrder;
      TextView lblTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalOrder == null) {
        break missingId;
      }

      id = R.id.lblTunai;
      TextView lblTunai = ViewBindings.findChildViewById(rootView, id);
      if (lblTunai == null) {
        break missingId;
      }

      id = R.id.mainContentSales;
      ConstraintLayout mainContentSales = ViewBindings.findChildViewById(rootView, id);
      if (mainContentSales == null) {
        break missingId;
      }

      id = R.id.rlBarchat;
      MaterialCardView rlBarchat = ViewBindings.findChildViewById(rootView, id);
      if (rlBarchat == null) {
        break missingId;
      }

      id = R.id.shimmerSales;
      ShimmerFrameLayout shimmerSales = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSales == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the root is not a SwipeRefreshLayout. No ID
      // is written before it, so it cannot be the view reported as missing.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tvJumlahOrder;
      TextView tvJumlahOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvJumlahOrder == null) {
        break missingId;
      }

      id = R.id.tvOmset;
      TextView tvOmset = ViewBindings.findChildViewById(rootView, id);
      if (tvOmset == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tvQuickMenuTitle;
      TextView tvQuickMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvRetur;
      TextView tvRetur = ViewBindings.findChildViewById(rootView, id);
      if (tvRetur == null) {
        break missingId;
      }

      id = R.id.tvTotalOrder;
      TextView tvTotalOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalOrder == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several of these
      // share the TextView type, so a swapped pair would still compile but bind the wrong views.
      return new LayoutSalesDashboardBinding((SwipeRefreshLayout) rootView, barChart,
          cardSelectStok, gridLayout, headerBg, layoutEmptyChart, lblOmset, lblRetur, lblTotalOrder,
          lblTunai, mainContentSales, rlBarchat, shimmerSales, swipeRefresh, tvJumlahOrder, tvOmset,
          tvPeriod, tvQuickMenuTitle, tvRetur, tvTotalOrder, tvWelcome);
    }
    // Turns the numeric ID left by the failed step into its resource name, so the error names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
