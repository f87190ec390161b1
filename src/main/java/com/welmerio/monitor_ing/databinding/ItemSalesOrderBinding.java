/*
 * Wraps the item_sales_order layout: one LinearLayout and seven text views reached through final
 * fields. Both inflate overloads end in bind. bind checks the eight ids one after another and
 * builds the binding only when every view exists; otherwise it throws, naming the first missing
 * id. The card root is kept for getRoot, so a caller can hand it to a list or container while
 * filling the fields.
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

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

public final class ItemSalesOrderBinding implements ViewBinding {
  /**
   * Set only from the cast in bind; getRoot returns it as a MaterialCardView, so callers need no
   * cast of their own.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass of it;
   * views of any other class are not accepted here.
   */
  @NonNull
  public final LinearLayout layoutSub;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKindBadge;

  @NonNull
  public final TextView tvNetAmount;

  @NonNull
  public final TextView tvSalesId;

  @NonNull
  public final TextView tvSalesman;

  @NonNull
  public final TextView tvStatusBadge;

  private ItemSalesOrderBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout layoutSub, @NonNull TextView tvCustomerName, @NonNull TextView tvDate,
      @NonNull TextView tvKindBadge, @NonNull TextView tvNetAmount, @NonNull TextView tvSalesId,
      @NonNull TextView tvSalesman, @NonNull TextView tvStatusBadge) {
    this.rootView = rootView;
    this.layoutSub = layoutSub;
    this.tvCustomerName = tvCustomerName;
    this.tvDate = tvDate;
    this.tvKindBadge = tvKindBadge;
    this.tvNetAmount = tvNetAmount;
    this.tvSalesId = tvSalesId;
    this.tvSalesman = tvSalesman;
    this.tvStatusBadge = tvStatusBadge;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater; the view is attached afterwards with
    // addView, which needs a non-null parent. With a null parent and false, the root is inflated
    // detached and without parent layout params.
    View root = inflater.inflate(R.layout.item_sales_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If layoutSub through tvNetAmount
    // exist but tvSalesId does not, id holds R.id.tvSalesId when the break fires, and the later
    // two ids are never checked.
    missingId: {
      id = R.id.layoutSub;
      LinearLayout layoutSub = ViewBindings.findChildViewById(rootView, id);
      if (layoutSub == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvKindBadge;
      TextView tvKindBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvKindBadge == null) {
        break missingId;
      }

      id = R.id.tvNetAmount;
      TextView tvNetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNetAmount == null) {
        break missingId;
      }

      id = R.id.tvSalesId;
      TextView tvSalesId = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesId == null) {
        break missingId;
      }

      id = R.id.tvSalesman;
      TextView tvSalesman = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesman == null) {
        break missingId;
      }

      id = R.id.tvStatusBadge;
      TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MaterialCardView; any other root type throws
      // ClassCastException here, after all eight lookups have passed.
      return new ItemSalesOrderBinding((MaterialCardView) rootView, layoutSub, tvCustomerName,
          tvDate, tvKindBadge, tvNetAmount, tvSalesId, tvSalesman, tvStatusBadge);
    }
    // The break skips the return, so the lines below run only for a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
