/*
 * Binds the activity_dashboard_report layout, whose root is a CoordinatorLayout, to six typed
 * fields: five MaterialCardView fields and a MaterialToolbar. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and builds the object only if all six are
 * present. If any is absent it throws instead, naming the first id that was not found. The fields
 * are final, so the bound views stay fixed for the object's lifetime.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

/**
 * Constructed only through bind, because the constructor is private.
 */
public final class ActivityDashboardReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialCardView btnHistoryReport;

  @NonNull
  public final MaterialCardView btnInOutReport;

  @NonNull
  public final MaterialCardView btnMovingReport;

  @NonNull
  public final MaterialCardView btnOpnameReport;

  @NonNull
  public final MaterialCardView btnStockBalance;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityDashboardReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialCardView btnHistoryReport, @NonNull MaterialCardView btnInOutReport,
      @NonNull MaterialCardView btnMovingReport, @NonNull MaterialCardView btnOpnameReport,
      @NonNull MaterialCardView btnStockBalance, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.btnHistoryReport = btnHistoryReport;
    this.btnInOutReport = btnInOutReport;
    this.btnMovingReport = btnMovingReport;
    this.btnOpnameReport = btnOpnameReport;
    this.btnStockBalance = btnStockBalance;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated CoordinatorLayout itself, which bind
    // needs; attaching, when requested, is done separately below.
    View root = inflater.inflate(R.layout.activity_dashboard_report, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardReportBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup the break skips the constructor and leaves id set to that view's id
    // for the error message. For example, if btnOpnameReport is absent, btnStockBalance and
    // toolbar are never searched.
    missingId: {
      id = R.id.btnHistoryReport;
      MaterialCardView btnHistoryReport = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryReport == null) {
        break missingId;
      }

      id = R.id.btnInOutReport;
      MaterialCardView btnInOutReport = ViewBindings.findChildViewById(rootView, id);
      if (btnInOutReport == null) {
        break missingId;
      }

      id = R.id.btnMovingReport;
      MaterialCardView btnMovingReport = ViewBindings.findChildViewById(rootView, id);
      if (btnMovingReport == null) {
        break missingId;
      }

      id = R.id.btnOpnameReport;
      MaterialCardView btnOpnameReport = ViewBindings.findChildViewById(rootView, id);
      if (btnOpnameReport == null) {
        break missingId;
      }

      id = R.id.btnStockBalance;
      MaterialCardView btnStockBalance = ViewBindings.findChildViewById(rootView, id);
      if (btnStockBalance == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast fails with ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityDashboardReportBinding((CoordinatorLayout) rootView, btnHistoryReport,
          btnInOutReport, btnMovingReport, btnOpnameReport, btnStockBalance, toolbar);
    }
    // Converts the failing id to its resource name so the message names the missing view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
