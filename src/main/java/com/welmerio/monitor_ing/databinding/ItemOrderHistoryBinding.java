/*
 * Binds the item_order_history card layout to ten typed view fields: a nested MaterialCardView,
 * cardStatus, and nine TextViews. inflate builds the tree from R.layout.item_order_history and
 * passes the root to bind, which finds each id in alphabetical order and aborts on the first that
 * is not found. The root itself must be a MaterialCardView, since bind casts it before calling the
 * private constructor. Fields are final, so a binding refers to the views of the single tree it
 * was built from; binding a different tree means calling bind again.
 */
package com.welmerio.monitor_ing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.welmerio.monitor_ing.R;

/**
 * Binding for item_order_history: one sale or return in the paged sales history, with its status badge and amounts.
 */
public final class ItemOrderHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the card under which all ten child views were found.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardStatus;

  @NonNull
  public final TextView tvBillAmount;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvLabelTagihan;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPaidAmount;

  @NonNull
  public final TextView tvSalesmanName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Parameter order matches the lookup order in bind; every argument is non-null because bind
   * breaks out before reaching this call otherwise.
   */
  private ItemOrderHistoryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardStatus, @NonNull TextView tvBillAmount,
      @NonNull TextView tvCustomerName, @NonNull TextView tvDateTime,
      @NonNull TextView tvLabelTagihan, @NonNull TextView tvOrderId, @NonNull TextView tvPaidAmount,
      @NonNull TextView tvSalesmanName, @NonNull TextView tvStatus, @NonNull TextView tvTotalAmount) {
    this.rootView = rootView;
    this.cardStatus = cardStatus;
    this.tvBillAmount = tvBillAmount;
    this.tvCustomerName = tvCustomerName;
    this.tvDateTime = tvDateTime;
    this.tvLabelTagihan = tvLabelTagihan;
    this.tvOrderId = tvOrderId;
    this.tvPaidAmount = tvPaidAmount;
    this.tvSalesmanName = tvSalesmanName;
    this.tvStatus = tvStatus;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, leaving the card detached for the caller to add.
   */
  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose: inflate would return parent if it attached, and bind must get
    // the card itself. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error names the view that was absent.
    int id;
    missingId: {
      id = R.id.cardStatus;
      // The assignment casts the found view to MaterialCardView; a view with this id of another
      // class throws ClassCastException here rather than breaking.
      MaterialCardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.tvBillAmount;
      TextView tvBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBillAmount == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvLabelTagihan;
      TextView tvLabelTagihan = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTagihan == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvPaidAmount;
      TextView tvPaidAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaidAmount == null) {
        break missingId;
      }

      id = R.id.tvSalesmanName;
      TextView tvSalesmanName = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesmanName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      return new ItemOrderHistoryBinding((MaterialCardView) rootView, cardStatus, tvBillAmount,
          tvCustomerName, tvDateTime, tvLabelTagihan, tvOrderId, tvPaidAmount, tvSalesmanName,
          tvStatus, tvTotalAmount);
    }
    // If tvDateTime and tvStatus were both absent, the break happens at tvDateTime first, so only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
