/*
 * Wraps an inflated item_order_detail_product tree and exposes its three TextViews as final
 * fields. inflate creates the tree and hands the root to bind; bind checks tvNetAmount,
 * tvProductName and tvQtyPrice in that order and throws on the first one absent, so callers either
 * get all three views or an exception.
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

import com.welmerio.monitor_ing.R;

/**
 * Binding for item_order_detail_product: one line of a sale or order: product, quantity times price, and line total.
 */
public final class ItemOrderDetailProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvQtyPrice;

  private ItemOrderDetailProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNetAmount, @NonNull TextView tvProductName, @NonNull TextView tvQtyPrice) {
    this.rootView = rootView;
    this.tvNetAmount = tvNetAmount;
    this.tvProductName = tvProductName;
    this.tvQtyPrice = tvQtyPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is built without layout params from a parent and left detached;
   * the caller adds it later.
   */
  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps the returned view the layout root; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_order_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailProductBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view that was absent.
    int id;
    missingId: {
      id = R.id.tvNetAmount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvQtyPrice;
      TextView tvQtyPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, else ClassCastException.
      return new ItemOrderDetailProductBinding((LinearLayout) rootView, tvNetAmount, tvProductName,
          tvQtyPrice);
    }
    // Only reached by a break; id then names the absent view, e.g. …:id/tvQtyPrice when only that
    // one is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
