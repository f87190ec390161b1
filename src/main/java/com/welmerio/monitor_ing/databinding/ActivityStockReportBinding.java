/*
 * Binds the stock-report layout's five required child views, an empty-state container, a progress
 * bar, the list, a toolbar and a filter label, to final fields beside the CoordinatorLayout root.
 * Both inflate methods funnel into bind, which looks up each view by id in a fixed order and
 * builds the instance only when all are present. Otherwise it throws with the resource name of the
 * first missing id.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.welmerio.monitor_ing.R;

public final class ActivityStockReportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvActiveFilter;

  private ActivityStockReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvStock, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvActiveFilter) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.loading = loading;
    this.rvStock = rvStock;
    this.toolbar = toolbar;
    this.tvActiveFilter = tvActiveFilter;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the return value is the layout root; the parent only
    // supplies layout params, and the addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_stock_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockReportBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw, leaving id set to that lookup's id, for
    // example R.id.rvStock when only the list is missing.
    missingId: {
      id = R.id.layoutEmpty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvStock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActiveFilter;
      TextView tvActiveFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a CoordinatorLayout.
      return new ActivityStockReportBinding((CoordinatorLayout) rootView, layoutEmpty, loading,
          rvStock, toolbar, tvActiveFilter);
    }
    // Converts the failing numeric id to its package:type/name form so the message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
