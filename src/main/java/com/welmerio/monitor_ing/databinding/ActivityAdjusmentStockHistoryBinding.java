/*
 * Gives typed access to the views of the stock-adjustment history screen, whose root is a
 * CoordinatorLayout. A caller either inflates the layout through one of the two inflate methods or
 * passes an already inflated root to bind. Both paths end in bind, which finds the six required
 * children by ID and builds the binding only when every one is present. Otherwise it throws with
 * the name of the first missing ID, so a binding never holds a null view.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ActivityAdjusmentStockHistoryBinding implements ViewBinding {
  /**
   * Kept as the exact view passed to bind. bind casts it to CoordinatorLayout, so binding a root
   * of another type fails before any field is set.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnFilter;

  @NonNull
  public final MaterialCardView filterPanel;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvAdjust;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDateRange;

  private ActivityAdjusmentStockHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnFilter, @NonNull MaterialCardView filterPanel,
      @NonNull ProgressBar loading, @NonNull RecyclerView rvAdjust,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDateRange) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.filterPanel = filterPanel;
    this.loading = loading;
    this.rvAdjust = rvAdjust;
    this.toolbar = toolbar;
    this.tvDateRange = tvDateRange;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjusmentStockHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for an activity's content view: no parent, so the caller attaches the
    // returned root, for example by giving getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjusmentStockHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single path for both cases. A
    // true attachToParent still needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_adjusment_stock_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjusmentStockHistoryBinding bind(@NonNull View rootView) {
    // Any lookup that fails leaves the block so the missing ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null. If both btnFilter and toolbar were
      // absent, only btnFilter would be named in the exception.
      id = R.id.btnFilter;
      MaterialButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.filterPanel;
      MaterialCardView filterPanel = ViewBindings.findChildViewById(rootView, id);
      if (filterPanel == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvAdjust;
      RecyclerView rvAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rvAdjust == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      // The constructor is private, so this is the only place a binding is created, and only after
      // all six views were found.
      return new ActivityAdjusmentStockHistoryBinding((CoordinatorLayout) rootView, btnFilter,
          filterPanel, loading, rvAdjust, toolbar, tvDateRange);
    }
    // getResourceName throws Resources.NotFoundException if the ID is unknown to these resources.
    // Otherwise the message carries the view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
