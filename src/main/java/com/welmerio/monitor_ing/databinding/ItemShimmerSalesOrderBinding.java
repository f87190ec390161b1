/*
 * Wraps the item_shimmer_sales_order card, which has two placeholder children. bind requires both
 * ids to be present and stores them as final fields; inflate builds the layout and hands it to
 * bind.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemShimmerSalesOrderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup; only presence is
   * checked.
   */
  @NonNull
  public final View shimmerCustomer;

  @NonNull
  public final View shimmerSub;

  private ItemShimmerSalesOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull View shimmerCustomer, @NonNull View shimmerSub) {
    this.rootView = rootView;
    this.shimmerCustomer = shimmerCustomer;
    this.shimmerSub = shimmerSub;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_shimmer_sales_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerSalesOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If shimmerCustomer is missing, the break fires with id still R.id.shimmerCustomer, and
    // shimmerSub is never looked up.
    missingId: {
      id = R.id.shimmerCustomer;
      View shimmerCustomer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCustomer == null) {
        break missingId;
      }

      id = R.id.shimmerSub;
      View shimmerSub = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSub == null) {
        break missingId;
      }

      return new ItemShimmerSalesOrderBinding((MaterialCardView) rootView, shimmerCustomer,
          shimmerSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
