/*
 * Wraps the view tree of the sales order list screen, whose root is a LinearLayout, and exposes
 * its 7 child views as typed, non-null fields. inflate builds the tree from
 * R.layout.activity_sales_order_list and passes its root to bind. bind fails fast on the first
 * missing id and, once all seven are found, casts the root and builds the immutable binding.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.welmerio.monitor_ing.R;

/**
 * Constructed only through bind, so every field of an instance refers to a view found under its
 * root.
 */
public final class ActivitySalesOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView tvStickyTotal;

  private ActivitySalesOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnFilter, @NonNull ImageView btnMenu, @NonNull EditText etSearch,
      @NonNull RecyclerView rvOrders, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView tvStickyTotal) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.btnMenu = btnMenu;
    this.etSearch = etSearch;
    this.rvOrders = rvOrders;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefresh = swipeRefresh;
    this.tvStickyTotal = tvStickyTotal;
  }

  /**
   * Returns the LinearLayout root passed to bind, which is the inflated layout root rather than
   * any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySalesOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the layout root is returned; when attachToParent is true, parent
   * must be non-null for the manual addView.
   */
  @NonNull
  public static ActivitySalesOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sales_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the seven ids in order and throws on the first missing one, leaving the rest unchecked.
   */
  @NonNull
  public static ActivitySalesOrderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.btnFilter;
      ImageView btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvOrders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tvStickyTotal;
      TextView tvStickyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyTotal == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens only after every view is found, so a root of
      // another type throws ClassCastException here.
      return new ActivitySalesOrderListBinding((LinearLayout) rootView, btnFilter, btnMenu,
          etSearch, rvOrders, shimmerLayout, swipeRefresh, tvStickyTotal);
    }
    // id holds the failing lookup's id; getResourceName turns it into the name reported by the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
